/*
 * Stores experience for a magnetic jar, capped at 350, and pulls more in from experience orbs on
 * each server tick. The static tick method searches around the block, adds each orb's value
 * through addXP and removes the orb while the jar has room. addXP and removeXP clamp the count,
 * then updateBlockState sets the MagneticJarBlock STORED_XP fill level and syncWithClient marks
 * the entity changed and notifies the level. The count round-trips through tags under the StoredXP
 * key.
 */
package com.evrenor.experience_jars.block.entity;

import com.evrenor.experience_jars.block.MagneticJarBlock;
import com.evrenor.experience_jars.registry.ModBlockEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class MagneticJarTileEntity extends BlockEntity {

    private int storedXP = 0;
    /**
     * Divisor for the fill percentage. Level 1 starts at 116, because 11600/350 floors to 33,
     * while 115 gives 32 and level 0.
     */
    public static final int MAX_XP = 350; // Set max XP for full jar
    /**
     * Growing a one-block box by 5 on every side gives an 11-by-11-by-11 search cube.
     */
    private static final int RADIUS = 5;

    public MagneticJarTileEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGNETIC_JAR_BLOCK_ENTITY.get(), pos, state);
    }

    public int getStoredXP() {
        return storedXP;
    }

    public void addXP(int amount) {
        System.out.println("addXP() called: " + amount);
        int before = storedXP;
        // Clamped at MAX_XP, so 340 plus 25 stores 350.
        storedXP = Math.min(storedXP + amount, MAX_XP);
        System.out.println("XP before: " + before + " | XP after: " + storedXP);

        updateBlockState(); // Ensure texture updates
        // updateBlockState writes only when the fill level changes, while syncWithClient marks the
        // entity changed and notifies on every call.
        syncWithClient();
    }

    public void removeXP(int amount) {
        storedXP = Math.max(storedXP - amount, 0);
        updateBlockState();
        syncWithClient();
    }

    public void updateBlockState() {
        if (f_58857_ == null || f_58857_.f_46443_) {
            return; // Prevent client updates
        }

        int percentage = (storedXP * 100) / MAX_XP; // Calculate XP percentage
        // Same bands as the if-chain in getStoredXPLevel: 3 at 100 percent, 2 from 66, 1 from 33,
        // otherwise 0.
        int stateValue = (percentage >= 100) ? 3 : (percentage >= 66) ? 2 : (percentage >= 33) ? 1 : 0;

        BlockState currentState = m_58900_();
        BlockState newState = currentState.m_61124_(MagneticJarBlock.STORED_XP, stateValue);

        if (!currentState.equals(newState)) {
            f_58857_.m_7731_(f_58858_, newState, 3);
            f_58857_.m_7260_(f_58858_, currentState, newState, 3); // Ensure client sync
        }
    }

    public static void tick(Level level, BlockPos pos, BlockState state, MagneticJarTileEntity jar) {
        // Returns before any search on the client, so only the server collects and removes orbs.
        if (level.f_46443_) return; // Don't run on client

        System.out.println("MagneticJarTileEntity is ticking at " + pos);

        // Searches the block's own cell grown by RADIUS on every side.
        List<ExperienceOrb> orbs = level.m_45976_(ExperienceOrb.class, new AABB(pos).m_82400_(RADIUS));

        for (ExperienceOrb orb : orbs) {
            // Checked again for every orb, so once the jar is full, the remaining orbs in the list
            // are left in the world.
            if (jar.storedXP < MAX_XP) {
                int xpToAdd = orb.m_20801_();
                jar.addXP(xpToAdd); // Also updates the jar level
                orb.m_146870_(); // Remove the orb after absorbing XP
            }
        }

        // Marks the entity changed on every server tick, whether or not an orb was taken.
        jar.m_6596_();
    }

    private AABB getBoundingBox() {
        return new AABB(f_58858_);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        tag.m_128405_("StoredXP", storedXP);
        return tag;
    }
    public void syncWithClient() {
        if (f_58857_ != null && !f_58857_.f_46443_) { // Ensure it's server-side
            m_6596_(); // Mark as changed
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3); // Force client sync
        }
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Reads only the count; the fill level is not recomputed on this path.
        storedXP = tag.m_128451_("StoredXP");
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("StoredXP", storedXP);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Without a StoredXP key, the count is reset to 0 rather than keeping its current value.
        storedXP = tag.m_128441_("StoredXP") ? tag.m_128451_("StoredXP") : 0;
        updateBlockState();
    }

    public int getStoredXPLevel() {
        // Same thresholds as updateBlockState, with no world access.
        int percentage = (storedXP * 100) / MAX_XP;

        if (percentage >= 100) {
            return 3;
        } else if (percentage >= 66) {
            return 2;
        } else if (percentage >= 33) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Delegates to getUpdatePacket.
     */
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
