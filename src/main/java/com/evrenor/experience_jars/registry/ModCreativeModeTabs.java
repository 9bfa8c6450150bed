/*
 * Registers one creative tab whose label comes from the creativetab.experience_jars.mod_tab key,
 * whose icon is a plain jar stack and which lists the three jar blocks.
 */
package com.evrenor.experience_jars.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = 
            DeferredRegister.create(Registries.f_279569_, "experience_jars");

    /**
     * The icon and contents are lambdas, so the ModBlocks entries are read when they are invoked
     * rather than when this class loads.
     */
    public static final RegistryObject<CreativeModeTab> MOD_TAB = CREATIVE_MODE_TABS.register("mod_creative_tab", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.experience_jars.mod_tab"))
                    .m_257737_(() -> new ItemStack(ModBlocks.JAR.get()))
                    .m_257501_((itemDisplayParameters, output) -> {
                        // Add items to the tab using output.m_246326_(ItemLike item)
                        output.m_246326_(ModBlocks.JAR.get());
                        // Items appear in the tab in the order they are added here: plain,
                        // reinforced, then magnetic.
                        output.m_246326_(ModBlocks.REINFORCED_JAR.get());
                        output.m_246326_(ModBlocks.MAGNETIC_JAR.get());
                    })
                    .m_257652_());

    /**
     * Attaches the tab register to the mod event bus; without this call the tab is never
     * registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
