// Stand-in for Minecraft, not the game.
package net.minecraft.resources;

/**
 * The game's key also names its registry; this one keeps only the location.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
