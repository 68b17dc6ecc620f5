/*
 * Defines a block with tobrine sounds that always answers 15 from m_7753_, lets only a PickaxeItem
 * with a tier value of at least 1 harvest it, and drops one RAW_TOBRINE when the parent drop list
 * is empty.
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

public class TobrineBlock extends Block {
    public TobrineBlock() {
        // The suppliers are the same as in DeepslateTobrineBlock: "tobrine" in four of them and
        // "tobrine_hit" in the fourth, each making a new SoundEvent per call. Here, though, the
        // chain passes 2 and 10 to m_60913_.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1f, 1f,
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine_hit")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine"))))
                .m_60913_(2f, 10f).m_60999_());
    }

    /**
     * None of the arguments is read, so the result is fixed for every state and position.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Only a held PickaxeItem can pass. A tier value of 0 gives false, and 1 or above gives
        // true.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem){
            return tieredItem.m_43314_().m_6604_() >= 1;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // The parent result wins whenever it holds at least one stack.
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // The fallback is an immutable single-element list with a count of 1.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_TOBRINE.get()));
    }
}
