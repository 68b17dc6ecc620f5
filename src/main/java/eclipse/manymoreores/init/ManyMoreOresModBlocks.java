/*
 * Declares the mod's block register and a RegistryObject for each of its 27 blocks: twenty built
 * from the mod's own block classes and seven plain Block instances. Nothing is constructed here.
 * Each register call only queues a supplier, and the suppliers run when the Block registry event
 * fires after ManyMoreOresMod has attached REGISTRY to the mod bus. ManyMoreOresModItems reads
 * these RegistryObjects to make one BlockItem per block. ModLoadingTest checks the count of 27, so
 * adding or removing a block means changing it there too.
 */
package eclipse.manymoreores.init;

import eclipse.manymoreores.block.AskiumBlock;
import eclipse.manymoreores.block.BlockOfAskiumBlock;
import eclipse.manymoreores.block.BlockOfBlaeriumBlock;
import eclipse.manymoreores.block.BlockOfChathilBlock;
import eclipse.manymoreores.block.BlockOfGaspiumBlock;
import eclipse.manymoreores.block.BlockOfModrineBlock;
import eclipse.manymoreores.block.BlockOfTobrineBlock;
import eclipse.manymoreores.block.ChathilBlock;
import eclipse.manymoreores.block.DeepslateAskiumOreBlock;
import eclipse.manymoreores.block.DeepslateChathilBlock;
import eclipse.manymoreores.block.DeepslateModrineBlock;
import eclipse.manymoreores.block.DeepslateTobrineBlock;
import eclipse.manymoreores.block.EskialOreBlock;
import eclipse.manymoreores.block.GaspiumBlock;
import eclipse.manymoreores.block.HocraltOreBlock;
import eclipse.manymoreores.block.ModrineBlock;
import eclipse.manymoreores.block.PofleseOreBlock;
import eclipse.manymoreores.block.ScaliumOreBlock;
import eclipse.manymoreores.block.TobrineBlock;
import eclipse.manymoreores.block.VuplineOreBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block of the mod, registered as many_more_ores:<lower-case field name> once the register is
 * attached to the mod bus.
 */
public class ManyMoreOresModBlocks {
	/**
	 * This must stay the first field. Static fields initialise in textual order and every field
	 * below calls REGISTRY.register, so declaring it later would leave it null when they run and
	 * class initialisation would fail. The first touch of REGISTRY in ManyMoreOresMod's
	 * constructor initialises the whole class, so every entry is queued before register(bus) is
	 * called.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "many_more_ores");
	/**
	 * The name becomes the path of the id, here many_more_ores:askium_ore, and must be unique in
	 * this register, because Forge's DeferredRegister refuses a second registration under the same
	 * name. The lambda defers construction, so AskiumBlock is made only during the Block registry
	 * event, and get() works only after that.
	 */
	public static final RegistryObject<Block> ASKIUM_ORE = REGISTRY.register("askium_ore", () -> new AskiumBlock());
	public static final RegistryObject<Block> CHATHIL_ORE = REGISTRY.register("chathil_ore", () -> new ChathilBlock());
	public static final RegistryObject<Block> GASPIUM_ORE = REGISTRY.register("gaspium_ore", () -> new GaspiumBlock());
	public static final RegistryObject<Block> MODRINE_ORE = REGISTRY.register("modrine_ore", () -> new ModrineBlock());
	public static final RegistryObject<Block> TOBRINE_ORE = REGISTRY.register("tobrine_ore", () -> new TobrineBlock());
	public static final RegistryObject<Block> ESKIAL_ORE = REGISTRY.register("eskial_ore", () -> new EskialOreBlock());
	public static final RegistryObject<Block> HOCRALT_ORE = REGISTRY.register("hocralt_ore", () -> new HocraltOreBlock());
	public static final RegistryObject<Block> POFLESE_ORE = REGISTRY.register("poflese_ore", () -> new PofleseOreBlock());
	public static final RegistryObject<Block> SCALIUM_ORE = REGISTRY.register("scalium_ore", () -> new ScaliumOreBlock());
	public static final RegistryObject<Block> VUPLINE_ORE = REGISTRY.register("vupline_ore", () -> new VuplineOreBlock());
	public static final RegistryObject<Block> DEEPSLATE_ASKIUM_ORE = REGISTRY.register("deepslate_askium_ore", () -> new DeepslateAskiumOreBlock());
	public static final RegistryObject<Block> DEEPSLATE_CHATHIL_ORE = REGISTRY.register("deepslate_chathil_ore", () -> new DeepslateChathilBlock());
	public static final RegistryObject<Block> DEEPSLATE_MODRINE_ORE = REGISTRY.register("deepslate_modrine_ore", () -> new DeepslateModrineBlock());
	public static final RegistryObject<Block> DEEPSLATE_TOBRINE_ORE = REGISTRY.register("deepslate_tobrine_ore", () -> new DeepslateTobrineBlock());
	/**
	 * These are the storage blocks. MiningTest expects block_of_askium, broken with an empty hand,
	 * to drop exactly one stack of its own item.
	 */
	public static final RegistryObject<Block> BLOCK_OF_ASKIUM = REGISTRY.register("block_of_askium", () -> new BlockOfAskiumBlock());
	public static final RegistryObject<Block> BLOCK_OF_BLAERIUM = REGISTRY.register("block_of_blaerium", () -> new BlockOfBlaeriumBlock());
	public static final RegistryObject<Block> BLOCK_OF_CHATHIL = REGISTRY.register("block_of_chathil", () -> new BlockOfChathilBlock());
	public static final RegistryObject<Block> BLOCK_OF_GASPIUM = REGISTRY.register("block_of_gaspium", () -> new BlockOfGaspiumBlock());
	public static final RegistryObject<Block> BLOCK_OF_MODRINE = REGISTRY.register("block_of_modrine", () -> new BlockOfModrineBlock());
	public static final RegistryObject<Block> BLOCK_OF_TOBRINE = REGISTRY.register("block_of_tobrine", () -> new BlockOfTobrineBlock());
	// Only the ore features use these seven; they have no class of their own.
	public static final RegistryObject<Block> AKRIL = REGISTRY.register("akril", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	/**
	 * Like AKRIL, each of these is a bare Block whose only setup is the Properties built in its
	 * supplier. Each still gets a BlockItem under the same name in ManyMoreOresModItems, and
	 * WorldGenTest expects AKRIL to appear in nether terrain but not in the overworld.
	 */
	public static final RegistryObject<Block> BLAERIUM_ORE = REGISTRY.register("blaerium_ore", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> DEEPSLATE_BLAERIUM_ORE = REGISTRY.register("deepslate_blaerium_ore", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> DEEPSLATE_GASPIUM_ORE = REGISTRY.register("deepslate_gaspium_ore", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> LOSCALT_ORE = REGISTRY.register("loscalt_ore", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> POBLE = REGISTRY.register("poble", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	public static final RegistryObject<Block> ROTHINE = REGISTRY.register("rothine", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
}
