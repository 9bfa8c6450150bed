/*
 * Defines the basic experience jar block: a small store of up to 500 XP whose entity holds the
 * count, while the STORED_XP block state shows a fill level from 0 to 3. On the server, using the
 * block with player.m_6144_() true deposits player XP, sized by Config.xpDepositAmount, and using
 * it with a glass bottle trades stored XP for a bottle. Breaking it with a tool that passes the
 * hasSilkTouch test drops the jar with its count in a StoredXP tag. When that stack is placed,
 * m_6402_ hands the tag back to the new entity.
 */
package com.evrenor.experience_jars.block;

import com.evrenor.experience_jars.Config;
import com.evrenor.experience_jars.block.entity.ExperienceJarTileEntity;

import java.util.Collections;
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
import net.minecraft.world.item.enchantment.Enchantments;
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

public class JarBlock extends BaseEntityBlock {
    public static final int MAX_XP = 500;
    /**
     * Holds only four values; the entity maps its count onto them through getStoredXPLevel, and
     * m_7926_ has to register the property before any state can carry it.
     */
    public static final IntegerProperty STORED_XP = IntegerProperty.m_61631_("stored_xp", 0, 3);

    /**
     * A box 6 by 6 units, centred in the 16-unit block and 10 units tall, returned by m_5940_ for
     * every state.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(5, 0, 5, 11, 10, 11);

    public JarBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state starts at fill level 0. m_5573_ returns the same for placement, and
        // m_6402_ raises it only if the stack carries XP.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(STORED_XP, 0));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(STORED_XP);
    }

    @Nullable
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
        // All changes happen only on the server; when world.f_46443_ is true the method falls
        // through to PASS.
        if (!world.f_46443_) {
            BlockEntity blockEntity = world.m_7702_(pos);

            if (blockEntity instanceof ExperienceJarTileEntity jar) {
                ItemStack heldItem = player.m_21120_(hand);

                // This deposit branch returns in every case, so while player.m_6144_() is true a
                // held bottle is never filled.
                if (player.m_6144_()) {
                    int playerXP = player.f_36079_;
                    // Config.xpDepositAmount is set only by the client-registered Config, so on a
                    // dedicated server it stays MAX and the whole of player.f_36079_ is offered.
                    int xpToAdd = Config.xpDepositAmount.getValue(playerXP);

                    int spaceLeft = MAX_XP - jar.getStoredXP();
                    if (spaceLeft > 0) {
                        // Example: with 450 stored, HUNDRED set and 300 player XP, xpToAdd is 100
                        // and spaceLeft is 50, so 50 XP moves, the jar reaches 500 and the full
                        // message shows too. A player with 0 XP still gets the sound and SUCCESS,
                        // with 0 moved.
                        int actualXP = Math.min(xpToAdd, spaceLeft);
                        jar.addXP(actualXP);
                        player.m_6756_(-actualXP);
                        world.m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.BLOCKS, 0.5F, 1.0F);

                        if (jar.getStoredXP() == MAX_XP) {
                            player.m_5661_(Component.m_237115_("message.experience_jars.full_jar_error"), true);
                        }
                        return InteractionResult.SUCCESS;
                    }
                    // Reached only when the jar already holds MAX_XP or more, so nothing is taken
                    // from the player.
                    player.m_5661_(Component.m_237115_("message.experience_jars.full_jar_error"), true);
                    return InteractionResult.FAIL;
                }

                // A glass bottle takes 11 XP out of the jar as a bottle o' enchanting
                if (heldItem.m_150930_(Items.f_42590_) && jar.getStoredXP() >= 11) {
                    jar.removeXP(11);
                    heldItem.m_41774_(1);
                    player.m_36356_(new ItemStack(Items.f_42612_));
                    world.m_5594_(null, pos, SoundEvents.f_11870_, SoundSource.BLOCKS, 0.5F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Reached on the client, when there is no jar entity, or when neither branch applies, for
        // example a bottle used while fewer than 11 XP are stored.
        return InteractionResult.PASS;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        ExperienceJarTileEntity jar = new ExperienceJarTileEntity(pos, state);
        // Starts empty; m_6402_ gives it the placed stack's StoredXP on the server
        jar.updateBlockState();
        return jar;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
        // True only when a tool is present, tool.m_41793_() holds and the Enchantments.f_44985_
        // level is above 0. Any other break drops nothing, so the block's stored XP goes with it.
        boolean hasSilkTouch = tool != null && tool.m_41793_() && tool.getEnchantmentLevel(Enchantments.f_44985_) > 0;

        if (hasSilkTouch) {
            ItemStack jarStack = new ItemStack(this.m_5456_());
            // If the loot context has no jar entity, the stack drops with no tag and places as an
            // empty jar.
            BlockEntity tileEntity = builder.m_287159_(LootContextParams.f_81462_);
            if (tileEntity instanceof ExperienceJarTileEntity jar) {
                CompoundTag tag = jarStack.m_41784_();
                // The key must match the "StoredXP" checked in m_6402_.
                tag.m_128405_("StoredXP", jar.getStoredXP());
                jarStack.m_41751_(tag);
            }
            return List.of(jarStack);
        }
        else {
            return Collections.emptyList();
        }
    }


    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (!level.f_46443_) {
            BlockEntity tileEntity = level.m_7702_(pos);

            if (tileEntity instanceof ExperienceJarTileEntity jar) {
                // A stack without the StoredXP key leaves the entity as m_142194_ built it, empty
                // and at level 0.
                CompoundTag tag = stack.m_41783_();

                if (tag != null && tag.m_128441_("StoredXP")) {
                    // The stack's whole tag is handed to jar.m_142466_; m_49635_ writes only the
                    // StoredXP int into it.
                    jar.m_142466_(tag);
                    jar.m_6596_();

                    // The level is worked out after the tag is applied, so it reflects the
                    // restored count. The new state is built from the placed state at level 0, and
                    // both states are passed on for the update.
                    BlockState updatedState = state.m_61124_(STORED_XP, jar.getStoredXPLevel());
                    level.m_7731_(pos, updatedState, 3);
                    level.m_7260_(pos, state, updatedState, 3);
                }
            }
        }
    }
}
