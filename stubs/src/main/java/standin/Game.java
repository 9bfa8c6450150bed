// The stand-in game's host, for running the mod here: it loads the mod as Forge does and plays
// a single-player world with one player, whose actions run as the game runs them.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
    private static final IEventBus MOD_BUS = new IEventBus();
    private static String modId;

    public final Level client = new Level(true);
    public final ServerLevel server = new ServerLevel(client);
    public final Player player = new Player(server, new Vec3(0.5, 0, 0.5));

    private Game() {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = player;
        mc.f_91073_ = client;
        mc.f_91077_ = null;
        server.players.add(player);
    }

    /** Loads the mod once, then opens a new world. */
    public static synchronized Game start() throws Exception {
        if (modId == null) loadMod();
        return new Game();
    }

    public static String modId() {
        return modId;
    }

    private static void loadMod() throws Exception {
        ClassLoader loader = Game.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        List<Config> mods;
        try (Reader reader = new InputStreamReader(modsToml.openStream())) {
            mods = new TomlParser().parse(reader).get("mods");
        }
        // Only the first [[mods]] entry is loaded, where Forge loads every mod the file lists.
        String id = mods.get(0).get("modId");

        Class<?> modClass = null;
        for (String name : classNames(modsToml.toURI())) {
            Class<?> type = Class.forName(name, false, loader);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id)) modClass = type;
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)
                    && (subscriber.modid().isEmpty() || subscriber.modid().equals(id))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + id + "\") class beside mods.toml");

        FMLJavaModLoadingContext.set(MOD_BUS);
        ModLoadingContext.get().activeModId = id;
        modClass.getDeclaredConstructor().newInstance();
        // RegisterEvent fires for only these four registries, in this order, where Forge fires it
        // for every registry.
        for (var key : List.of(ForgeRegistries.BLOCKS.getRegistryKey(), ForgeRegistries.ITEMS.getRegistryKey(),
                ForgeRegistries.BLOCK_ENTITY_TYPES.getRegistryKey(), Registries.f_279569_)) {
            MOD_BUS.post(new RegisterEvent(key));
        }
        modId = id;
        loadConfigs(false);
    }

    /** The classes in the folder or jar that holds mods.toml. */
    private static List<String> classNames(URI modsToml) throws IOException {
        Path root = modsToml.getScheme().equals("jar")
                ? FileSystems.newFileSystem(modsToml, Map.of()).getPath("/")
                : Path.of(modsToml).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(f -> root.relativize(f).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList();
        }
    }

    /** Reads each registered config from config/ under the working folder and posts its event. */
    public static void loadConfigs(boolean reloading) throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = Path.of("config", config.getFileName());
            UnmodifiableConfig data = Config.inMemory();
            // A missing file leaves an empty in-memory config and nothing is written, where Forge
            // creates the file from the spec's defaults.
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    data = new TomlParser().parse(reader);
                }
            }
            ((ForgeConfigSpec) config.getSpec()).acceptConfig(data);
            MOD_BUS.post(reloading ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }

    /** Places the held block item: state for placement, the block, m_6402_, then the stack shrinks. */
    public void place(BlockPos pos) {
        ItemStack stack = player.m_21205_();
        Block block = ((BlockItem) stack.getItem()).getBlock();
        BlockState state = block.m_5573_(new BlockPlaceContext());
        server.m_7731_(pos, state, 11);
        block.m_6402_(server, pos, state, player, stack);
        stack.m_41774_(1);
    }

    /** A right-click; a sneaking player with something in hand uses the item, not the block. */
    public InteractionResult use(BlockPos pos, boolean sneaking) {
        player.sneaking = sneaking;
        // Only the main hand is checked, where the game also checks the off hand and Forge lets
        // the item bypass sneaking; a PASS here also ends the click instead of going on to use the
        // item.
        if (sneaking && !player.m_21205_().isEmpty()) return InteractionResult.PASS;
        BlockState state = server.m_8055_(pos);
        return state.getBlock().m_6227_(state, server, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos)));
    }

    /** Breaks the block with the tool; the drops go to the player. */
    public List<ItemStack> breakBlock(BlockPos pos, ItemStack tool) {
        BlockState state = server.m_8055_(pos);
        LootParams.Builder params = new LootParams.Builder()
                .with(LootContextParams.f_81463_, tool)
                .with(LootContextParams.f_81462_, server.m_7702_(pos));
        List<ItemStack> drops = state.getBlock().m_49635_(state, params);
        server.removeBlock(pos);
        // Drops go straight into the player's inventory, where the game spawns them as item
        // entities at the block.
        drops.forEach(drop -> player.m_36356_(drop.copy()));
        return drops;
    }

    /** One server tick: each block entity's ticker runs. */
    public void tick() {
        server.blockEntities().forEach(this::tick);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T blockEntity) {
        BlockState state = blockEntity.m_58900_();
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntityTicker<T> ticker = block.m_142354_(server, state, (BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) ticker.m_155252_(server, blockEntity.getBlockPos(), state, blockEntity);
        }
    }

    /** A mob dies at pos: the drop event, then an orb with what is left. */
    public void killMob(BlockPos pos, int experience) {
        Vec3 at = Vec3.atCenterOf(pos);
        LivingExperienceDropEvent event = new LivingExperienceDropEvent(new LivingEntity(server, at), experience);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getDroppedExperience() > 0) {
            // All the experience goes into one orb, where the game splits a death's experience
            // across several orbs.
            server.addFreshEntity(new ExperienceOrb(server, at.x, at.y, at.z, event.getDroppedExperience()));
        }
    }

    /** Saves the block entity at pos and loads a new one from that tag. */
    public CompoundTag saveAndReload(BlockPos pos) {
        BlockEntity saved = server.m_7702_(pos);
        CompoundTag tag = new CompoundTag();
        saved.m_183515_(tag);
        BlockEntity loaded = saved.getType().create(pos, saved.m_58900_());
        loaded.m_142466_(tag);
        server.setBlockEntity(loaded);
        return tag;
    }

    /** Looks at pos and draws a frame; returns each text drawn and where. */
    public List<String> drawFrame(BlockPos pos) {
        Minecraft.m_91087_().f_91077_ = new BlockHitResult(Vec3.atCenterOf(pos));
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        return graphics.drawn;
    }

    public List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().m_7373_(stack, client, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
