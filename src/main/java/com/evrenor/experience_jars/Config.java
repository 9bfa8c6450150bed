/*
 * Keeps one client setting, how much XP a single deposit into a jar takes, and mirrors it in the
 * static xpDepositAmount that JarBlock reads. The spec is built from CLIENT_BUILDER when the class
 * loads, and onLoad later copies the configured enum into the static field.
 */
package com.evrenor.experience_jars;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Registered only on the client; where onLoad never runs, as on a dedicated server, xpDepositAmount
 * keeps the default MAX.
 */
@Mod.EventBusSubscriber(modid = "experience_jars", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Config {
    private static final ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.EnumValue<XPDepositAmount> XP_DEPOSIT_AMOUNT = CLIENT_BUILDER
            .comment("Amount of XP deposited at a time",
                    "Options: TEN (10 XP), HUNDRED (100 XP), FIVE_HUNDRED (500 XP), MAX (All XP)")
            .defineEnum("xpDepositAmount", XPDepositAmount.MAX);

    /**
     * Must stay below XP_DEPOSIT_AMOUNT, because build() only takes in the values already defined
     * on CLIENT_BUILDER.
     */
    static final ForgeConfigSpec CLIENT_CONFIG = CLIENT_BUILDER.build();

    public enum XPDepositAmount {
        TEN(10),
        HUNDRED(100),
        FIVE_HUNDRED(500),
        MAX(Integer.MAX_VALUE);

        private final int value;

        XPDepositAmount(int value) {
            this.value = value;
        }

        /**
         * Caps the deposit by the player's XP: HUNDRED with 40 XP gives 40, and with 250 XP gives
         * 100. MAX returns playerXP directly, so its Integer.MAX_VALUE is never used.
         */
        public int getValue(int playerXP) {
            return this == MAX ? playerXP : Math.min(value, playerXP);
        }
    }

    public static XPDepositAmount xpDepositAmount = XPDepositAmount.MAX;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // The event can carry another config of the mod, so only a match on this spec updates the
        // field.
        if (event.getConfig().getSpec() == CLIENT_CONFIG) {
            xpDepositAmount = XP_DEPOSIT_AMOUNT.get();
        }
    }
}
