/*
 * Sets up world generation for modrine ore. feature() makes the single instance and stores it with
 * its configured and placed holders, which placedFeature() returns afterwards. The placement
 * override stops at once unless the current level key is in generate_dimensions, and otherwise
 * lets OreFeature place the vein. A nested rule test limits replacement to four listed blocks. Its
 * type is handed to the registry on common setup as many_more_ores:modrine_ore_match, and the same
 * type object comes back from m_7319_.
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

public class ModrineFeature extends OreFeature {
	/**
	 * Null until feature() is called. This field and the two holders are overwritten together on
	 * every call to feature().
	 */
	public static ModrineFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new ModrineFeature();
		// Combines the feature, the local rule test as its target, the state from m_49966_ on the
		// modrine block, and a vein size of 9, under many_more_ores:modrine_ore. The block
		// supplier must be ready when this runs.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("many_more_ores:modrine_ore", FEATURE,
				new OreConfiguration(ModrineFeatureRuleTest.INSTANCE,
						ManyMoreOresModBlocks.MODRINE_ORE.get().m_49966_(), 9));
		// Placement steps run in order: a count of 28, a square spread, a height range between
		// anchors built from 0 and 60, and a biome filter.
		PLACED_FEATURE = PlacementUtils.m_206509_("many_more_ores:modrine_ore", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(28), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(60)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Returns whatever feature() last stored, or null before the first call.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * An unmodifiable set of three biome ids: savanna_plateau, savanna and windswept_savanna.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("savanna_plateau"),
			new ResourceLocation("savanna"), new ResourceLocation("windswept_savanna"));
	/**
	 * Accepts only the key Level.f_46428_, unlike some sibling ore features that use a different
	 * key.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public ModrineFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Looks up the level key through the context's world. If the key is missing from
	 * generate_dimensions the method returns false, so all 28 counted attempts in such a level
	 * place nothing. Otherwise it delegates to OreFeature.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!this.generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	/**
	 * A stateless rule test with one shared INSTANCE. It is registered through the static init
	 * method on the mod event bus.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ModrineFeatureRuleTest extends RuleTest {
		static final ModrineFeatureRuleTest INSTANCE = new ModrineFeatureRuleTest();

		/**
		 * A unit codec with no fields, which decodes straight back to INSTANCE.
		 */
		private static final Codec<ModrineFeatureRuleTest> CODEC = Codec.unit(() -> {
			return INSTANCE;
		});

		private static final RuleTestType<ModrineFeatureRuleTest> CUSTOM_MATCH = () -> {
			return CODEC;
		};

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs on common setup and hands CUSTOM_MATCH to the registry under
			// many_more_ores:modrine_ore_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:modrine_ore_match"),
					CUSTOM_MATCH);
		}

		/**
		 * Stays null until the first match call fills it, then it is reused.
		 */
		private List<Block> base_blocks = null;

		/**
		 * Returns true only when the block of blockAt is one of the four listed blocks, and the
		 * random source plays no part. A state whose block is not listed, for example, gets false
		 * and stays as it is.
		 */
		@Override
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_);
			return base_blocks.contains(blockAt.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
