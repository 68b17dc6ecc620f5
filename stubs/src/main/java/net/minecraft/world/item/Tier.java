// Stand-in for Minecraft, not the game.
package net.minecraft.world.item;

public interface Tier {
	/** getLevel: 0 wood or gold, 1 stone, 2 iron, 3 diamond, 4 netherite. */
	int m_6604_();
}
