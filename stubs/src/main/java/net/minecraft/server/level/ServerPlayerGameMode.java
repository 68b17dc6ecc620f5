// Stand-in for Minecraft, not the game.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;

/** A player mining blocks in a level. */
public class ServerPlayerGameMode {
	private final ServerLevel level;
	private final Player player;

	public ServerPlayerGameMode(ServerLevel level, Player player) {
		this.level = level;
		this.player = player;
	}

	/** Breaks the block and gives what it drops: nothing unless the player can harvest it. */
	public List<ItemStack> destroyBlock(BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		boolean canHarvest = state.m_60734_().canHarvestBlock(state, level, pos, player);
		level.setBlock(pos, Blocks.AIR.m_49966_());
		// The game spawns the drops in the level and returns a boolean.
		return canHarvest ? state.m_60734_().m_7381_(state, new LootContext.Builder(level)) : List.of();
	}
}
