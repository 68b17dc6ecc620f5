/*
 * Defines a block with poflese sounds that always answers 15 from m_7753_, lets only a PickaxeItem
 * with a tier value of at least 2 harvest it, and drops one RAW_POFLESE when the parent drop list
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

public class PofleseOreBlock extends Block {
    public PofleseOreBlock() {
        // After the two 1f values, ForgeSoundType gets five suppliers. All use "poflese" except
        // the fourth, which uses "poflese_hit", and each call makes a new SoundEvent. The chain
        // passes 3 and 5 to m_60913_.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1f, 1f,
                () -> new SoundEvent(new ResourceLocation("many_more_ores:poflese")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:poflese")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:poflese")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:poflese_hit")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:poflese"))))
                .m_60913_(3f, 5f).m_60999_());
    }

    /**
     * Nothing from the arguments is read, so the value is the same for any state or position.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // A held item that is not a PickaxeItem returns false. For a pickaxe, a tier value of 1
        // fails and 2 passes.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem){
            return tieredItem.m_43314_().m_6604_() >= 2;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // The parent list is returned unchanged whenever it has at least one stack.
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Collections.singletonList is immutable and holds one stack of count 1.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_POFLESE.get()));
    }
}
