// Stands in for Forge's ForgeRegistries, for running the mod here.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only these three registries are declared here, where Forge's class declares many.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = IForgeRegistry.of(new ResourceKey<>("block"));
    public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.of(new ResourceKey<>("item"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = IForgeRegistry.of(new ResourceKey<>("block_entity_type"));
}
