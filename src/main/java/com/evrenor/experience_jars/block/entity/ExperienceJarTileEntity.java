/*
 * Keeps an experience count for a jar block, capped at 500, and mirrors it into the block's
 * STORED_XP fill property in four steps. addXP and removeXP clamp the count, call
 * updateBlockState, then mark the entity changed. The count is written under the StoredXP key by
 * m_5995_ and m_183515_ and read back by m_142466_ and handleUpdateTag. m_58483_ hands out an
 * update packet built from this entity.
 */
package com.evrenor.experience_jars.block.entity;

import com.evrenor.experience_jars.block.JarBlock;
import com.evrenor.experience_jars.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ExperienceJarTileEntity extends BlockEntity {

    /**
     * The clamps in addXP and removeXP keep this between 0 and MAX_XP. Values loaded from a tag
     * are taken as they are.
     */
    private int storedXP = 0;
    private static final int MAX_XP = 500; // Set max XP for full jar

    public ExperienceJarTileEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.JAR_BLOCK_ENTITY.get(), pos, state);
    }

    public int getStoredXP() {
        return storedXP;
    }

    public void addXP(int amount) {
        System.out.println("addXP() called: " + amount);
        int before = storedXP;
        // Anything above the cap is dropped: 490 plus 20 stores 500.
        storedXP = Math.min(storedXP + amount, MAX_XP);
        System.out.println("XP before: " + before + " | XP after: " + storedXP);

        updateBlockState(); // Ensure texture updates
        m_6596_();
    }

    public void removeXP(int amount) {
        System.out.println("removeXP() called: " + amount);
        int before = storedXP;
        // Removing more than is stored empties the jar instead of going negative.
        storedXP = Math.max(storedXP - amount, 0);
        System.out.println("XP before: " + before + " | XP after: " + storedXP);

        updateBlockState(); // Ensure texture updates
        m_6596_();
    }

    public void updateBlockState() {
        // Only acts with a server level attached. Otherwise the count still changes, but the block
        // state is left as it is.
        if (f_58857_ == null || f_58857_.f_46443_) {
            System.out.println("Skipping updateBlockState on client or null level");
            return; // Prevent client updates
        }

        System.out.println("updateBlockState() called at " + f_58858_);

        // Integer division floors the percentage. 165 of 500 is exactly 33 and gives state 1, 164
        // gives 32 and state 0, 330 gives 66 and state 2, and only a full 500 gives 3.
        int percentage = (storedXP * 100) / MAX_XP; // Calculate XP percentage
        int stateValue;

        if (percentage >= 100) {
            stateValue = 3;
        } else if (percentage >= 66) {
            stateValue = 2;
        } else if (percentage >= 33) {
            stateValue = 1;
        } else {
            stateValue = 0;
        }

        System.out.println("XP: " + storedXP + "/" + MAX_XP + " | Percentage: " + percentage + "% | New state value: " + stateValue);

        // Force block update
        BlockState currentState = m_58900_();
        m_6596_(); // Mark Block Entity as dirty
        // This call with the unchanged state comes before the comparison, so it runs on every call
        // even when the fill level stays the same.
        f_58857_.m_7260_(f_58858_, currentState, currentState, 3); // Refresh client-side

        BlockState newState = currentState.m_61124_(JarBlock.STORED_XP, stateValue);

        // When the states are equal the write is skipped, so changes within one band cause no
        // block-state write.
        if (!currentState.equals(newState)) {
            System.out.println("Updating block state at " + f_58858_ + " | New State: " + stateValue);
            f_58857_.m_7731_(f_58858_, newState, 3);
            f_58857_.m_7260_(f_58858_, currentState, newState, 3); // Ensure client sync
        } else {
            System.out.println("Block state is already correct, skipping update.");
        }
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

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Reads only the count; the fill property is not recomputed on this path.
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

        storedXP = tag.m_128451_("StoredXP"); // Load XP
        updateBlockState(); // Update the block’s visual texture
    }

    public int getStoredXPLevel() {
        // Uses the same floored thresholds as updateBlockState, but returns the value without
        // touching the world, so it needs no level.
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
