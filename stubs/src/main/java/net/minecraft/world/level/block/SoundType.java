// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
	private final List<Supplier<SoundEvent>> sounds;

	/** The break, step, place, hit and fall sounds, in that order. */
	protected SoundType(float volume, float pitch, List<Supplier<SoundEvent>> sounds) {
		// Volume and pitch are dropped here; Minecraft keeps them.
		this.sounds = sounds;
	}

	public List<SoundEvent> getSounds() {
		return sounds.stream().map(Supplier::get).toList();
	}
}
