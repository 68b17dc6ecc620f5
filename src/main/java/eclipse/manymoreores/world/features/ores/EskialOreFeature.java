/*
 * Places Eskial ore for one dimension key only, replacing just the blocks its nested rule test
 * accepts. feature() creates the feature and then, in order, CONFIGURED_FEATURE (rule test, Eskial
 * ore block's state, size 7) and PLACED_FEATURE built on it. placedFeature() returns that stored
 * holder and so yields null before feature() runs. The rule test's type is registered on the mod
 * event bus at common setup under its own id.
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

public class EskialOreFeature extends OreFeature {
	/**
	 * All three statics start null and are reassigned by every feature() call.
	 */
	public static EskialOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	public static Feature<?> feature() {
		FEATURE = new EskialOreFeature();
		// Configured under many_more_ores:eskial_ore with size 7; ESKIAL_ORE.get() must resolve
		// when this runs.
		CONFIGURED_FEATURE=FeatureUtils.m_206488_("many_more_ores:eskial_ore", FEATURE, new OreConfiguration(EskialOreFeatureRuleTest.INSTANCE, ManyMoreOresModBlocks.ESKIAL_ORE.get().m_49966_(), 7));
		// Built from the holder above; modifiers run in list order: CountPlacement given 7,
		// InSquarePlacement, HeightRangePlacement between anchors from 0 and 25, then BiomeFilter.
		PLACED_FEATURE=PlacementUtils.m_206509_("many_more_ores:eskial_ore", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(7), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(25)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	/**
	 * Null until feature() has populated PLACED_FEATURE.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}
	/**
	 * A single biome id; the override below tests only the dimension key.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("soul_sand_valley"));
	/**
	 * Differs from the other ore features' key: the only key this feature accepts.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);
	public EskialOreFeature() {
		super(OreConfiguration.f_67837_);
	}
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;

		return super.m_142674_(context);

	}
	/**
	 * Annotation hooks the static init method onto the mod event bus.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class EskialOreFeatureRuleTest extends RuleTest {
		static final EskialOreFeatureRuleTest INSTANCE = new EskialOreFeatureRuleTest();
		/**
		 * Unit codec: no fields are stored, and decoding always gives INSTANCE back.
		 */
		private static final Codec<EskialOreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		/**
		 * Returned by m_7319_ and registered by init, so both refer to one type object.
		 */
		private static final RuleTestType<EskialOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:eskial_ore_match"), CUSTOM_MATCH);
		}
		/**
		 * Created on the first test call and reused thereafter.
		 */
		private List<Block> base_blocks = null;
		/**
		 * True when blockAt's block equals any of the three listed blocks; random is unused, so
		 * repeated calls agree.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50134_, Blocks.f_50137_, Blocks.f_50730_);
			return base_blocks.contains(blockAt.m_60734_());
		}
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
