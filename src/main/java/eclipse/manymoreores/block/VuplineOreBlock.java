/*
 * Defines a block with vupline sounds that always answers 15 from m_7753_, lets only a PickaxeItem
 * with a tier value of at least 3 harvest it, and drops one RAW_VUPLINE when the parent drop list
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

public class VuplineOreBlock extends Block {
    public VuplineOreBlock() {
        // ForgeSoundType takes 1f twice and then five suppliers. The fourth uses "vupline_hit" and
        // the rest use "vupline", each making a new SoundEvent on every call. The chain passes 35
        // and 1300 to m_60913_, the same as ScaliumOreBlock.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1f, 1f,
                () -> new SoundEvent(new ResourceLocation("many_more_ores:vupline")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:vupline")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:vupline")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:vupline_hit")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:vupline"))))
                .m_60913_(35f, 1300f).m_60999_());
    }

    /**
     * The arguments are ignored, so the value never depends on state or position.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // A held item that is not a PickaxeItem gives false. For a pickaxe, a tier value of 2
        // fails and 3 passes.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem){
            return tieredItem.m_43314_().m_6604_() >= 3;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Any non-empty parent list is returned as is.
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Collections.singletonList is immutable and holds one stack of count 1.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_VUPLINE.get()));
    }
}
