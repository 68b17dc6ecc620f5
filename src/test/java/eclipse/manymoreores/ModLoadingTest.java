/*
 * Checks that loading constructs the mod and that each registry holds exactly the expected number
 * of many_more_ores entries.
 */
package eclipse.manymoreores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import eclipse.manymoreores.block.AskiumBlock;
import eclipse.manymoreores.init.ManyMoreOresModBlocks;

import local.standin.Launcher;
import net.minecraft.core.Registry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
	static long underMod(Registry<?> registry) {
		return registry.entries().keySet().stream().filter(id -> id.namespace().equals("many_more_ores")).count();
	}

	@Test
	void loadingRegistersEveryEntryUnderTheModsNamespace() throws Exception {
		assertInstanceOf(ManyMoreOresMod.class, Launcher.loadMods().get("many_more_ores"));
		assertInstanceOf(AskiumBlock.class, ManyMoreOresModBlocks.ASKIUM_ORE.get());
		// The 27 blocks are the twenty with their own class plus seven plain ones. The 37 items
		// are ten standalone items plus one block item per block.
		assertEquals(27, underMod(ForgeRegistries.BLOCKS));
		assertEquals(37, underMod(ForgeRegistries.ITEMS));
		assertEquals(21, underMod(ForgeRegistries.FEATURES));
		assertEquals(34, underMod(ForgeRegistries.SOUND_EVENTS));
		assertEquals(21, underMod(Registry.f_122861_));
	}
}
