// Stand-in for Minecraft, not the game.
package net.minecraft.world.item;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);

	private final Item item;
	private final int count;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	/** getItem */
	public Item m_41720_() {
		// EMPTY gives null here, while the game returns air for any empty stack.
		return item;
	}

	public int getCount() {
		return count;
	}
}
