/*
 * Registers the mod's ore world-generation features and adds their placed forms to biomes as those
 * biomes load. Each constant below calls register. That call queues the feature supplier on the
 * deferred register and records a FeatureRegistration holding the generation stage, an optional
 * biome filter and a supplier for the placed feature. Later, each biome-loading event walks the
 * recorded list and appends every matching placed feature to that biome's generation settings. The
 * list is shared static state: it is filled during class initialisation and afterwards only read
 * by the event handler.
 */
package eclipse.manymoreores.init;

import eclipse.manymoreores.world.features.ores.AkrilFeature;
import eclipse.manymoreores.world.features.ores.AskiumFeature;
import eclipse.manymoreores.world.features.ores.BlaeriumFeature;
import eclipse.manymoreores.world.features.ores.ChathilFeature;
import eclipse.manymoreores.world.features.ores.DeepslateAskiumOreFeature;
import eclipse.manymoreores.world.features.ores.DeepslateBlaeriumOreFeature;
import eclipse.manymoreores.world.features.ores.DeepslateChathilFeature;
import eclipse.manymoreores.world.features.ores.DeepslateGaspiumOreFeature;
import eclipse.manymoreores.world.features.ores.DeepslateModrineFeature;
import eclipse.manymoreores.world.features.ores.DeepslateTobrineFeature;
import eclipse.manymoreores.world.features.ores.EskialOreFeature;
import eclipse.manymoreores.world.features.ores.GaspiumFeature;
import eclipse.manymoreores.world.features.ores.HocraltOreFeature;
import eclipse.manymoreores.world.features.ores.LoscaltOreFeature;
import eclipse.manymoreores.world.features.ores.ModrineFeature;
import eclipse.manymoreores.world.features.ores.PobleOreFeature;
import eclipse.manymoreores.world.features.ores.PofleseOreFeature;
import eclipse.manymoreores.world.features.ores.RothineFeature;
import eclipse.manymoreores.world.features.ores.ScaliumOreFeature;
import eclipse.manymoreores.world.features.ores.TobrineFeature;
import eclipse.manymoreores.world.features.ores.VuplineOreFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * With no bus given, this subscribes on the Forge event bus, which is where BiomeLoadingEvent is
 * posted; the static handler below is found through this annotation.
 */
