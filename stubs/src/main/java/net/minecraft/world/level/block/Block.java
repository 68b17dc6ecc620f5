// Stand-in for Minecraft and Forge, not the game.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> implements ItemLike {
	public final BlockBehaviour.Properties properties;
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		this.properties = properties;
	}

	/** defaultBlockState */
	public BlockState m_49966_() {
		return defaultState;
	}

	/** getLightBlock: how much light the block stops. */
	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
		// Fixed at 15 here, unlike Minecraft, where it depends on the state.
		return 15;
	}

	/** getDrops: the block's loot table result; no loot tables are loaded here, so it is empty. */
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return new ArrayList<>();
	}

	/** Forge's default: any tool harvests, unless the block requires the correct tool. */
	public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
		return !properties.requiresCorrectToolForDrops;
	}

	public SoundType getSoundType(BlockState state) {
		return properties.soundType;
	}

	/** The block's item, or null when it has none. */
	@Override
	public Item asItem() {
		// Minecraft gives air instead of null.
		return Item.BY_BLOCK.get(this);
	}
}
