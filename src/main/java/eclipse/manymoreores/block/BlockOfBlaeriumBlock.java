/*
 * Builds a storage block with metal sounds. It has no canHarvestBlock override, so the parent
 * Block decides whether it can be harvested. m_7753_ always returns 15. m_7381_ returns the
 * parent's list, or one item of this block when the parent yields nothing.
 */
package eclipse.manymoreores.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.util.ForgeSoundType;

public class BlockOfBlaeriumBlock extends Block {

    public BlockOfBlaeriumBlock() {
        // The hit slot, the fourth supplier, uses metal_hit, and the other four use metal, at
        // volume and pitch 1.0. m_60913_ gets 50 and 10, the largest first argument among these
        // storage blocks. No m_60999_ call is chained.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1.0F, 1.0F, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:metal"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:metal"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:metal"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:metal_hit"));
        }, () -> {
            return new SoundEvent(new ResourceLocation("many_more_ores:metal"));
        })).m_60913_(50f, 10f));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos)
    {
        // Fixed at 15; the state, level and position are not consulted.
        return 15;
    }
    
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // When the parent supplies any stacks, they are returned unchanged and no fallback is
        // added.
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        // Falls back to one item of this very block, count 1, wrapped in an immutable
        // single-element list.
        return Collections.singletonList(new ItemStack(this, 1));
    }
}
