/*
 * Defines a block with hocralt sounds that always answers 15 from m_7753_, lets only a PickaxeItem
 * with a tier value of at least 2 harvest it, and drops one RAW_HOCRALT when the parent drop list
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

public class HocraltOreBlock extends Block {
    public HocraltOreBlock() {
        // ForgeSoundType receives 1f twice and then five suppliers. The fourth uses "hocralt_hit"
        // and the others use "hocralt", each creating a new SoundEvent per call. The chain passes
        // 4 and 10 to m_60913_.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1f, 1f,
                () -> new SoundEvent(new ResourceLocation("many_more_ores:hocralt")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:hocralt")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:hocralt")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:hocralt_hit")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:hocralt"))))
                .m_60913_(4f, 10f).m_60999_());
    }

    /**
     * The arguments are unused, so the result never varies with state or position.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Only a held PickaxeItem reaches the tier test. For example, a tier value of 1 gives
        // false and a value of 2 gives true.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem){
            return tieredItem.m_43314_().m_6604_() >= 2;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // If the parent list has any stack, it is returned as is and no raw item is added.
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // This is an immutable single-element list with a count of 1.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_HOCRALT.get()));
    }
}
