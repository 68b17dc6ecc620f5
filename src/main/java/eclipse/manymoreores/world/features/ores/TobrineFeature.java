/*
 * Places veins of the TOBRINE_ORE block and builds the configured and placed forms of the feature.
 * Calling feature() creates the instance and stores both holders in static fields, so
 * placedFeature() gives null until then. Generation goes through m_142674_, which cancels a
 * placement whose level key is not in generate_dimensions and otherwise defers to OreFeature. The
 * nested rule test allows replacement of four listed blocks, and its type is registered during
 * common setup on the mod bus.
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

public class TobrineFeature extends OreFeature {
	/**
	 * Null until feature() assigns them, and reassigned on every call.
	 */
	public static TobrineFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new TobrineFeature();

		// Uses vein size 10, targets the nested rule test, and places the default-style state from
		// m_49966_ on TOBRINE_ORE.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:tobrine_ore", FEATURE, new OreConfiguration(TobrineFeatureRuleTest.INSTANCE, ManyMoreOresModBlocks.TOBRINE_ORE.get().m_49966_(), 10));

		// CountPlacement with 15, InSquarePlacement, HeightRangePlacement between anchors built
		// from 35 and 55, and BiomeFilter, applied in list order. This is the narrowest height
		// band of these features.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:tobrine_ore", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(15), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(35), VerticalAnchor.m_158922_(55)), BiomeFilter.m_191561_()));

		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Holds three biome ids; this class itself never reads it.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("bamboo_jungle"), new ResourceLocation("sparse_jungle"), new ResourceLocation("jungle"));
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public TobrineFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * A false result means nothing was placed, and that is the outcome whenever the level's key is
	 * missing from generate_dimensions.
	 */
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	/**
	 * This rule test will trigger (return true) only for the blocks listed in base_blocks.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TobrineFeatureRuleTest extends RuleTest {
		static final TobrineFeatureRuleTest INSTANCE = new TobrineFeatureRuleTest();
		/**
		 * Decoding needs no data and always resolves to the shared INSTANCE.
		 */
		private static final Codec<TobrineFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<TobrineFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Puts CUSTOM_MATCH into Registry.f_122861_ under many_more_ores:tobrine_ore_match
			// once the mod bus delivers FMLCommonSetupEvent.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:tobrine_ore_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * On the first call the four-block list is created and then kept. The block of the state,
		 * from m_60734_, must equal one of those entries, and the random source is unused; any
		 * other block yields false.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_);
			return base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
