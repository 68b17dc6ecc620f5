// Stand-in for Minecraft, not the game.
package net.minecraft.world.level.material;

public final class Material {
	public static final Material AIR = new Material();
	/** STONE */
	public static final Material f_76278_ = new Material();
	/** METAL */
	public static final Material f_76279_ = new Material();

	private Material() {
	}
}