@Mod.EventBusSubscriber
public class ManyMoreOresModFeatures {
	/**
	 * Features are registered under the many_more_ores namespace. The RegistryObject fields below
	 * resolve to live features only after the feature registry event has run.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "many_more_ores");
	/**
	 * This must be declared and initialised above the feature constants. Static fields initialise
	 * in text order, so a list declared later would still be null when register adds to it, and
	 * class loading would fail.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();

	/**
	 * Each constant pairs a registry name with a feature factory and a registration for the
	 * underground-ores stage. Passing method references means neither the feature nor the placed
	 * feature is obtained until the registry or biome event asks for it.
	 */
	public static final RegistryObject<Feature<?>> CHATHIL_ORE = register("chathil_ore", ChathilFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, ChathilFeature.GENERATE_BIOMES, ChathilFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TOBRINE_ORE = register("tobrine_ore", TobrineFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, TobrineFeature.GENERATE_BIOMES, TobrineFeature::placedFeature));
	public static final RegistryObject<Feature<?>> GASPIUM_ORE = register("gaspium_ore", GaspiumFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, GaspiumFeature.GENERATE_BIOMES, GaspiumFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ASKIUM_ORE = register("askium_ore", AskiumFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, AskiumFeature.GENERATE_BIOMES, AskiumFeature::placedFeature));
	public static final RegistryObject<Feature<?>> BLAERIUM_ORE = register("blaerium_ore", BlaeriumFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, BlaeriumFeature.GENERATE_BIOMES, BlaeriumFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MODRINE_ORE = register("modrine_ore", ModrineFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, ModrineFeature.GENERATE_BIOMES, ModrineFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ROTHINE = register("rothine", RothineFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, RothineFeature.GENERATE_BIOMES, RothineFeature::placedFeature));
	public static final RegistryObject<Feature<?>> HOCRALT_ORE = register("hocralt_ore", HocraltOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, HocraltOreFeature.GENERATE_BIOMES, HocraltOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ESKIAL_ORE = register("eskial_ore", EskialOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, EskialOreFeature.GENERATE_BIOMES, EskialOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> LOSCALT_ORE = register("loscalt_ore", LoscaltOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, LoscaltOreFeature.GENERATE_BIOMES, LoscaltOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> POFLESE_ORE = register("poflese_ore", PofleseOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, PofleseOreFeature.GENERATE_BIOMES, PofleseOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> AKRIL = register("akril", AkrilFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, AkrilFeature.GENERATE_BIOMES, AkrilFeature::placedFeature));
	public static final RegistryObject<Feature<?>> SCALIUM_ORE = register("scalium_ore", ScaliumOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, ScaliumOreFeature.GENERATE_BIOMES, ScaliumOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> VUPLINE_ORE = register("vupline_ore", VuplineOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, VuplineOreFeature.GENERATE_BIOMES, VuplineOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> POBLE = register("poble", PobleOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, PobleOreFeature.GENERATE_BIOMES, PobleOreFeature::placedFeature));
	/**
	 * The deepslate entries follow the same pattern. Because they are recorded after the stone
	 * variants, they are appended after them in a biome's underground-ores list.
	 */
	public static final RegistryObject<Feature<?>> DEEPSLATE_CHATHIL_ORE = register("deepslate_chathil_ore", DeepslateChathilFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateChathilFeature.GENERATE_BIOMES, DeepslateChathilFeature::placedFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_TOBRINE_ORE = register("deepslate_tobrine_ore", DeepslateTobrineFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateTobrineFeature.GENERATE_BIOMES, DeepslateTobrineFeature::placedFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_GASPIUM_ORE = register("deepslate_gaspium_ore", DeepslateGaspiumOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateGaspiumOreFeature.GENERATE_BIOMES, DeepslateGaspiumOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_ASKIUM_ORE = register("deepslate_askium_ore", DeepslateAskiumOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateAskiumOreFeature.GENERATE_BIOMES, DeepslateAskiumOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_BLAERIUM_ORE = register("deepslate_blaerium_ore", DeepslateBlaeriumOreFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateBlaeriumOreFeature.GENERATE_BIOMES, DeepslateBlaeriumOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> DEEPSLATE_MODRINE_ORE = register("deepslate_modrine_ore", DeepslateModrineFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, DeepslateModrineFeature.GENERATE_BIOMES, DeepslateModrineFeature::placedFeature));

	/**
	 * Records the placement data first, then hands the supplier to the deferred register. The
	 * returned RegistryObject is a handle whose value fills in later; it is not the feature
	 * itself.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);

		return REGISTRY.register(registryname, feature);
	}

	/**
	 * Runs once for each biome as it loads and checks every recorded registration against that
	 * biome.
	 */
	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
			// A null biome set means no filter, so the feature goes into every biome. Otherwise
			// the biome's id must be in the set, compared by ResourceLocation equality, or the
			// entry is skipped.
			if (registration.biomes() != null && !registration.biomes().contains(event.getName()))
				continue;

			// The placed-feature supplier is called here, once per matching biome, and the holder
			// it returns is appended to the list for the recorded stage. An entry's position in
			// FEATURE_REGISTRATIONS decides its order in that list.
			event.getGeneration().getFeatures(registration.stage()).add(registration.placedFeature().get());
		}
	}

	/**
	 * Bundles where a feature generates: the decoration stage, the allowed biome ids (null meaning
	 * all biomes) and a supplier, so the placed-feature holder is fetched only while a biome is
	 * loading rather than at class initialisation.
	 */
	private record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes, Supplier<Holder<PlacedFeature>> placedFeature) {
	}
}
