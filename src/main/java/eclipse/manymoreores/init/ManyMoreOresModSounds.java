/*
 * Builds a table of the mod's sound events when the class loads, then registers each of them when
 * the sound-event registry event fires. A static block fills REGISTRY, keying each event by the
 * same many_more_ores location the event is created with. The handler walks that map, stamps each
 * event with its key as the registry name, and passes it to the registry. Whatever the map holds
 * when the event runs is what gets registered.
 */
package eclipse.manymoreores.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the mod bus because registry events are posted there rather than on the Forge bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ManyMoreOresModSounds {
	/**
	 * Public, mutable map shared with the handler. Because it is a HashMap, registration order
	 * does not follow the order of the put calls below, and putting the same key twice keeps only
	 * the later event.
	 */
	public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<>();
	static {
		// Every base name here has a matching _hit entry, 34 entries in all. Each key and its
		// event's own location are separate objects with equal namespace and path, so the map key
		// and the id the event ends up with agree.
		REGISTRY.put(new ResourceLocation("many_more_ores", "akril_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "akril_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "akril"), new SoundEvent(new ResourceLocation("many_more_ores", "akril")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "modrine"), new SoundEvent(new ResourceLocation("many_more_ores", "modrine")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "modrine_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "modrine_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "blaerium_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "blaerium_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "poble"), new SoundEvent(new ResourceLocation("many_more_ores", "poble")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "poble_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "poble_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "chathil"), new SoundEvent(new ResourceLocation("many_more_ores", "chathil")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "chathil_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "chathil_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "tobrine"), new SoundEvent(new ResourceLocation("many_more_ores", "tobrine")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "tobrine_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "tobrine_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "scalium"), new SoundEvent(new ResourceLocation("many_more_ores", "scalium")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "scalium_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "scalium_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "askium"), new SoundEvent(new ResourceLocation("many_more_ores", "askium")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "askium_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "askium_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "gaspium"), new SoundEvent(new ResourceLocation("many_more_ores", "gaspium")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "gaspium_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "gaspium_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "blaerium"), new SoundEvent(new ResourceLocation("many_more_ores", "blaerium")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "hocralt"), new SoundEvent(new ResourceLocation("many_more_ores", "hocralt")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "hocralt_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "hocralt_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "rothine"), new SoundEvent(new ResourceLocation("many_more_ores", "rothine")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "rothine_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "rothine_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "eskial"), new SoundEvent(new ResourceLocation("many_more_ores", "eskial")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "eskial_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "eskial_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "vupline"), new SoundEvent(new ResourceLocation("many_more_ores", "vupline")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "vupline_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "vupline_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "metal"), new SoundEvent(new ResourceLocation("many_more_ores", "metal")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "metal_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "metal_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "raw"), new SoundEvent(new ResourceLocation("many_more_ores", "raw")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "raw_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "raw_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "loscalt"), new SoundEvent(new ResourceLocation("many_more_ores", "loscalt")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "loscalt_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "loscalt_hit")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "poflese"), new SoundEvent(new ResourceLocation("many_more_ores", "poflese")));
		REGISTRY.put(new ResourceLocation("many_more_ores", "poflese_hit"), new SoundEvent(new ResourceLocation("many_more_ores", "poflese_hit")));
	}

	/**
	 * Handles the sound-event register event, whose registry is the one that accepts these
	 * entries.
	 */
	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// The loop only reads the map and never adds to it, so iterating while registering does
		// not disturb the iteration.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet()) {
			// setRegistryName returns the same event, so naming and registering happen in one
			// call. The map key becomes the registry id, so each sound is later found under
			// many_more_ores plus its name.
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
		}
	}
}
