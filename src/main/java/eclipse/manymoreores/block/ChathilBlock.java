/*
 * Defines an ore block that uses the chathil sounds. canHarvestBlock admits only a main-hand
 * pickaxe whose m_43314_().m_6604_() value is 2 or more. m_7753_ returns the same 15 everywhere.
 * m_7381_ returns the parent's list, and only if that list is empty does it supply one RAW_CHATHIL
 * item instead.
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

public class ChathilBlock extends Block {

    public ChathilBlock() {
        // After volume and pitch of 1.0 come five suppliers. The fourth, the hit slot, uses
        // chathil_hit, and the rest use chathil. m_60913_ is given 3 and 16, lower and higher
        // respectively than the deepslate variant's 5 and 6. m_60999_ is chained last.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1.0F, 1.0F, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:chathil"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:chathil"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:chathil"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:chathil_hit"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:chathil"));
        })).m_60913_(3f, 16f).m_60999_());
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos)
    {
        // Constant 15, with no dependence on the arguments.
        return 15;
    }
    
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Only the main-hand stack is checked; the other hand is ignored.
        // Any non-pickaxe item, and an empty hand, fails the check.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem) {
            // Threshold 2: a value of 1 gives false, and 2 or more gives true. The askium blocks
            // require 4 and the deepslate modrine block requires 1.
            return tieredItem.m_43314_().m_6604_() >= 2;
        }
        // Reached for any main-hand item that is not a PickaxeItem, including an empty hand.
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // A non-empty parent list wins, and the RAW_CHATHIL fallback is not appended to it.
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        // One RAW_CHATHIL item, count 1 from the one-argument constructor, in an unmodifiable
        // list.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_CHATHIL.get()));
    }
    
}
