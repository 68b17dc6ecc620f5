package eclipse.manymoreores;

import eclipse.manymoreores.init.ManyMoreOresModBlocks;
import eclipse.manymoreores.init.ManyMoreOresModFeatures;
import eclipse.manymoreores.init.ManyMoreOresModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge constructs for "many_more_ores"; it attaches the mod's deferred registers to the
 * mod bus, so their entries are created when the registry events fire.
 */
@Mod("many_more_ores")
public class ManyMoreOresMod {
	public ManyMoreOresMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// The call order does not matter. Each register only listens for its own registry event,
		// and blocks fire before items, so block items find their blocks.
		ManyMoreOresModBlocks.REGISTRY.register(bus);
		ManyMoreOresModItems.REGISTRY.register(bus);
		ManyMoreOresModFeatures.REGISTRY.register(bus);
	}
}
