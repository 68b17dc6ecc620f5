/*
 * Defines a block with modrine sounds that always answers 15 from m_7753_, lets only a PickaxeItem
 * with a tier value of at least 1 harvest it, and falls back to a stack of three MODRINE items
 * when the parent drop list is empty.
 */
package eclipse.manymoreores.block;

import eclipse.manymoreores.init.ManyMoreOresModItems;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.util.ForgeSoundType;

public class ModrineBlock extends Block {
    public ModrineBlock() {
        // ForgeSoundType takes two 1f values and then five suppliers. Only the fourth uses
        // "modrine_hit", and each lambda builds a new SoundEvent whenever it is invoked. The chain
        // passes 3 and 25 to m_60913_.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1f, 1f,
                () -> new SoundEvent(new ResourceLocation("many_more_ores:modrine")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:modrine")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:modrine")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:modrine_hit")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:modrine"))))
                .m_60913_(3f, 25f).m_60999_());
    }

    /**
     * All three arguments are ignored, so every state and position gives 15.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // The instanceof pattern both checks and casts the held item. A tier value of 0 gives
        // false, and any value of 1 or more gives true.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem){
            return tieredItem.m_43314_().m_6604_() >= 1;
        }
        return false;
    }

    /**
     * Like the deepslate form alone, the fallback drops the finished MODRINE item with a count of 3
     * rather than one raw item. It applies only when the parent list is empty.
     */
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // The fallback is one immutable stack rather than three separate ones: the count argument
        // 3 sets the stack's size.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.MODRINE.get(), 3));
    }
}
