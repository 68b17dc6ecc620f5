/*
 * Generates the deepslate blaerium ore block and builds its configured and placed feature holders.
 * feature() makes the feature instance, attaches an ore configuration that replaces only what the
 * nested rule test accepts, and then adds placement modifiers. placedFeature() returns that last
 * holder, so it depends on feature() having been called. When generation places the feature, the
 * override first checks the level's dimension key against generate_dimensions and only then hands
 * off to the inherited ore placement. The rule test type is registered on the mod bus during
 * common setup.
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

public class DeepslateBlaeriumOreFeature extends OreFeature {
	public static DeepslateBlaeriumOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	/**
	 * Order matters here: FEATURE feeds CONFIGURED_FEATURE, which in turn feeds PLACED_FEATURE.
	 */
	public static Feature<?> feature() {
		FEATURE = new DeepslateBlaeriumOreFeature();
		// The ore block's default state fills veins of size 3, limited to blocks that INSTANCE
		// accepts.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:deepslate_blaerium_ore", FEATURE, new OreConfiguration(
					DeepslateBlaeriumOreFeatureRuleTest.INSTANCE,
					ManyMoreOresModBlocks.DEEPSLATE_BLAERIUM_ORE.get().m_49966_(), 3));
		// Gives 4 attempts per chunk, each moved within the chunk square, given a height between
		// the anchors from -60 and -40, and kept only if the biome filter passes.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:deepslate_blaerium_ore", CONFIGURED_FEATURE,
					List.of(CountPlacement.m_191628_(4), InSquarePlacement.m_191715_(),
								HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-60), VerticalAnchor.m_158922_(-40)),
								BiomeFilter.m_191561_()));
		return FEATURE;
	}
	/**
	 * Null before feature() runs.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("badlands"),
				new ResourceLocation("wooded_badlands"), new ResourceLocation("eroded_badlands"));
	/**
	 * Allowed dimension keys, which are checked on each call to place.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public DeepslateBlaeriumOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * If the world's level is in a dimension missing from generate_dimensions, the method returns
	 * false without placing anything. Otherwise the result comes from OreFeature's own placement.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateBlaeriumOreFeatureRuleTest extends RuleTest {
		static final DeepslateBlaeriumOreFeatureRuleTest INSTANCE = new DeepslateBlaeriumOreFeatureRuleTest();
		private static final Codec<DeepslateBlaeriumOreFeatureRuleTest> CODEC = Codec
					.unit(() -> DeepslateBlaeriumOreFeatureRuleTest.INSTANCE);
		private static final RuleTestType<DeepslateBlaeriumOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		/**
		 * Runs once at common setup through the mod event bus and registers CUSTOM_MATCH under the
		 * deepslate_blaerium_ore_match id in Registry.f_122861_.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:deepslate_blaerium_ore_match"), CUSTOM_MATCH);
		}

		/**
		 * Built lazily on the first match call.
		 */
		private List<Block> base_blocks = null;

		/**
		 * Accepts a state only when its block is the one listed in base_blocks; the random
		 * argument plays no part.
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
