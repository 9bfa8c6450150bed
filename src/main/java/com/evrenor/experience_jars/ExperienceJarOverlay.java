/*
 * Draws "Stored XP: n / 500" in white with a shadow while the client's hit result points at a
 * block whose entity is an ExperienceJarTileEntity. Each post overlay event looks up the block
 * entity at that position. drawOverlay then centres the text horizontally, 55 units above the
 * bottom of the size read from mc.m_91268_().
 */
package com.evrenor.experience_jars;

import com.evrenor.experience_jars.block.entity.ExperienceJarTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ExperienceJarOverlay {

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();

        // Ensure valid client state
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91077_ == null) return;

        // Whatever kind of hit mc.f_91077_ holds, its point is mapped to a block position, and
        // only a jar entity there passes the instanceof check below.
        BlockPos lookingAt = BlockPos.m_274446_(mc.f_91077_.m_82450_());
        BlockEntity blockEntity = mc.f_91073_.m_7702_(lookingAt);

        if (blockEntity instanceof ExperienceJarTileEntity jar) {
            int xpStored = jar.getStoredXP();
            // The 500 is written out here and matches JarBlock.MAX_XP, so a change to the capacity
            // has to be made in both places.
            drawOverlay(event.getGuiGraphics(), "Stored XP: " + xpStored + " / 500");
        }
    }

    private static void drawOverlay(GuiGraphics guiGraphics, String text) {
        Minecraft mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        int textWidth = font.m_92895_(text);
        // Centres the text by halving both widths with integer division: a width of 427 and text
        // 100 wide give x = 213 - 50 = 163.
        int x = (screenWidth / 2) - (textWidth / 2);
        int y = screenHeight - 55;

        guiGraphics.m_280056_(font, text, x, y, 0xFFFFFF, true);
    }
}
