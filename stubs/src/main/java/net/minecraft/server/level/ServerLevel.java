// Stands in for the game's ServerLevel, for running the mod here: it hands its block changes
// and block entity data on to the client's level, as a single-player server does.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final Level client;

    public ServerLevel(Level client) {
        super(false);
        this.client = client;
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        client.m_7731_(pos, state, flags);
        return super.m_7731_(pos, state, flags);
    }

    /** The client's copy gets the update tag. */
    @Override
    public void setBlockEntity(BlockEntity blockEntity) {
        super.setBlockEntity(blockEntity);
        BlockEntity copy = client.m_7702_(blockEntity.getBlockPos());
        if (copy != null) copy.handleUpdateTag(blockEntity.m_5995_());
    }

    @Override
    public void removeBlock(BlockPos pos) {
        client.removeBlock(pos);
        super.removeBlock(pos);
    }

    /** The client's copy gets the block entity's update packet. */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        BlockEntity copy = client.m_7702_(pos);
        if (blockEntity != null && copy != null && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            copy.onDataPacket(packet);
        }
    }
}
