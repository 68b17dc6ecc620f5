/*
 * Sets up world generation for hocralt ore. feature() builds one instance, gives it an ore
 * configuration and a placement list, and stores all three in static fields that placedFeature()
 * reads later. During generation, the placement override lets the ore step run only in levels
 * whose key is in generate_dimensions. The nested rule test then checks each block to decide which
 * existing blocks the ore may replace. Its type is handed to the registry on common setup as
 * many_more_ores:hocralt_ore_match.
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

public class HocraltOreFeature extends OreFeature {
	/**
	 * This field and the two holders below are set only by feature(). They stay null until it
	 * runs, and each call to feature() replaces all three.
	 */
	public static HocraltOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new HocraltOreFeature();
		// Uses the local rule test as the replace target, the state from m_49966_ on the hocralt
		// block, and a vein size of 4. HOCRALT_ORE.get() is read here, so that block must be
		// available before feature() runs.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:hocralt_ore", FEATURE,
				new OreConfiguration(HocraltOreFeatureRuleTest.INSTANCE,
						ManyMoreOresModBlocks.HOCRALT_ORE.get().m_49966_(), 4));
		// The placement steps apply in order: a count of 10, a square spread, a height range
		// between anchors built from 0 and 30, then a biome filter. CONFIGURED_FEATURE must
		// already be set by the line above.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:hocralt_ore", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(30)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Returns null until feature() has run, so feature() must be called first.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * An unmodifiable set holding the single biome id crimson_forest.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("crimson_forest"));
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

	public HocraltOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Reads the level key from the context's world and returns false, placing nothing, unless that
	 * key is in generate_dimensions. Only then does OreFeature place the vein. For example, in any
	 * level other than Level.f_46429_, each of the 10 counted attempts stops here.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!this.generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	/**
	 * Matches a block state only when its block is one of three listed blocks. A single shared
	 * INSTANCE is used, and the annotation puts the static init method on the mod event bus.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class HocraltOreFeatureRuleTest extends RuleTest {
		static final HocraltOreFeatureRuleTest INSTANCE = new HocraltOreFeatureRuleTest();

		/**
		 * Codec.unit stores no data and always decodes to INSTANCE, because the test has no
		 * settings.
		 */
		private static final Codec<HocraltOreFeatureRuleTest> CODEC = Codec.unit(() -> {
			return INSTANCE;
		});

		private static final RuleTestType<HocraltOreFeatureRuleTest> CUSTOM_MATCH = () -> {
			return CODEC;
		};

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:hocralt_ore_match"),
					CUSTOM_MATCH);
		}

		/**
		 * Filled on the first match call and then reused by the shared INSTANCE.
		 */
		private List<Block> base_blocks = null;

		/**
		 * Ignores the random source. Returns true only when the block of blockAt is in
		 * base_blocks, so the ore replaces only those three blocks.
		 */
		@Override
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50134_, Blocks.f_50730_, Blocks.f_50137_);
			return base_blocks.contains(blockAt.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
