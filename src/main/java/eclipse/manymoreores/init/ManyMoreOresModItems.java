/*
 * Declares the mod's item register: ten standalone items, which are the things the ores drop, and
 * one BlockItem for each of the 27 blocks in ManyMoreOresModBlocks, 37 entries in all, as
 * ModLoadingTest counts. As with the blocks, nothing is built at class initialisation; every entry
 * is a supplier run during the Item registry event. Block items look their block up inside that
 * supplier. This works because Launcher.loadMods, like Forge, fires the Block event before the
 * Item event, so every block RegistryObject is already filled.
 */
package eclipse.manymoreores.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The items the ore blocks drop, and the item of each block under the block's own name.
 */
public class ManyMoreOresModItems {
	/**
	 * This is declared first for the same reason as in ManyMoreOresModBlocks: every later
	 * initialiser, including those that go through block(), calls REGISTRY.register while the
	 * class is being initialised.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "many_more_ores");
	/**
	 * MiningTest expects modrine ore, broken with a tier-one pickaxe, to drop one stack of three
	 * of this item rather than a raw_ item.
	 */
	public static final RegistryObject<Item> MODRINE = REGISTRY.register("modrine", () -> new Item(new Item.Properties()));
	/**
	 * The raw_ items are single drops. MiningTest expects askium ore to give exactly one
	 * raw_askium for a tier-four pickaxe and nothing for tier three.
	 */
	public static final RegistryObject<Item> RAW_ASKIUM = REGISTRY.register("raw_askium", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RAW_CHATHIL = REGISTRY.register("raw_chathil", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RAW_ESKIAL = REGISTRY.register("raw_eskial", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RAW_GASPIUM = REGISTRY.register("raw_gaspium", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RAW_HOCRALT = REGISTRY.register("raw_hocralt", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RAW_POFLESE = REGISTRY.register("raw_poflese", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RAW_SCALIUM = REGISTRY.register("raw_scalium", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RAW_TOBRINE = REGISTRY.register("raw_tobrine", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RAW_VUPLINE = REGISTRY.register("raw_vupline", () -> new Item(new Item.Properties()));
	/**
	 * The name string is passed separately from the block, so it has to be typed to match the
	 * block's own name for the item and the block to share an id such as
	 * many_more_ores:askium_ore.
	 */
	public static final RegistryObject<Item> ASKIUM_ORE = block("askium_ore", ManyMoreOresModBlocks.ASKIUM_ORE);
	public static final RegistryObject<Item> CHATHIL_ORE = block("chathil_ore", ManyMoreOresModBlocks.CHATHIL_ORE);
	public static final RegistryObject<Item> GASPIUM_ORE = block("gaspium_ore", ManyMoreOresModBlocks.GASPIUM_ORE);
	public static final RegistryObject<Item> MODRINE_ORE = block("modrine_ore", ManyMoreOresModBlocks.MODRINE_ORE);
	public static final RegistryObject<Item> TOBRINE_ORE = block("tobrine_ore", ManyMoreOresModBlocks.TOBRINE_ORE);
	public static final RegistryObject<Item> ESKIAL_ORE = block("eskial_ore", ManyMoreOresModBlocks.ESKIAL_ORE);
	public static final RegistryObject<Item> HOCRALT_ORE = block("hocralt_ore", ManyMoreOresModBlocks.HOCRALT_ORE);
	public static final RegistryObject<Item> POFLESE_ORE = block("poflese_ore", ManyMoreOresModBlocks.POFLESE_ORE);
	public static final RegistryObject<Item> SCALIUM_ORE = block("scalium_ore", ManyMoreOresModBlocks.SCALIUM_ORE);
	public static final RegistryObject<Item> VUPLINE_ORE = block("vupline_ore", ManyMoreOresModBlocks.VUPLINE_ORE);
	public static final RegistryObject<Item> DEEPSLATE_ASKIUM_ORE = block("deepslate_askium_ore", ManyMoreOresModBlocks.DEEPSLATE_ASKIUM_ORE);
	public static final RegistryObject<Item> DEEPSLATE_CHATHIL_ORE = block("deepslate_chathil_ore", ManyMoreOresModBlocks.DEEPSLATE_CHATHIL_ORE);
	public static final RegistryObject<Item> DEEPSLATE_MODRINE_ORE = block("deepslate_modrine_ore", ManyMoreOresModBlocks.DEEPSLATE_MODRINE_ORE);
	public static final RegistryObject<Item> DEEPSLATE_TOBRINE_ORE = block("deepslate_tobrine_ore", ManyMoreOresModBlocks.DEEPSLATE_TOBRINE_ORE);
	public static final RegistryObject<Item> BLOCK_OF_ASKIUM = block("block_of_askium", ManyMoreOresModBlocks.BLOCK_OF_ASKIUM);
	public static final RegistryObject<Item> BLOCK_OF_BLAERIUM = block("block_of_blaerium", ManyMoreOresModBlocks.BLOCK_OF_BLAERIUM);
	public static final RegistryObject<Item> BLOCK_OF_CHATHIL = block("block_of_chathil", ManyMoreOresModBlocks.BLOCK_OF_CHATHIL);
	public static final RegistryObject<Item> BLOCK_OF_GASPIUM = block("block_of_gaspium", ManyMoreOresModBlocks.BLOCK_OF_GASPIUM);
	public static final RegistryObject<Item> BLOCK_OF_MODRINE = block("block_of_modrine", ManyMoreOresModBlocks.BLOCK_OF_MODRINE);
	public static final RegistryObject<Item> BLOCK_OF_TOBRINE = block("block_of_tobrine", ManyMoreOresModBlocks.BLOCK_OF_TOBRINE);
	public static final RegistryObject<Item> AKRIL = block("akril", ManyMoreOresModBlocks.AKRIL);
	public static final RegistryObject<Item> BLAERIUM_ORE = block("blaerium_ore", ManyMoreOresModBlocks.BLAERIUM_ORE);
	public static final RegistryObject<Item> DEEPSLATE_BLAERIUM_ORE = block("deepslate_blaerium_ore", ManyMoreOresModBlocks.DEEPSLATE_BLAERIUM_ORE);
	public static final RegistryObject<Item> DEEPSLATE_GASPIUM_ORE = block("deepslate_gaspium_ore", ManyMoreOresModBlocks.DEEPSLATE_GASPIUM_ORE);
	public static final RegistryObject<Item> LOSCALT_ORE = block("loscalt_ore", ManyMoreOresModBlocks.LOSCALT_ORE);
	public static final RegistryObject<Item> POBLE = block("poble", ManyMoreOresModBlocks.POBLE);
	public static final RegistryObject<Item> ROTHINE = block("rothine", ManyMoreOresModBlocks.ROTHINE);

	/**
	 * This takes the RegistryObject rather than a Block because no block exists yet when the
	 * static fields run. block.get() is called only inside the supplier, at Item registration
	 * time; calling it out here would fail during class initialisation.
	 */
	private static RegistryObject<Item> block(String registryname, RegistryObject<Block> block) {
		return REGISTRY.register(registryname, () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
