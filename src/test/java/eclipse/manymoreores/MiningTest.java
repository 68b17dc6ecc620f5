/*
 * Checks what mod blocks drop. Each test places one block in a fresh overworld level, puts a stack
 * in the player's selected slot and breaks the block with ServerPlayerGameMode.destroyBlock. That
 * call returns the block's loot only when canHarvestBlock allows it, and an empty list otherwise.
 * Mods are loaded once before all tests so that the RegistryObject lookups work.
 */
package eclipse.manymoreores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eclipse.manymoreores.init.ManyMoreOresModBlocks;
import eclipse.manymoreores.init.ManyMoreOresModItems;

import java.util.List;

import local.standin.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MiningTest {
	@BeforeAll
	static void load() throws Exception {
		Launcher.loadMods();
	}

	/**
	 * Builds a new level and player on each call, so the calls within one test share no state.
	 */
	static List<ItemStack> mine(Block block, ItemStack held) {
		ServerLevel level = new ServerLevel(Level.f_46428_);
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, block.m_49966_());
		Player player = new Player();
		player.m_150109_().items.set(player.m_150109_().selected, held);
		return new ServerPlayerGameMode(level, player).destroyBlock(pos);
	}

	/**
	 * The tier is given as a lambda that returns only its level. The other arguments play no part
	 * in any assertion here.
	 */
	static ItemStack pickaxe(int tierLevel) {
		return new ItemStack(new PickaxeItem(() -> tierLevel, 1, -2.8f, new Item.Properties()));
	}

	@Test
	void askiumOreDropsOneRawAskiumOnlyForATierFourPickaxe() {
		List<ItemStack> drops = mine(ManyMoreOresModBlocks.ASKIUM_ORE.get(), pickaxe(4));
		assertEquals(1, drops.size());
		assertSame(ManyMoreOresModItems.RAW_ASKIUM.get(), drops.get(0).m_41720_());
		assertEquals(1, drops.get(0).getCount());

		// Tier three is one short, and a plain item is no tool at all, so both must give an empty
		// list. The block is still set to air either way.
		assertTrue(mine(ManyMoreOresModBlocks.ASKIUM_ORE.get(), pickaxe(3)).isEmpty());
		assertTrue(mine(ManyMoreOresModBlocks.ASKIUM_ORE.get(), new ItemStack(new Item(new Item.Properties()))).isEmpty());
	}

	@Test
	void modrineOreDropsThreeModrine() {
		List<ItemStack> drops = mine(ManyMoreOresModBlocks.MODRINE_ORE.get(), pickaxe(1));
		assertEquals(1, drops.size());
		assertSame(ManyMoreOresModItems.MODRINE.get(), drops.get(0).m_41720_());
		assertEquals(3, drops.get(0).getCount());
	}

	@Test
	void storageBlockMinedByHandDropsItself() {
		List<ItemStack> drops = mine(ManyMoreOresModBlocks.BLOCK_OF_ASKIUM.get(), ItemStack.EMPTY);
		assertEquals(1, drops.size());
		assertSame(ManyMoreOresModItems.BLOCK_OF_ASKIUM.get(), drops.get(0).m_41720_());
	}
}
