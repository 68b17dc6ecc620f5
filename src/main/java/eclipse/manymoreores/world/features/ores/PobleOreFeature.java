/*
 * Sets up world generation for poble. feature() creates the feature, wraps it in a configured and
 * a placed form, and keeps all three in static fields read later through placedFeature(). When
 * generation calls the placement override, it checks the level key against generate_dimensions and
 * returns early when there is no match; otherwise OreFeature does the placing. The nested rule
 * test allows five listed blocks to be replaced. Its type is registered on common setup as
 * many_more_ores:poble_match and is also what m_7319_ returns.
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

public class PobleOreFeature extends OreFeature {
	/**
	 * All three static fields stay null until feature() runs, and each later call replaces them.
	 */
	public static PobleOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new PobleOreFeature();
		// Sets a vein size of 32 with the local rule test and the state from m_49966_ on the poble
		// block, under many_more_ores:poble. POBLE.get() is read here, so that block must be
		// available by this point.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:poble", FEATURE,
				new OreConfiguration(PobleOreFeatureRuleTest.INSTANCE,
						ManyMoreOresModBlocks.POBLE.get().m_49966_(), 32));
		// A count of 64, a square spread, a height range between anchors built from -64 and 60,
		// then a biome filter. This is the widest range and highest count of these ore features.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:poble", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(64), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(60)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Null if read before feature() has run.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Unlike its sibling ore features, this holds null rather than a set, so any reader must
	 * handle null.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public PobleOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Takes the level key from the context's world and returns false when it is not
	 * Level.f_46428_, the only key in the set. In that case all 64 counted attempts stop here.
	 * Otherwise OreFeature places the vein.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!this.generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	/**
	 * A stateless rule test shared through INSTANCE. Its static init method is on the mod event
	 * bus.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PobleOreFeatureRuleTest extends RuleTest {
		static final PobleOreFeatureRuleTest INSTANCE = new PobleOreFeatureRuleTest();

		/**
		 * Codec.unit stores no data and always decodes to INSTANCE.
		 */
		private static final Codec<PobleOreFeatureRuleTest> CODEC = Codec.unit(() -> {
			return INSTANCE;
		});

		private static final RuleTestType<PobleOreFeatureRuleTest> CUSTOM_MATCH = () -> {
			return CODEC;
		};

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs on common setup and hands CUSTOM_MATCH to the registry under the id
			// many_more_ores:poble_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:poble_match"), CUSTOM_MATCH);
		}

		/**
		 * Built on the first match call and kept for reuse.
		 */
		private List<Block> base_blocks = null;

		/**
		 * Ignores the random source. It matches only when the block of blockAt is one of five
		 * blocks: the four used by the modrine test plus Blocks.f_152550_. Any other block gives
		 * false.
		 */
		@Override
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_,
						Blocks.f_152550_);
			return base_blocks.contains(blockAt.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
