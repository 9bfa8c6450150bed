/*
 * Holds the mod's deferred item register; no items are added to it in this class, and register
 * attaches it to the given event bus.
 */
package com.evrenor.experience_jars.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "experience_jars");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
