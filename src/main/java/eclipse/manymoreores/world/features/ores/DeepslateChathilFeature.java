/*
 * Places the deepslate chathil ore block through vanilla ore generation, inside wider and denser
 * bounds than the small deep veins. feature() builds one feature instance, then a configured
 * holder that uses the nested rule test as its replace rule, and then a placed holder carrying
 * count, spread, height and biome modifiers. placedFeature() just returns that placed holder,
 * which stays null until feature() has been called. The place override refuses to run unless the
 * level's dimension key is in generate_dimensions, and otherwise it defers to OreFeature. The
 * nested rule test registers its own type during common setup.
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

public class DeepslateChathilFeature extends OreFeature {
	public static DeepslateChathilFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	/**
	 * The statics must be set in this order, because each holder is built from the one before it.
	 */
	public static Feature<?> feature() {
		FEATURE = new DeepslateChathilFeature();
		// The ore block's default state is used for veins of size 8, replacing only blocks that
		// the nested test matches.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:deepslate_chathil_ore", FEATURE, new OreConfiguration(
					DeepslateChathilFeatureRuleTest.INSTANCE,
					ManyMoreOresModBlocks.DEEPSLATE_CHATHIL_ORE.get().m_49966_(), 8));
		// 8 attempts per chunk, each spread within the chunk square, given a height between the
		// anchors from -40 and 0, and removed unless the biome filter passes.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:deepslate_chathil_ore", CONFIGURED_FEATURE,
					List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
								HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-40), VerticalAnchor.m_158922_(0)),
								BiomeFilter.m_191561_()));
		return FEATURE;
	}
	/**
	 * Returns null if feature() has not run.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("frozen_ocean"),
				new ResourceLocation("frozen_river"), new ResourceLocation("windswept_hills"), new ResourceLocation("snowy_plains"),
				new ResourceLocation("ice_spikes"), new ResourceLocation("snowy_slopes"), new ResourceLocation("frozen_peaks"),
				new ResourceLocation("snowy_taiga"), new ResourceLocation("deep_frozen_ocean"), new ResourceLocation("snowy_beach"));
	/**
	 * Allowed dimension keys, tested on every placement.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public DeepslateChathilFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Reads the dimension key of the world's level and returns false without placing anything when
	 * that key is outside generate_dimensions. Otherwise the inherited ore generation runs and its
	 * result is returned.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateChathilFeatureRuleTest extends RuleTest {
		static final DeepslateChathilFeatureRuleTest INSTANCE = new DeepslateChathilFeatureRuleTest();
		private static final Codec<DeepslateChathilFeatureRuleTest> CODEC = Codec.unit(() -> DeepslateChathilFeatureRuleTest.INSTANCE);
		private static final RuleTestType<DeepslateChathilFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		/**
		 * Subscribed on the mod event bus. At common setup it registers CUSTOM_MATCH in
		 * Registry.f_122861_ under the deepslate_chathil_ore_match id.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:deepslate_chathil_ore_match"), CUSTOM_MATCH);
		}

		/**
		 * Left null until the first test, then set to a one-block list.
		 */
		private List<Block> base_blocks = null;

		/**
		 * True only if the block of the candidate state appears in base_blocks; the random source
		 * is ignored.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (this.base_blocks == null)
				this.base_blocks = List.of(Blocks.f_152550_);
			return this.base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
