/*
 * Stores experience in a ReinforcedExperienceJarTileEntity, up to 1500 points, and shows a
 * four-step fill level on the block model. On the server, a right-click does one of two things. A
 * shift-right-click moves experience from the player into the jar. A right-click with the held
 * item matching Items.f_42590_ trades 11 stored points and one of that item for a new
 * Items.f_42612_ stack. Breaking the block drops one item whose tag carries the jar's StoredXP.
 * Placing that item reads the tag back into the new tile entity and sets the fill property from
 * it, so the count survives a break-and-place round trip.
 */
package com.evrenor.experience_jars.block;

import com.evrenor.experience_jars.Config;
import com.evrenor.experience_jars.block.entity.ReinforcedExperienceJarTileEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ReinforcedJarBlock extends BaseEntityBlock {

    // Max XP this block can store
    public static final int MAX_XP = 1500;

    // Fill level shown by the block model
    public static final IntegerProperty STORED_XP = IntegerProperty.m_61631_("stored_xp", 0, 3); // 0 = Empty, 3 = Full

    // Hitbox
    private static final VoxelShape SHAPE = Block.m_49796_(5, 0, 5, 11, 10, 11);

    @Override
    public VoxelShape m_5940_(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {
        return SHAPE;
    }

    public ReinforcedJarBlock(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(STORED_XP, 0)); // Default state
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(STORED_XP);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(STORED_XP, 0);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!world.f_46443_) { // Server-side only
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ReinforcedExperienceJarTileEntity jar) {
                ItemStack heldItem = player.m_21120_(hand);

                // If shift-right-clicking, transfer XP from the player into the jar
                if (player.m_6144_()) {
                    int playerXP = player.f_36079_;
                    int xpToAdd = Config.xpDepositAmount.getValue(playerXP);
                    // With 1490 stored and a deposit amount of 30, spaceLeft is 10. Only 10 is
                    // added and taken from the player, the jar reaches 1500, and the full message
                    // is shown.
                    int spaceLeft = MAX_XP - jar.getStoredXP();

                    if (spaceLeft > 0) { // Only remove XP if there's room
                        int actualXP = Math.min(xpToAdd, spaceLeft);
                        jar.addXP(actualXP);
                        // Takes away exactly what the jar gained: actualXP never exceeds
                        // spaceLeft, so addXP does not clamp it.
                        player.m_6756_(-actualXP);

                        world.m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.BLOCKS, 0.5F, 1.0F);

                        // If the jar is now full, display a message
                        if (jar.getStoredXP() == MAX_XP) {
                            player.m_5661_(Component.m_237115_("message.experience_jars.full_jar_error"), true);
                        }

                        return InteractionResult.SUCCESS;
                    } else {
                        // Reached only when the jar already holds MAX_XP; nothing is taken from
                        // the player.
                        player.m_5661_(Component.m_237115_("message.experience_jars.full_jar_error"), true);
                        return InteractionResult.FAIL;
                    }

                    // If right clicking with an empty Glass Bottle (and jar is full enough), add
                    // to bottle
                } else if (heldItem.m_150930_(Items.f_42590_) && jar.getStoredXP() >= 11) {
                    jar.removeXP(11); // Remove enough XP for one bottle
                    // The 11-point check above means removeXP never clamps here, and one held item
                    // is used up for each stack given.
                    heldItem.m_41774_(1);
                    player.m_36356_(new ItemStack(Items.f_42612_)); // Give XP Bottle
                    world.m_5594_(null, pos, SoundEvents.f_11870_, SoundSource.BLOCKS, 0.5F, 1.0F);

                    return InteractionResult.SUCCESS;
                }
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        ReinforcedExperienceJarTileEntity jar = new ReinforcedExperienceJarTileEntity(pos, state);
        // Starts empty; m_6402_ gives it the placed stack's StoredXP on the server

        jar.updateBlockState(); // Ensure texture updates
        return jar;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ItemStack jarStack = new ItemStack(this.m_5456_());
        // When the loot parameters hold no jar tile entity, the drop gets no tag, and placing it
        // yields an empty jar.
        BlockEntity tileEntity = builder.m_287159_(LootContextParams.f_81462_);

        if (tileEntity instanceof ReinforcedExperienceJarTileEntity jarEntity) {
            CompoundTag tag = jarStack.m_41784_();
            tag.m_128405_("StoredXP", jarEntity.getStoredXP()); // Ensure stored XP is saved
            jarStack.m_41751_(tag);
        }

        return List.of(jarStack);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (!level.f_46443_) { // Server-side only
            BlockEntity tileEntity = level.m_7702_(pos);
            if (tileEntity instanceof ReinforcedExperienceJarTileEntity jar) {
                // An item with no tag, or with no StoredXP key, skips the whole block and leaves
                // the jar empty at fill level 0, as m_5573_ set it.
                CompoundTag tag = stack.m_41783_();

                if (tag != null && tag.m_128441_("StoredXP")) {
                    jar.m_142466_(tag); // Load stored XP from the item’s NBT
                    jar.m_6596_(); // Ensure block entity updates

                    // Force block state update based on stored XP
                    BlockState updatedState = state.m_61124_(JarBlock.STORED_XP, jar.getStoredXPLevel());
                    level.m_7731_(pos, updatedState, 3); // Apply new block state
                    level.m_7260_(pos, state, updatedState, 3); // Refresh rendering
                }
            }
        }
    }
}
