/*
 * Defines the deepslate form of the askium ore. Its sounds, pickaxe threshold of 4 and RAW_ASKIUM
 * fallback match AskiumBlock, and only the two numbers passed to m_60913_ differ. canHarvestBlock
 * reads the main-hand item alone. m_7753_ always returns 15. m_7381_ substitutes one RAW_ASKIUM
 * item only when the parent list is empty.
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

public class DeepslateAskiumOreBlock extends Block {

    public DeepslateAskiumOreBlock() {
        // The hit slot, the fourth supplier, resolves to askium_hit, and the other four to askium,
        // at volume and pitch 1.0. m_60913_ receives 10 and 60, against 15 and 50 on AskiumBlock.
        // m_60999_ is chained last.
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
        })).m_60913_(10f, 60f).m_60999_());
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos)
    {
        // Returns 15 regardless of state, level or position.
        return 15;
    }

	@Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Only the main-hand stack is checked; the other hand is ignored.
        // Any non-pickaxe item, and an empty hand, fails the check.
        if(player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem) {
            // Requires 4 or more, so a value of 3 is rejected and 4 is accepted, the same bar as
            // AskiumBlock.
            return tieredItem.m_43314_().m_6604_() >= 4;
        }
        // Any main-hand item other than a PickaxeItem ends here and returns false.
        return false;
    }
    
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
        // When the parent's list has entries, it is returned unchanged.
        if (!dropsOriginal.isEmpty()) return dropsOriginal;
        // Falls back to one RAW_ASKIUM item, count 1, the same fallback as AskiumBlock.
        return Collections.singletonList(new ItemStack(ManyMoreOresModItems.RAW_ASKIUM.get()));
    }
    
}
