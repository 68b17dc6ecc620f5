/*
 * Defines an ore-like block that fixes its properties and five tobrine sounds in the constructor,
 * answers 15 from m_7753_, lets only a PickaxeItem with a tier value of at least 1 harvest it, and
 * drops one RAW_TOBRINE when the parent drop list comes back empty.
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

public class DeepslateTobrineBlock extends Block {
    public DeepslateTobrineBlock() {
        // The two 1f values go first to ForgeSoundType; four of the five suppliers name
        // "many_more_ores:tobrine" and only the fourth names "tobrine_hit". Each supplier builds a
        // new SoundEvent on every call. The chain then passes 5 and 6 to m_60913_.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1f, 1f,
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine_hit")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:tobrine"))))
                .m_60913_(5f, 6f).m_60999_());
    }

    /**
     * All three arguments are ignored, so every state and position gives the same 15.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // The pattern both tests and casts the held item; a tier value of 0 gives false, while 1
        // or more gives true.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem){
            return tieredItem.m_43314_().m_6604_() >= 1;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Any non-empty parent result is returned unchanged, so the fallback below never adds to
        // it.
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // Collections.singletonList is immutable and holds one stack of count 1.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_TOBRINE.get()));
    }
}
