/*
 * Sets up world generation for loscalt ore in the same way as its sibling ore features. feature()
 * creates the instance and stores it, its configured form and its placed form in static fields;
 * placedFeature() only reads the last of these. At generation time the placement override returns
 * early unless the level key is in generate_dimensions, and only then hands off to OreFeature. The
 * nested rule test chooses which existing blocks may become ore. Its type is registered on common
 * setup under many_more_ores:loscalt_ore_match and is returned again by m_7319_.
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

public class LoscaltOreFeature extends OreFeature {
	/**
	 * Stays null until feature() runs. Each call to feature() builds a new instance and overwrites
	 * this field and both holders below.
	 */
	public static LoscaltOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new LoscaltOreFeature();
		// Under the id many_more_ores:loscalt_ore, pairs the feature with the local rule test, the
		// state from m_49966_ on the loscalt block, and a vein size of 6. The block supplier is
		// read at this point, so it must already be usable.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:loscalt_ore", FEATURE, new OreConfiguration(LoscaltOreFeatureRuleTest.INSTANCE, ManyMoreOresModBlocks.LOSCALT_ORE.get().m_49966_(), 6));
		// Placement runs a count of 6, a square spread, a height range between anchors built from
		// 1 and 22, then a biome filter. It wraps CONFIGURED_FEATURE, so that line must come
		// first.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:loscalt_ore", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(6), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(1), VerticalAnchor.m_158922_(22)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Gives null if called before feature().
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * An unmodifiable set holding only the biome id basalt_deltas.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("basalt_deltas"));
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

	public LoscaltOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Each placement attempt first compares the level key of the context's world with
	 * generate_dimensions. A miss returns false, so none of the 6 counted attempts places ore
	 * there. A hit passes the context unchanged to OreFeature.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	/**
	 * Rule test shared through one INSTANCE. The mod-bus annotation lets the static init method
	 * receive the setup event.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class LoscaltOreFeatureRuleTest extends RuleTest {
		static final LoscaltOreFeatureRuleTest INSTANCE = new LoscaltOreFeatureRuleTest();

		/**
		 * Codec.unit encodes nothing and always yields INSTANCE, since the test has no fields to
		 * save.
		 */
		private static final Codec<LoscaltOreFeatureRuleTest> CODEC = Codec.unit(() -> {
			return INSTANCE;
		});

		private static final RuleTestType<LoscaltOreFeatureRuleTest> CUSTOM_MATCH = () -> {
			return CODEC;
		};

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs on common setup and hands CUSTOM_MATCH to the registry under the id
			// many_more_ores:loscalt_ore_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:loscalt_ore_match"), CUSTOM_MATCH);
		}

		/**
		 * Created on the first match call rather than at construction, then kept for all later
		 * calls.
		 */
		private List<Block> base_blocks = null;

		/**
		 * The random argument is not used. The result is true only if the block of blockAt is one
		 * of the three listed, and order does not matter because only contains is used.
		 */
		@Override
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50134_, Blocks.f_50137_, Blocks.f_50730_);
			return base_blocks.contains(blockAt.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
