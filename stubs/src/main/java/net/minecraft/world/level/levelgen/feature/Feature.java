// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC> extends ForgeRegistryEntry<Feature<?>> {
	public Feature(Codec<FC> codec) {
	}

	/** place: true when it placed anything. */
	public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
