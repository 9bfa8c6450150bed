// Stands in for Forge's IConfigSpec, for running the mod here.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
