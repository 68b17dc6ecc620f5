/*
 * Defines an ore feature that places vupline ore blocks, with a dimension check and its own
 * block-replacement rule. feature() must run first: it creates the instance and builds the
 * configured and placed holders into static fields, which placedFeature() then returns. Each
 * placement call checks the level's dimension against a fixed set before handing off to the parent
 * ore placement. The nested rule test accepts only blocks from a list it builds on first use, and
 * its type is registered during common setup.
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

public class VuplineOreFeature extends OreFeature {

	/**
	 * Set by feature(); stays null until then, as do the two holders below.
	 */
	public static VuplineOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	
	public static Feature<?> feature() {
		FEATURE = new VuplineOreFeature();
		// The ore configuration pairs the custom rule test, which decides which blocks may be
		// replaced, with a state of the vupline ore block and a size value of 5.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:vupline_ore", FEATURE, new OreConfiguration(VuplineOreFeatureRuleTest.INSTANCE, ManyMoreOresModBlocks.VUPLINE_ORE.get().m_49966_(), 5));
		// Placement modifiers apply in list order: a count of 5, an in-square spread, a height
		// range from anchor 25 to anchor 60, and then a biome filter.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:vupline_ore", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(5), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(25), VerticalAnchor.m_158922_(60)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		// Returns null if feature() has not run yet.
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Only dimension keys in this set pass the placement check; any other level returns false
	 * without placing blocks.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46430_);

	public VuplineOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// Only place the ore in the allowed dimensions
		if (!this.generate_dimensions.contains(world.m_6018_().m_46472_())) {
			return false;
		} else {
			// Delegating keeps the standard ore placement, using this feature's configuration.
			return super.m_142674_(context);
		}
	}

	// Rule test that lets the ore replace only the listed base blocks
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class VuplineOreFeatureRuleTest extends RuleTest {
		/**
		 * Single shared instance; the codec always yields it, so the rule test carries no
		 * serialized fields.
		 */
		static final VuplineOreFeatureRuleTest INSTANCE = new VuplineOreFeatureRuleTest();
		private static final Codec<VuplineOreFeatureRuleTest> CODEC = Codec.unit(() -> {
			return INSTANCE;
		});
		private static final RuleTestType<VuplineOreFeatureRuleTest> CUSTOM_MATCH = () -> {
			return CODEC;
		};

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs on the mod event bus during common setup and registers CUSTOM_MATCH under the
			// name vupline_ore_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:vupline_ore_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		public boolean m_7715_(BlockState blockAt, Random random) {
			if (this.base_blocks == null) {
				// The list is built on the first test and then reused for every later check.
				this.base_blocks = List.of(Blocks.f_50259_);
			}
			// Compares the state's block, so every state of a listed block matches; random is not
			// used.
			return this.base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			// Returns the same type that init registers, which links this rule test to its codec.
			return CUSTOM_MATCH;
		}
	}
}
