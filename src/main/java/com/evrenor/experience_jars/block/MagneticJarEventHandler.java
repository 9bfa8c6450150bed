/*
 * Lets magnetic jars catch XP dropped by living entities, on the server only. For each drop it
 * scans the cube of positions within 10 blocks of the entity and keeps those holding the magnetic
 * jar block. It then moves as much of the drop as fits into the first jar found, and lowers the
 * event's dropped amount by the same number.
 */
package com.evrenor.experience_jars.block;

import com.evrenor.experience_jars.block.entity.MagneticJarTileEntity;
import com.evrenor.experience_jars.registry.ModBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MagneticJarEventHandler {
    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        if (level.f_46443_) return;

        int droppedXP = event.getDroppedExperience();
        // Zero or negative drops stop here, before the 21 by 21 by 21 scan of 9261 positions runs.
        if (droppedXP <= 0) return;

        BlockPos entityPos = entity.m_20183_();
        System.out.println("[Magnetic Jar] Entity at " + entityPos + " dropped XP: " + droppedXP);

        // Magnetic jars within 10 blocks of the entity on every axis
        List<BlockPos> nearbyJars = BlockPos.m_121990_(
                        entityPos.m_7918_(-10, -10, -10),
                        entityPos.m_7918_(10, 10, 10)
                )
                .map(BlockPos::m_7949_)
                .filter(pos -> level.m_8055_(pos).m_60713_(ModBlocks.MAGNETIC_JAR.get()))
                .toList();

        // Only the first jar in scan order is used; if it is full, nothing is absorbed, even when
        // another jar in range has room.
        if (!nearbyJars.isEmpty()) {
            BlockPos jarPos = nearbyJars.get(0);
            BlockEntity blockEntity = level.m_7702_(jarPos);
            if (blockEntity instanceof MagneticJarTileEntity jar) {
                int storedXP = jar.getStoredXP();
                // The capacity comes from MagneticJarBlock.MAX_XP, not from the entity.
                int maxXP = MagneticJarBlock.MAX_XP;
                int spaceLeft = maxXP - storedXP;

                System.out.println("[Magnetic Jar] Found at " + jarPos + " | Stored XP: " + storedXP + "/" + maxXP);

                if (spaceLeft > 0) {
                    // Example: 30 XP dropped near a jar holding 340 of 350 gives spaceLeft 10, so
                    // 10 are absorbed and 20 still drop.
                    int xpAbsorbed = Math.min(droppedXP, spaceLeft);
                    jar.addXP(xpAbsorbed);

                    event.setDroppedExperience(droppedXP - xpAbsorbed);

                    System.out.println("[Magnetic Jar] Absorbed XP: " + xpAbsorbed + " | New Stored XP: " + jar.getStoredXP());
                } else {
                    System.out.println("[Magnetic Jar] Jar is FULL! Can't absorb XP.");
                }
            }
        }
    }
}
