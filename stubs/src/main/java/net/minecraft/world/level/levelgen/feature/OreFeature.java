// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {
	public OreFeature(Codec<OreConfiguration> codec) {
		super(codec);
	}

	/**
	 * A vein of up to size blocks: a walk from the origin, one block sideways at a time, that sets
	 * the ore wherever the rule test accepts the block standing there.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		OreConfiguration config = context.config();
		Random random = context.random();
		BlockPos pos = context.origin();
		boolean placed = false;
		for (int i = 0; i < config.size; i++) {
			if (config.target.m_7715_(level.getBlockState(pos), random)) {
				level.setBlock(pos, config.state);
				placed = true;
			}
			// A flat walk, unlike Minecraft's ore feature, which fills a rounded blob.
			int step = random.nextBoolean() ? 1 : -1;
			pos = random.nextBoolean() ? pos.offset(step, 0, 0) : pos.offset(0, 0, step);
		}
		return placed;
	}
}
