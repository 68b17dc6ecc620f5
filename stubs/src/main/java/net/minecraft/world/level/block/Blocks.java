// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.m_60939_(Material.AIR));
	/** stone */
	public static final Block f_50069_ = block();
	/** granite */
	public static final Block f_50122_ = block();
	/** diorite */
	public static final Block f_50228_ = block();
	/** andesite */
	public static final Block f_50334_ = block();
	/** deepslate */
	public static final Block f_152550_ = block();
	/** netherrack */
	public static final Block f_50134_ = block();
	/** basalt */
	public static final Block f_50137_ = block();
	/** blackstone */
	public static final Block f_50730_ = block();
	/** end stone */
	public static final Block f_50259_ = block();
	/** snow block */
	public static final Block f_50127_ = block();
	/** packed ice */
	public static final Block f_50354_ = block();

	private static Block block() {
		// Each gets stone material with no sound, strength or tool rule, all of which the game's
		// stone sets.
		return new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}
}
