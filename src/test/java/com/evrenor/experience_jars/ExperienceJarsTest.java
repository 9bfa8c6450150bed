/*
 * Drives the three jars through a Game started fresh for each test. Jars are placed at POS from
 * item stacks whose StoredXP tag sets their content. The player then acts on them. Results are
 * read from the client's overlay text, the server block's fill-level state, the player's XP,
 * inventory, messages and sounds, and the world's entities. CAPS gives each jar's capacity, which
 * the overlay shows after the slash and from which the fill thresholds are derived.
 */
package com.evrenor.experience_jars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrenor.experience_jars.block.JarBlock;
import com.evrenor.experience_jars.block.MagneticJarBlock;
import com.evrenor.experience_jars.block.ReinforcedJarBlock;
import com.evrenor.experience_jars.item.JarBlockItem;
import com.evrenor.experience_jars.item.MagneticJarBlockItem;
import com.evrenor.experience_jars.item.ReinforcedJarBlockItem;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/**
 * What the three jars do, run through the mod as the stand-in game loads it.
 */
class ExperienceJarsTest {
    /**
     * Capacity by registry name, and the set of jars most tests loop over; Map.of has no fixed
     * iteration order, so no loop may depend on which jar comes first.
     */
    private static final Map<String, Integer> CAPS = Map.of("jar", 500, "reinforced_jar", 1500, "magnetic_jar", 350);
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private Game game;

    @BeforeEach
    void start() throws Exception {
        game = Game.start();
    }

