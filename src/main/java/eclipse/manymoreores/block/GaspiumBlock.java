/*
 * Defines a block with gaspium sounds that always answers 15 from m_7753_, lets only pickaxes with
 * a high enough tier harvest it, and falls back to one RAW_GASPIUM stack when the parent drop list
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

/**
 * The properties pass 10 and 30 to m_60913_. The
 * fourth sound slot uses "gaspium_hit".
 */
public class GaspiumBlock extends Block {
    public GaspiumBlock() {
        // The first two arguments to ForgeSoundType are both 1f. Each of the five lambdas
        // constructs a new SoundEvent from its ResourceLocation whenever it is called, and no
        // instance is shared or cached between calls.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(new ForgeSoundType(1f, 1f,
                () -> new SoundEvent(new ResourceLocation("many_more_ores:gaspium")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:gaspium")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:gaspium")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:gaspium_hit")),
                () -> new SoundEvent(new ResourceLocation("many_more_ores:gaspium"))))
                .m_60913_(10f, 30f).m_60999_());
    }

    /**
     * Returns the same value for every state, world and position because none of the arguments is
     * read.
     */
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    /**
     * The tier value must be at least 3, the same check as scalium and vupline. Any
     * item that is not a PickaxeItem gives false.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // The instanceof pattern binds the cast pickaxe, so the tier is read only from a held
        // PickaxeItem; a tier value of 2 gives false and 3 gives true.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem){
            return tieredItem.m_43314_().m_6604_() >= 3;
        }
        return false;
    }

    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // When the parent gives any stack at all, that list is returned untouched.
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        if (!dropsOriginal.isEmpty())
            return dropsOriginal;
        // The fallback list is immutable and holds one stack of count 1.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_GASPIUM.get()));
    }
}
