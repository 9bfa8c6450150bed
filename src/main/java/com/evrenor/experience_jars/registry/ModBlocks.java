/*
 * Declares the three jar blocks on a deferred block register. Each registerJar call also queues an
 * item of the same name on ModItems.ITEMS, built through that item's own constructor reference.
 * The item's supplier looks the block up through its RegistryObject, so the item can only be built
 * once the block exists. Nothing reaches the game until register hands BLOCKS the mod event bus.
 */
package com.evrenor.experience_jars.registry;

import com.evrenor.experience_jars.block.JarBlock;
import com.evrenor.experience_jars.block.MagneticJarBlock;
import com.evrenor.experience_jars.block.ReinforcedJarBlock;
import com.evrenor.experience_jars.item.JarBlockItem;
import com.evrenor.experience_jars.item.MagneticJarBlockItem;
import com.evrenor.experience_jars.item.ReinforcedJarBlockItem;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The three jars, each with its item of the same name on ModItems.ITEMS.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "experience_jars");

    public static final RegistryObject<Block> JAR =
            registerJar("jar", () -> new JarBlock(jarProperties()), JarBlockItem::new);

    public static final RegistryObject<Block> REINFORCED_JAR =
            registerJar("reinforced_jar", () -> new ReinforcedJarBlock(jarProperties()), ReinforcedJarBlockItem::new);

    public static final RegistryObject<Block> MAGNETIC_JAR =
            registerJar("magnetic_jar", () -> new MagneticJarBlock(jarProperties()), MagneticJarBlockItem::new);

    private static RegistryObject<Block> registerJar(String name, Supplier<Block> block,
                                                     BiFunction<Block, Item.Properties, Item> item) {
        // This only records the supplier; the block itself is built when the bus fires block
        // registration.
        RegistryObject<Block> jar = BLOCKS.register(name, block);
        // jar.get() sits inside the item supplier, so it runs when items are registered; called
        // here during class setup, the RegistryObject would have no block yet and get() would
        // throw.
        ModItems.ITEMS.register(name, () -> item.apply(jar.get(), new Item.Properties()));
        return jar;
    }

    // The jar is smaller than a block, so it must not hide the faces behind it.
    private static BlockBehaviour.Properties jarProperties() {
        return BlockBehaviour.Properties.m_284310_().m_60913_(0.3F, 0.3F).m_60955_();
    }

    /**
     * Must be given the mod event bus, or no jar is ever registered.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
