/*
 * Builds and holds an ore world-generation feature for the AKRIL block. feature() creates the
 * feature, wraps it with an OreConfiguration in a configured feature, then wraps that with
 * placement modifiers in a placed feature, caching all three in static fields. At generation time
 * the overridden m_142674_ turns down any level whose dimension key is not in generate_dimensions,
 * and otherwise hands the work to OreFeature. The nested rule test decides which existing blocks
 * the ore may replace, and its type is registered during common setup. placedFeature() returns
 * null until feature() has run.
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

public class AkrilFeature extends OreFeature {
	public static AkrilFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new AkrilFeature();
		// OreConfiguration takes the rule test, the state from AKRIL's m_49966_ to place, and a
		// size of 40; the same id string is reused for the placed feature below.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:akril", FEATURE,
				new OreConfiguration(AkrilFeatureRuleTest.INSTANCE, ManyMoreOresModBlocks.AKRIL.get().m_49966_(), 40));
		// Modifiers apply in list order: CountPlacement repeats the position 40 times,
		// InSquarePlacement moves each copy within the chunk, HeightRangePlacement sets a y from
		// the range bounded by anchors 0 and 256, and BiomeFilter drops positions whose biome does
		// not carry this placed feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:akril", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(40), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(256)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("nether_wastes"));
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

	public AkrilFeature() {
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// A level outside generate_dimensions yields false with nothing placed; otherwise
		// OreFeature's own placement runs with the same context.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AkrilFeatureRuleTest extends RuleTest {
		static final AkrilFeatureRuleTest INSTANCE = new AkrilFeatureRuleTest();
		/**
		 * Codec.unit always decodes to the one INSTANCE and writes no data, so the rule test
		 * carries no settings.
		 */
		private static final Codec<AkrilFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<AkrilFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs on the mod bus at common setup; registering CUSTOM_MATCH under the akril_match
			// id gives m_7319_ a type with a registry entry.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:akril_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		public boolean m_7715_(BlockState blockAt, Random random) {
			// base_blocks is built on first use rather than at class load, so the Blocks fields
			// are read only when a test first runs; after that every call reuses the list.
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50134_, Blocks.f_50730_, Blocks.f_50137_);
			// True only when the block m_60734_ yields for the candidate state is one of the three
			// listed; random is not used, so the answer is fixed for a given block.
			return base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
