/*
 * Registers one block entity type for each of the three jar blocks under the experience_jars
 * namespace, each built from a tile entity constructor and its block. The suppliers are lambdas,
 * so they run when the registry event fires after register attaches the list to the mod event bus,
 * not when this class loads; the ModBlocks entries they read must exist by then.
 */
package com.evrenor.experience_jars.registry;

import com.evrenor.experience_jars.block.entity.ExperienceJarTileEntity;
import com.evrenor.experience_jars.block.entity.MagneticJarTileEntity;
import com.evrenor.experience_jars.block.entity.ReinforcedExperienceJarTileEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "experience_jars");

    /**
     * Each type is given exactly one block, and the names jar, reinforced_jar and magnetic_jar
     * become the ids under experience_jars.
     */
    public static final RegistryObject<BlockEntityType<ExperienceJarTileEntity>> JAR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("jar", () ->
                    BlockEntityType.Builder.m_155273_(ExperienceJarTileEntity::new,
                            ModBlocks.JAR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ReinforcedExperienceJarTileEntity>> REINFORCED_JAR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("reinforced_jar", () ->
                    BlockEntityType.Builder.m_155273_(ReinforcedExperienceJarTileEntity::new,
                            ModBlocks.REINFORCED_JAR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<MagneticJarTileEntity>> MAGNETIC_JAR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("magnetic_jar", () ->
                    BlockEntityType.Builder.m_155273_(MagneticJarTileEntity::new,
                            ModBlocks.MAGNETIC_JAR.get()).m_58966_(null));

    /**
     * Call this once with the mod event bus before registry events fire; without it none of the
     * three types are registered.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
