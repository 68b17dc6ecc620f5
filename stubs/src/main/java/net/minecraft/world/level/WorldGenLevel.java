// Stand-in for Minecraft, not the game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/** The level a feature is placed in while a chunk is decorated. */
public interface WorldGenLevel extends BlockGetter {
	/** getLevel */
	ServerLevel m_6018_();

	void setBlock(BlockPos pos, BlockState state);
}
