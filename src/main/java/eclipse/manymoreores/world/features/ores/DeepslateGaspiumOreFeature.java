/*
 * Sets up generation of the deepslate gaspium ore block and its configured and placed feature
 * holders. feature() creates the feature, configures it with an ore configuration that replaces
 * only blocks accepted by the nested rule test, and then attaches placement modifiers.
 * placedFeature() returns the stored placed holder, so it is only usable after feature(). During
 * placement, the override checks the level's dimension key against generate_dimensions before
 * letting OreFeature place the vein. The nested rule test type is registered at common setup
 * through the mod event bus.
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

public class DeepslateGaspiumOreFeature extends OreFeature {
	public static DeepslateGaspiumOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	/**
	 * Sets FEATURE, CONFIGURED_FEATURE and PLACED_FEATURE in that order, since each later holder
	 * wraps the earlier one.
	 */
	public static Feature<?> feature() {
		FEATURE = new DeepslateGaspiumOreFeature();
		// Veins of size 4 use the ore block's default state and can only replace blocks that
		// INSTANCE's test matches.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:deepslate_gaspium_ore", FEATURE, new OreConfiguration(
					DeepslateGaspiumOreFeatureRuleTest.INSTANCE,
					ManyMoreOresModBlocks.DEEPSLATE_GASPIUM_ORE.get().m_49966_(), 4));
		// Makes 4 attempts per chunk, each spread inside the chunk square, given a height between
		// the anchors from -64 and -40, and filtered by biome.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:deepslate_gaspium_ore", CONFIGURED_FEATURE,
					List.of(CountPlacement.m_191628_(4), InSquarePlacement.m_191715_(),
								HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(-40)),
								BiomeFilter.m_191561_()));
		return FEATURE;
	}
	/**
	 * Stays null until feature() is called.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Allowed dimension keys, which every placement call compares against.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public DeepslateGaspiumOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Returns false and places nothing when the world's level belongs to a dimension outside
	 * generate_dimensions. Otherwise it returns whatever the inherited ore placement yields.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateGaspiumOreFeatureRuleTest extends RuleTest {
		static final DeepslateGaspiumOreFeatureRuleTest INSTANCE = new DeepslateGaspiumOreFeatureRuleTest();
		private static final Codec<DeepslateGaspiumOreFeatureRuleTest> CODEC = Codec
					.unit(() -> DeepslateGaspiumOreFeatureRuleTest.INSTANCE);
		private static final RuleTestType<DeepslateGaspiumOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		/**
		 * Runs at common setup on the mod event bus and adds CUSTOM_MATCH to Registry.f_122861_
		 * under the deepslate_gaspium_ore_match id.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:deepslate_gaspium_ore_match"), CUSTOM_MATCH);
		}

		/**
		 * Created on the first test call, as a list of one block.
		 */
		private List<Block> base_blocks = null;

		/**
		 * Matches only when the candidate state's block is contained in base_blocks; the random
		 * source is never read.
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
