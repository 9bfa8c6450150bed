// Stands in for Forge's IForgeBlock, for running the mod here.
package net.minecraftforge.common.extensions;

public interface IForgeBlock {
}
