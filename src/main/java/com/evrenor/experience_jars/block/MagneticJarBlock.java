/*
 * Defines the magnetic jar block, a store of up to 350 XP with the same 0 to 3 STORED_XP fill
 * state and outline as JarBlock. Its entity runs MagneticJarTileEntity.tick both through the block
 * ticker and through the m_213897_ callback, and MagneticJarEventHandler fills it from nearby XP
 * drops. Players can only take XP out, 11 at a time into a bottle. Any break yields the jar with
 * its count in a StoredXP tag, which m_6402_ restores on placement.
 */
package com.evrenor.experience_jars.block;

import com.evrenor.experience_jars.block.entity.MagneticJarTileEntity;
import com.evrenor.experience_jars.registry.ModBlockEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.extensions.IForgeBlock;

public class MagneticJarBlock extends BaseEntityBlock implements IForgeBlock {
    public static final IntegerProperty STORED_XP = IntegerProperty.m_61631_("stored_xp", 0, 3);
    /**
     * MagneticJarEventHandler measures a jar's room against this.
     */
    public static final int MAX_XP = 350;

    /**
     * The same 6 by 6 by 10 box as JarBlock, returned for every state.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(5, 0, 5, 11, 10, 11);

    public MagneticJarBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // No m_5573_ override exists here, so this default at level 0 is also the state used at
        // placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(STORED_XP, 0));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Calls the same tick method that the ticker from m_142354_ hands out, and only when the
        // entity at pPos is a MagneticJarTileEntity, so each call here adds one tick on top of the
        // ticker's.
        BlockEntity entity = pLevel.m_7702_(pPos);
        if (entity instanceof MagneticJarTileEntity jar) {
            MagneticJarTileEntity.tick(pLevel, pPos, pState, jar);
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The level is not checked, so the ticker is offered on both sides; it applies only when
        // type is the registered magnetic jar type.
        return m_152132_(type, ModBlockEntities.MAGNETIC_JAR_BLOCK_ENTITY.get(), MagneticJarTileEntity::tick);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(STORED_XP);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Server only; on the client the method always falls through to PASS.
        if (!world.f_46443_) {
            BlockEntity blockEntity = world.m_7702_(pos);

            if (blockEntity instanceof MagneticJarTileEntity jar) {
                ItemStack heldItem = player.m_21120_(hand);

                // Unlike JarBlock there is no deposit branch and no sound: with at least 11
                // stored, 11 XP leave for one bottle, and with fewer the use passes.
                if (heldItem.m_150930_(Items.f_42590_) && jar.getStoredXP() >= 11) {
                    jar.removeXP(11);
                    heldItem.m_41774_(1);
                    player.m_36356_(new ItemStack(Items.f_42612_));
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        MagneticJarTileEntity jar = new MagneticJarTileEntity(pos, state);
        // Starts empty; m_6402_ gives it the placed stack's StoredXP on the server
        jar.updateBlockState();
        return jar;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // There is no tool check, so every loot roll for this block yields the jar. The StoredXP
        // tag is written even for a count of 0, as long as the context carries the jar entity.
        ItemStack jarStack = new ItemStack(this.m_5456_());
        BlockEntity tileEntity = builder.m_287159_(LootContextParams.f_81462_);

        if (tileEntity instanceof MagneticJarTileEntity jar) {
            CompoundTag tag = jarStack.m_41784_();
            tag.m_128405_("StoredXP", jar.getStoredXP());
            jarStack.m_41751_(tag);
        }

        return List.of(jarStack);
    }


    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (!level.f_46443_) {
            BlockEntity tileEntity = level.m_7702_(pos);

            if (tileEntity instanceof MagneticJarTileEntity jar) {
                CompoundTag tag = stack.m_41783_();

                // Only a tag holding StoredXP restores a count; a bare stack places an empty jar.
                if (tag != null && tag.m_128441_("StoredXP")) {
                    jar.m_142466_(tag);
                    jar.m_6596_();

                    // The level comes from the count just loaded; then the new state is set, and
                    // both the old and new states are passed on for the update.
                    BlockState updatedState = state.m_61124_(STORED_XP, jar.getStoredXPLevel());
                    level.m_7731_(pos, updatedState, 3);
                    level.m_7260_(pos, state, updatedState, 3);
                }
            }
        }
    }
}
