/*
 * Checks sounds in both directions. Each sound that a mod block's default state plays must be a
 * registered sound event. Each mod sound event must have an entry in sounds.json, and every file
 * listed there must exist as an .ogg resource.
 */
package eclipse.manymoreores;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import local.standin.Launcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class SoundsTest {
	@Test
	void everySoundOfTheModIsRegisteredAndDefinedWithItsFile() throws Exception {
		Launcher.loadMods();
		ClassLoader loader = getClass().getClassLoader();
		JsonObject sounds;
		// If sounds.json is missing, getResourceAsStream gives null and the InputStreamReader
		// constructor throws, so the test errors out instead of failing an assertion.
		try (InputStreamReader reader = new InputStreamReader(loader.getResourceAsStream("assets/many_more_ores/sounds.json"), StandardCharsets.UTF_8)) {
			sounds = JsonParser.parseReader(reader).getAsJsonObject();
		}
		for (Map.Entry<ResourceLocation, Block> block : ForgeRegistries.BLOCKS.entries().entrySet()) {
			if (!block.getKey().namespace().equals("many_more_ores") || block.getValue().getSoundType(block.getValue().m_49966_()) == null)
				continue;
			for (SoundEvent sound : block.getValue().getSoundType(block.getValue().m_49966_()).getSounds())
				assertNotNull(ForgeRegistries.SOUND_EVENTS.get(sound.getLocation()), () -> block.getKey() + " plays " + sound.getLocation());
		}
		for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.entries().keySet()) {
			if (!id.namespace().equals("many_more_ores"))
				continue;
			assertTrue(sounds.has(id.path()), id::toString);
			for (JsonElement file : sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds")) {
				// Each entry must be a plain string. Without a colon it falls in the minecraft
				// namespace, so "x" is looked for at assets/minecraft/sounds/x.ogg and "a:b" at
				// assets/a/sounds/b.ogg.
				ResourceLocation name = new ResourceLocation(file.getAsString());
				assertNotNull(loader.getResource("assets/" + name.namespace() + "/sounds/" + name.path() + ".ogg"), name::toString);
			}
		}
	}
}