    /**
     * With storedXP null the stack gets no tag at all, which the tooltip test reads as 0; any
     * number, 0 included, is written as the StoredXP int.
     */
    private static ItemStack jarItem(String name, Integer storedXP) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue("experience_jars:" + name));
        if (storedXP != null) stack.m_41784_().m_128405_("StoredXP", storedXP);
        return stack;
    }

    /**
     * The hand is emptied afterwards so a later use at POS is made empty-handed unless the test
     * gives the player something.
     */
    private void place(String name, Integer storedXP) {
        game.player.hold(jarItem(name, storedXP));
        game.place(POS);
        game.player.hold(ItemStack.EMPTY);
    }

    /** The client's copy, as the overlay's text reads it. */
    private String overlay(BlockPos pos) {
        // Keeps the text of the first line drawn for pos and drops its position, e.g. "Stored XP:
        // 75 / 1500 at 140,185" gives "Stored XP: 75 / 1500"; get(0) throws when nothing is drawn.
        return game.drawFrame(pos).get(0).split(" at ")[0];
    }

    private int fillLevel() {
        // This is the 0 to 3 fill level kept in the server's block state, not the stored amount.
        return game.server.m_8055_(POS).getValue(JarBlock.STORED_XP);
    }

    @Test
    void theModLoadsItsJarsAndTab() {
        assertInstanceOf(JarBlock.class, ForgeRegistries.BLOCKS.getValue("experience_jars:jar"));
        assertInstanceOf(ReinforcedJarBlock.class, ForgeRegistries.BLOCKS.getValue("experience_jars:reinforced_jar"));
        assertInstanceOf(MagneticJarBlock.class, ForgeRegistries.BLOCKS.getValue("experience_jars:magnetic_jar"));
        assertInstanceOf(JarBlockItem.class, jarItem("jar", null).getItem());
        assertInstanceOf(ReinforcedJarBlockItem.class, jarItem("reinforced_jar", null).getItem());
        assertInstanceOf(MagneticJarBlockItem.class, jarItem("magnetic_jar", null).getItem());
        for (String name : CAPS.keySet()) {
            assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue("experience_jars:" + name));
        }
        CreativeModeTab tab = IForgeRegistry.of(Registries.f_279569_).getValue("experience_jars:mod_creative_tab");
        assertEquals("Experience Jars", tab.title().getString());
        assertEquals(jarItem("jar", null).getItem(), tab.icon().getItem());
        // The tab must list the jars in this order; substring(16) drops the 16-character
        // "experience_jars:" prefix of each item id.
        assertEquals(List.of("jar", "reinforced_jar", "magnetic_jar"),
                tab.items().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.getItem()).substring(16)).toList());
    }

    @Test
    void sneakingMovesTheStepCappedByPlayerXPAndRoomUntilFull() {
        for (String name : List.of("jar", "reinforced_jar")) {
            int cap = CAPS.get(name);
            place(name, null);
            game.player.f_36079_ = 40;
            assertEquals(InteractionResult.SUCCESS, game.use(POS, true));
            assertEquals(0, game.player.f_36079_);
            assertEquals("Stored XP: 40 / " + cap, overlay(POS));
            assertTrue(game.player.messages.isEmpty());

            // cap + 100 leaves the player 140 for both jars, since after the 40 already stored the
            // jar has room for cap - 40: 600 - 460 = 140 and 1600 - 1460 = 140.
            game.player.f_36079_ = cap + 100;
            assertEquals(InteractionResult.SUCCESS, game.use(POS, true));
            assertEquals(140, game.player.f_36079_);
            assertEquals(3, fillLevel());
            // The full message comes only on the use that fills the jar, not on the first use, and
            // the two uses have played two sounds between them.
            assertEquals(List.of("This jar is full"), game.player.messages);
            assertEquals(2, game.player.sounds.size());

            // A full jar refuses with FAIL, takes no XP and sends the full message again, making
            // two; clearing both lists lets the next jar's counts start from zero.
            assertEquals(InteractionResult.FAIL, game.use(POS, true));
            assertEquals(140, game.player.f_36079_);
            assertEquals(2, game.player.messages.size());
            game.player.messages.clear();
            game.player.sounds.clear();
        }
    }

    @Test
    void theConfiguredStepIsDeposited() throws Exception {
        Path file = Path.of("config", "experience_jars-client.toml");
        Files.createDirectories(file.getParent());
        // The step is set by name as a string; with it the player's 37 points drop by 10 to 27.
        Files.writeString(file, "xpDepositAmount = \"TEN\"\n");
        try {
            Game.loadConfigs(true);
            place("jar", null);
            game.player.f_36079_ = 37;
            game.use(POS, true);
            assertEquals(27, game.player.f_36079_);
        } finally {
            Files.delete(file);
            // Deleting and reloading in finally restores the default step even when an assertion
            // fails, so later tests don't run with TEN.
            Game.loadConfigs(true);
        }
    }

    @Test
    void aBottleTakes11XPOnlyWhenThereAreThatMany() {
        for (String name : CAPS.keySet()) {
            // With 21 stored, one bottle takes 11 and leaves 10; a second use finds 10 below 11
            // and passes, leaving the bottles untouched.
            place(name, 21);
            game.player.hold(new ItemStack(Items.f_42590_, 3));
            assertEquals(InteractionResult.SUCCESS, game.use(POS, false));
            assertEquals("2 minecraft:glass_bottle", game.player.m_21205_().toString());
            assertEquals("1 minecraft:experience_bottle", game.player.inventory.get(1).toString());
            assertEquals("Stored XP: 10 / " + CAPS.get(name), overlay(POS));

            assertEquals(InteractionResult.PASS, game.use(POS, false));
            assertEquals(2, game.player.m_21205_().getCount());
            // Removing the filled bottle keeps slot 1 free, so the next jar's bottle lands there
            // alone and the "1 minecraft:experience_bottle" check still holds.
            game.player.inventory.remove(1);
        }
    }

    @Test
    void theFillLevelFollowsTheThirds() throws Exception {
        for (String name : CAPS.keySet()) {
            int cap = CAPS.get(name);
            // The thresholds are 33% and 66% of the cap, rounded up: for 500, (16500 + 99) / 100 =
            // 165 and (33000 + 99) / 100 = 330; for 350, 115.5 becomes 116 and 231 stays 231.
            int third = (cap * 33 + 99) / 100, twoThirds = (cap * 66 + 99) / 100;
            // One below a threshold stays on the lower level, the threshold itself moves up one,
            // and only the full cap gives 3.
            int[][] levels = {{third - 1, 0}, {third, 1}, {twoThirds - 1, 1}, {twoThirds, 2}, {cap - 1, 2}, {cap, 3}};
            for (int[] xpAndLevel : levels) {
                place(name, xpAndLevel[0]);
                assertEquals(xpAndLevel[1], fillLevel(), name + " with " + xpAndLevel[0]);
            }
            // A bottle leaves the jar just below or at a threshold, and the block entity sets the level.
            for (int threshold : new int[]{third, twoThirds}) {
                for (int above = 10; above <= 11; above++) {
                    // Placing at threshold + 10 or + 11 and bottling 11 leaves threshold - 1 or
                    // the threshold, e.g. 175 or 176 in the 500 jar becomes 164 (level 0) or 165
                    // (level 1).
                    place(name, threshold + above);
                    game.player.hold(new ItemStack(Items.f_42590_));
                    game.use(POS, false);
                    assertEquals((threshold == third ? 0 : 1) + above - 10, fillLevel(), name + " after a bottle");
                }
            }
            // Each stored_xp=0..3 variant must name a model whose textures all exist; the
            // substring(16) cuts assume that model and texture ids carry the experience_jars:
            // prefix.
            Map<?, ?> variants = (Map<?, ?>) readJson("blockstates/" + name + ".json").get("variants");
            for (int level = 0; level <= 3; level++) {
                String model = (String) ((Map<?, ?>) variants.get("stored_xp=" + level)).get("model");
                Map<?, ?> textures = (Map<?, ?>) readJson("models/" + model.substring(16) + ".json").get("textures");
                for (Object texture : textures.values()) {
                    assertNotNull(resource("textures/" + ((String) texture).substring(16) + ".png"), (String) texture);
                }
            }
        }
    }

    private static java.net.URL resource(String path) {
        // Null when the asset is missing; readJson then fails on openStream with a
        // NullPointerException.
        return ExperienceJarsTest.class.getClassLoader().getResource("assets/experience_jars/" + path);
    }

    private static Map<?, ?> readJson(String path) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(resource(path).openStream())) {
            // Gson reads JSON objects into nested maps and strings, which is why the callers cast
            // to Map and String.
            return new Gson().fromJson(reader, Map.class);
        }
    }

    @Test
    void aBrokenJarKeepsItsXPOnlyWithSilkTouchOrWhenItAlwaysDrops() {
        ItemStack silkTouch = new ItemStack(new Item(new Item.Properties()));
        silkTouch.enchant(Enchantments.f_44985_, 1);
        for (String name : CAPS.keySet()) {
            place(name, 200);
            // Only the plain jar gets the enchanted tool; the reinforced and magnetic jars are
            // broken empty-handed and still drop themselves with StoredXP=200.
            List<ItemStack> drops = game.breakBlock(POS, name.equals("jar") ? silkTouch : ItemStack.EMPTY);
            assertEquals(List.of("1 experience_jars:" + name + " {StoredXP=200}"), drops.stream().map(ItemStack::toString).toList());
            place(name, 200);
            assertEquals("Stored XP: 200 / " + CAPS.get(name), overlay(POS));
        }
        place("jar", 200);
        // With an unenchanted tool the plain jar drops nothing at all, neither itself nor its XP.
        assertEquals(List.of(), game.breakBlock(POS, new ItemStack(new Item(new Item.Properties()))));
        // A jar that the game sets, not the held stack, starts empty
        for (String name : CAPS.keySet()) {
            game.player.hold(jarItem(name, 200));
            // Setting the default state with flag 3 bypasses placement from the held stack, so its
            // 200 is ignored and the jar reads 0.
            game.server.m_7731_(POS, ForgeRegistries.BLOCKS.getValue("experience_jars:" + name).m_49966_(), 3);
            assertEquals("Stored XP: 0 / " + CAPS.get(name), overlay(POS));
        }
    }

    @Test
    void jarItemsNeverStack() throws Exception {
        // A separate Game holds only these two stacks; Player.m_36356_ merges equal stacks up to
        // the item's max stack size, so two slots of one mean that size is 1.
        Game fresh = Game.start();
        fresh.player.m_36356_(jarItem("jar", 200));
        fresh.player.m_36356_(jarItem("jar", 200));
        assertEquals(List.of("1 experience_jars:jar {StoredXP=200}", "1 experience_jars:jar {StoredXP=200}"),
                fresh.player.inventory.stream().map(ItemStack::toString).toList());
    }

    @Test
    void theMagneticJarTakesMobXPAndNearbyOrbs() {
        place("magnetic_jar", 340);
        // 340 of 350: the 30-point kill three blocks away can fill only 10, and the rest stays in
        // the world as the one entity counted next.
        game.killMob(POS.m_7918_(3, 0, 3), 30);
        assertEquals("Stored XP: 350 / 350", overlay(POS));
        assertEquals(1, game.server.entities.size());
        // This 5-point kill, 8 blocks away along x, adds a second entity while the jar is full.
        game.killMob(POS.m_7918_(-8, 0, 0), 5);
        assertEquals(2, game.server.entities.size());

        game.player.hold(new ItemStack(Items.f_42590_));
        // The bottle takes 11, 350 to 339; one tick then pulls XP from the world back up to the
        // cap and leaves one entity.
        game.use(POS, false);
        assertEquals("Stored XP: 339 / 350", overlay(POS));
        game.tick();
        assertEquals("Stored XP: 350 / 350", overlay(POS));
        assertEquals(1, game.server.entities.size());
    }

    @Test
    void aZeroDropOrAFullFirstJarLeavesTheXP() {
        place("magnetic_jar", 350);
        game.player.hold(jarItem("magnetic_jar", 0));
        game.place(POS.m_7918_(4, 0, 0));
        // The full jar at POS and the empty one at x + 4 are both 2 blocks from this kill; a
        // 0-point kill leaves no entity.
        game.killMob(POS.m_7918_(2, 0, 0), 0);
        assertEquals(0, game.server.entities.size());
        // 20 points next to a full jar stay as one entity, and the empty jar two blocks away still
        // reads 0.
        game.killMob(POS.m_7918_(2, 0, 0), 20);
        assertEquals("Stored XP: 0 / 350", overlay(POS.m_7918_(4, 0, 0)));
        assertEquals(1, game.server.entities.size());
    }

    @Test
    void theOverlayAndTooltipShowTheStoredXP() {
        place("reinforced_jar", 75);
        // "Stored XP: 75 / 1500" is 20 characters, 120 px, centred on a 400 x 240 screen.
        assertEquals(List.of("Stored XP: 75 / 1500 at 140,185"), game.drawFrame(POS));
        // A position with no jar draws nothing.
        assertEquals(List.of(), game.drawFrame(POS.m_7918_(0, 1, 0)));
        // Tooltips carry the §7 formatting prefix before the overlay's text; an untagged stack
        // reads as 0.
        assertEquals(List.of("§7Stored XP: 75 / 1500"), game.tooltip(jarItem("reinforced_jar", 75)));
        assertEquals(List.of("§7Stored XP: 0 / 350"), game.tooltip(jarItem("magnetic_jar", null)));
    }

    @Test
    void theStoredXPIsSavedAndReachesTheClient() {
        for (String name : CAPS.keySet()) {
            place(name, 120);
            // The second round checks that the reloaded block entity saves the same 120 again, and
            // the overlay between them that the client received it.
            assertEquals("{StoredXP=120}", game.saveAndReload(POS).toString());
            assertEquals("Stored XP: 120 / " + CAPS.get(name), overlay(POS));
            assertEquals("{StoredXP=120}", game.saveAndReload(POS).toString());
        }
    }
}
