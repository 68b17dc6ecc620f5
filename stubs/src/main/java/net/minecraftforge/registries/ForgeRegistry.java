// Stand-in for Forge, not Forge itself.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/** A registry of named entries that fills on its RegistryEvent.Register. */
public class ForgeRegistry<V extends ForgeRegistryEntry<V>> extends Registry<V> {
	public void register(V value) {
		ResourceLocation name = value.getRegistryName();
		if (name == null)
			throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
		Registry.m_122965_(this, name, value);
	}
}
