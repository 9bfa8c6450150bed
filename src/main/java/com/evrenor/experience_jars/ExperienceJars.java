/*
 * Mod entry point for the id experience_jars: the constructor passes the mod event bus to the four
 * registries, so their blocks, items, block entity types and creative tab are registered when the
 * bus fires, and then adds the client config.
 */
package com.evrenor.experience_jars;

import com.evrenor.experience_jars.registry.ModBlockEntities;
import com.evrenor.experience_jars.registry.ModBlocks;
import com.evrenor.experience_jars.registry.ModCreativeModeTabs;
import com.evrenor.experience_jars.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("experience_jars")
public class ExperienceJars {

    public ExperienceJars() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);

        // As a CLIENT config it is read from config/experience_jars-client.toml, the file the
        // deposit-step test writes.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.CLIENT_CONFIG);
    }
}
