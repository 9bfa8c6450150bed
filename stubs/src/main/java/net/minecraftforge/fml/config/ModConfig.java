// Stands in for Forge's ModConfig, for running the mod here.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Only CLIENT exists here, where Forge also has COMMON and SERVER.
     */
    public enum Type {
        CLIENT
    }

    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public IConfigSpec<?> getSpec() {
        return spec;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase() + ".toml";
    }
}
