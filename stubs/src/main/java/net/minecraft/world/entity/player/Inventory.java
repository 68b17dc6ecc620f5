// Stand-in for Minecraft, not the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	/** The hotbar slot in the main hand. */
	public int selected;

	/** getSelected */
	public ItemStack m_36056_() {
		// No hotbar check here; Minecraft gives EMPTY when selected is outside 0 to 8.
		return items.get(selected);
	}
}
