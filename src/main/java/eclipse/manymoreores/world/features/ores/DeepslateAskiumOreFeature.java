/*
 * Generates the deepslate askium ore block in veins and builds the configured and placed forms of
 * that feature. feature() creates the single feature instance, pairs it with an ore configuration
 * whose replace rule is the nested rule test, and then wraps that in placement modifiers.
 * placedFeature() only hands back the last result, so feature() has to run first. During
 * generation, the overridden place method passes work to the inherited ore logic only when the
 * level's dimension key is in generate_dimensions. The nested rule test is registered during
 * common setup, and it lets the ore replace only one listed base block.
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

public class DeepslateAskiumOreFeature extends OreFeature {
	public static DeepslateAskiumOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	/**
	 * The three statics are assigned in dependency order: the configured holder needs FEATURE, and
	 * the placed holder needs CONFIGURED_FEATURE.
	 */
	public static Feature<?> feature() {
		FEATURE = new DeepslateAskiumOreFeature();
		// Each vein uses the ore block's default state with size 3, and it replaces only blocks
		// that INSTANCE's test accepts.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:deepslate_askium_ore", FEATURE, new OreConfiguration(
					DeepslateAskiumOreFeatureRuleTest.INSTANCE,
					ManyMoreOresModBlocks.DEEPSLATE_ASKIUM_ORE.get().m_49966_(), 3));
		// Per chunk there are 2 attempts. Each is spread within the chunk square, given a height
		// between the anchors built from -59 and -50, and dropped unless the biome filter passes.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:deepslate_askium_ore", CONFIGURED_FEATURE,
					List.of(CountPlacement.m_191628_(2), InSquarePlacement.m_191715_(),
								HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-59), VerticalAnchor.m_158922_(-50)),
								BiomeFilter.m_191561_()));
		return FEATURE;
	}
	/**
	 * Returns null until feature() has run.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("windswept_hills"), new ResourceLocation("taiga"),
				new ResourceLocation("windswept_gravelly_hills"), new ResourceLocation("snowy_taiga"));
	/**
	 * Dimension keys in which placement may go ahead; it is read on every placement call.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public DeepslateAskiumOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Takes the level behind the generation world and checks its dimension key. Outside the
	 * allowed set nothing is placed and the method returns false; otherwise the inherited ore
	 * placement decides the result.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateAskiumOreFeatureRuleTest extends RuleTest {
		static final DeepslateAskiumOreFeatureRuleTest INSTANCE = new DeepslateAskiumOreFeatureRuleTest();
		private static final Codec<DeepslateAskiumOreFeatureRuleTest> CODEC = Codec
					.unit(() -> DeepslateAskiumOreFeatureRuleTest.INSTANCE);
		private static final RuleTestType<DeepslateAskiumOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		/**
		 * Fired on the mod event bus at common setup, it registers CUSTOM_MATCH under the
		 * deepslate_askium_ore_match id in Registry.f_122861_.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:deepslate_askium_ore_match"), CUSTOM_MATCH);
		}

		/**
		 * Filled on the first test rather than at construction, with one block.
		 */
		private List<Block> base_blocks = null;

		/**
		 * Matches only when the tested state's block is in base_blocks; the random source is not
		 * used.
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
