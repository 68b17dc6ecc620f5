/*
 * Provides the ore generation feature for CHATHIL_ORE together with its configured and placed
 * forms. feature() must run first: it creates the feature, then the configured feature with a size
 * of 8 and the placed feature with a count of 8, storing each in a public static field that stays
 * null until then. At placement time m_142674_ lets OreFeature work only in the dimension keys of
 * generate_dimensions. The nested rule test accepts four listed blocks as replaceable, and its
 * type is put in the registry when common setup fires.
 */
package eclipse.manymoreores.world.features.ores;

import com.mojang.serialization.Codec;

import eclipse.manymoreores.init.ManyMoreOresModBlocks;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ChathilFeature extends OreFeature {
	/**
	 * Null until feature() assigns it; each feature() call replaces it with a new instance.
	 */
	public static ChathilFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new ChathilFeature();
		// The configuration and the placed feature below share the id chathil_ore; the rule test
		// INSTANCE is a singleton, so every configuration built here shares it.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:chathil_ore", FEATURE,
				new OreConfiguration(ChathilFeatureRuleTest.INSTANCE,
						ManyMoreOresModBlocks.CHATHIL_ORE.get().m_49966_(), 8));
		// Eight repetitions per chunk origin; each is spread within the chunk, given a y in the
		// range bounded by anchors 20 and 45, and dropped by BiomeFilter where the biome does not
		// list this placed feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:chathil_ore", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(20), VerticalAnchor.m_158922_(45)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("frozen_ocean"),
			new ResourceLocation("frozen_river"), new ResourceLocation("snowy_plains"),
			new ResourceLocation("windswept_hills"), new ResourceLocation("ice_spikes"),
			new ResourceLocation("snowy_taiga"));
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public ChathilFeature() {
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// The dimension check comes first, so OreFeature never runs for a level whose key is
		// missing from generate_dimensions; such calls return false.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ChathilFeatureRuleTest extends RuleTest {
		/**
		 * Single shared instance, referenced by the OreConfiguration above and returned by the
		 * codec.
		 */
		static final ChathilFeatureRuleTest INSTANCE = new ChathilFeatureRuleTest();
		private static final Codec<ChathilFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<ChathilFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Common setup on the mod bus registers CUSTOM_MATCH as chathil_ore_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:chathil_ore_match"),
					CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		public boolean m_7715_(BlockState blockAt, Random random) {
			// The block list is created only when this null check first passes, then reused.
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_);
			// Accepts the candidate only when the block m_60734_ yields is in the list of four;
			// the state's properties and random play no part.
			return base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			// Gives back the registered CUSTOM_MATCH, so the test is identified by its registry
			// entry.
			return CUSTOM_MATCH;
		}
	}
}
