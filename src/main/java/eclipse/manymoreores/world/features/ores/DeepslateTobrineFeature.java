/*
 * Places one kind of ore in generation: the feature runs only for the dimension key it holds, and
 * its nested rule test picks which existing blocks may be replaced. feature() must run first: it
 * creates the feature, builds CONFIGURED_FEATURE from an OreConfiguration (rule test, the
 * deepslate tobrine ore block's state, size 10) and then PLACED_FEATURE from that holder.
 * placedFeature() only returns the stored holder. The rule test's codec-backed type is registered
 * on the mod bus at common setup, apart from feature().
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

public class DeepslateTobrineFeature extends OreFeature {
	/**
	 * Left null until feature() runs; each call to it overwrites all three.
	 */
	public static DeepslateTobrineFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	public static Feature<?> feature() {
		FEATURE = new DeepslateTobrineFeature();
		// Registers under many_more_ores:deepslate_tobrine_ore with size 10; the ore block is
		// fetched through get() here, so it must exist by then.
		CONFIGURED_FEATURE=FeatureUtils.m_206488_("many_more_ores:deepslate_tobrine_ore", FEATURE, new OreConfiguration(DeepslateTobrineFeatureRuleTest.INSTANCE, ManyMoreOresModBlocks.DEEPSLATE_TOBRINE_ORE.get().m_49966_(), 10));
		// Wraps the configured holder above, so order matters; modifiers in list order:
		// CountPlacement given 15, InSquarePlacement, HeightRangePlacement between anchors from
		// -35 and 0, BiomeFilter.
		PLACED_FEATURE=PlacementUtils.m_206509_("many_more_ores:deepslate_tobrine_ore", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(15), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-35), VerticalAnchor.m_158922_(0)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	/**
	 * Returns null when feature() has not yet run.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}
	/**
	 * Holds three jungle biome ids; m_142674_ below does not consult them.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("bamboo_jungle"), new ResourceLocation("sparse_jungle"), new ResourceLocation("jungle"));
	/**
	 * The dimension set checked before each placement; it holds a single key.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);
	public DeepslateTobrineFeature() {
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
	 * The annotation lets Forge call init on the mod bus.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class DeepslateTobrineFeatureRuleTest extends RuleTest {
		static final DeepslateTobrineFeatureRuleTest INSTANCE = new DeepslateTobrineFeatureRuleTest();
		/**
		 * Unit codec: it carries nothing and always decodes to INSTANCE, keeping one rule test
		 * object.
		 */
		private static final Codec<DeepslateTobrineFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		/**
		 * Same object that init registers and m_7319_ returns, which keeps the reported type
		 * matching the registered one.
		 */
		private static final RuleTestType<DeepslateTobrineFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("many_more_ores:deepslate_tobrine_ore_match"), CUSTOM_MATCH);
		}
		/**
		 * Lazily set on the first test and kept afterwards.
		 */
		private List<Block> base_blocks = null;
		/**
		 * Accepts a position only when its block is the single listed block; random plays no part.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_152550_);
			return base_blocks.contains(blockAt.m_60734_());
		}
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
