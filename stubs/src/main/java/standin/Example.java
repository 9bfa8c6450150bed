// The stand-in game's example, for running the mod here: it loads the mod as Forge does and
// plays one session through the uses of the three jars, printing what each returns.
package standin;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Example {
    /** Equal to the jars' own property, so it reads their fill level. */
    private static final IntegerProperty STORED_XP = IntegerProperty.m_61631_("stored_xp", 0, 3);

    public static void main(String[] args) throws Exception {
        Game game = Game.start();
        String mod = Game.modId();
        System.out.println("== Loaded " + mod);
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            String id = ForgeRegistries.BLOCKS.getKey(block);
            System.out.println("block " + id + " \"" + Component.m_237115_("block." + id.replace(':', '.')).getString()
                    + "\", item " + block.m_5456_().getClass().getSimpleName());
        }
        System.out.println("block entity types " + ForgeRegistries.BLOCK_ENTITY_TYPES.getValues().stream()
                .map(ForgeRegistries.BLOCK_ENTITY_TYPES::getKey).toList());
        CreativeModeTab tab = IForgeRegistry.of(Registries.f_279569_).getValue(mod + ":mod_creative_tab");
        System.out.println("tab \"" + tab.title().getString() + "\" icon " + tab.icon() + " lists " + tab.items());

        ItemStack silkPick = new ItemStack(new Item(new Item.Properties()));
        silkPick.enchant(Enchantments.f_44985_, 1);
        int x = 0;
        for (String name : List.of("jar", "reinforced_jar", "magnetic_jar")) {
            BlockPos pos = new BlockPos(x += 30, 64, 0);
            System.out.println("\n== " + name + " at " + pos);
            game.player.hold(new ItemStack(ForgeRegistries.ITEMS.getValue(mod + ":" + name)));
            game.place(pos);
            if (name.equals("magnetic_jar")) {
                game.killMob(pos.m_7918_(3, 0, 3), 340);
                System.out.println("a mob dies 3 blocks away with 340 XP: " + game.drawFrame(pos) + ", orbs " + game.server.entities.size());
                game.killMob(pos.m_7918_(2, 0, 0), 30);
                System.out.println("a mob dies 2 blocks away with 30 XP: " + game.drawFrame(pos) + ", orbs " + game.server.entities.size());
                game.killMob(pos.m_7918_(-8, 0, 0), 25);
                System.out.println("a mob dies 8 blocks away with 25 XP: " + game.drawFrame(pos) + ", orbs " + game.server.entities.size());
            } else {
                game.player.f_36079_ = 400;
                System.out.println("sneak-click with 400 XP: " + game.use(pos, true) + ", player XP " + game.player.f_36079_
                        + ", fill level " + level(game, pos) + ", " + game.drawFrame(pos));
                game.player.f_36079_ = 5000;
                System.out.println("sneak-click with 5000 XP: " + game.use(pos, true) + ", player XP " + game.player.f_36079_
                        + ", fill level " + level(game, pos) + ", messages " + game.player.messages + ", sounds " + game.player.sounds);
            }
            game.player.hold(new ItemStack(Items.f_42590_, 3));
            System.out.println("click with 3 bottles: " + game.use(pos, false) + ", inventory " + game.player.inventory
                    + ", " + game.drawFrame(pos));
            game.tick();
            System.out.println("a server tick: " + game.drawFrame(pos) + ", orbs " + game.server.entities.size());
            System.out.println("saved " + game.saveAndReload(pos) + ", reloaded: " + game.drawFrame(pos));
            List<ItemStack> drops = game.breakBlock(pos, silkPick);
            System.out.println("broken with silk touch: drops " + drops + ", tooltip " + game.tooltip(drops.get(0)));
            game.player.hold(drops.get(0));
            game.place(pos);
            System.out.println("placed again: fill level " + level(game, pos) + ", " + game.drawFrame(pos));
            System.out.println("broken by hand: drops " + game.breakBlock(pos, ItemStack.EMPTY));
            game.player.inventory.clear();
            game.player.inventory.add(ItemStack.EMPTY);
            game.player.messages.clear();
            game.player.sounds.clear();
            game.server.entities.clear();
        }
    }

    private static int level(Game game, BlockPos pos) {
        return game.server.m_8055_(pos).getValue(STORED_XP);
    }
}
