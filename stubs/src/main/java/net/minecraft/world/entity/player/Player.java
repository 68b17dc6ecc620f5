// Stand-in for Minecraft, not the game.
package net.minecraft.world.entity.player;

public class Player {
	private final Inventory inventory = new Inventory();

	/** getInventory */
	public Inventory m_150109_() {
		return inventory;
	}
}
