/*
 * Defines an ore block that uses the askium sounds. Through canHarvestBlock it accepts only a
 * pickaxe whose m_43314_().m_6604_() value is at least 4. The constructor sets every property
 * once. m_7753_ returns the same constant for every state and position. m_7381_ passes on the
 * parent's list, and only when that list is empty does it substitute one RAW_ASKIUM item.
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

public class AskiumBlock extends Block {

    public AskiumBlock() {
        // ForgeSoundType takes volume and pitch, here both 1.0, then five sound suppliers. Only
        // the fourth, the hit slot, points at askium_hit; the other four use askium. m_60913_ gets
        // 15 and 50, and m_60999_ is chained last.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1.0F, 1.0F, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:askium"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:askium"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:askium"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:askium_hit"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:askium"));
        })).m_60913_(15f, 50f).m_60999_());
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos)
    {
        // The constant 15 ignores state, worldIn and pos.
        return 15;
    }
    
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Only the main-hand stack is checked; a pickaxe held in the other hand does not count.
        // Any non-pickaxe item, and an empty hand, fails the check.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem) {
            // The threshold is 4, so a value of 3 gives false and a value of 4 or 5 gives true.
            return tieredItem.m_43314_().m_6604_() >= 4;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // A non-empty parent list is returned as is, with nothing added to it.
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        // Collections.singletonList cannot be changed, so callers cannot add to it. The
        // one-argument ItemStack has a count of 1.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_ASKIUM.get()));
    }

}
