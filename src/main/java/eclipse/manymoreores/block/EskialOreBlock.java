/*
 * Defines a block that uses eskial sounds, always answers 15 from m_7753_, lets only a PickaxeItem
 * with a tier value of at least 2 harvest it, and falls back to one RAW_ESKIAL when the parent
 * drop list is empty.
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

public class EskialOreBlock extends Block {
    public EskialOreBlock() {
        // ForgeSoundType takes two 1f values and then five suppliers. Only the fourth supplier
        // uses "eskial_hit" and the rest use "eskial". A fresh SoundEvent is made on each call.
        // The chain passes 5 and 10 to m_60913_.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1f, 1f,
                () -> new SoundEvent(new ResourceLocation("many_more_ores:eskial")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:eskial")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:eskial")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:eskial_hit")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:eskial"))))
                .m_60913_(5f, 10f).m_60999_());
    }

    /**
     * None of the arguments is read, so the result is the same for any state or position.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // With the pattern match, a tier value of 1 gives false and 2 gives true. Any held item
        // that is not a PickaxeItem skips the check and yields false.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem){
            return tieredItem.m_43314_().m_6604_() >= 2;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // A non-empty parent list takes priority and is returned as it is.
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // The fallback is an immutable one-element list with a stack of count 1.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_ESKIAL.get()));
    }
}
