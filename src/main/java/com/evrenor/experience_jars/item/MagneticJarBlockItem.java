/*
 * Item form of the magnetic jar block that never stacks and shows its stored experience in the
 * tooltip, taken from a StoredXP integer in the stack's tag against a fixed 350.
 */
package com.evrenor.experience_jars.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class MagneticJarBlockItem extends BlockItem {

    public MagneticJarBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1; // Prevent stacking in inventory
    }

    /**
     * The parent's tooltip lines come first, then exactly one line is added: StoredXP 80 gives
     * Stored XP: 80 / 350, and a missing tag or entry gives 0 / 350.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("StoredXP")) {
            int storedXP = tag.m_128451_("StoredXP");
            tooltip.add(Component.m_237113_("§7Stored XP: " + storedXP + " / 350"));
        } else {
            tooltip.add(Component.m_237113_("§7Stored XP: 0 / 350"));
        }
    }
}
