// Stands in for the game's Player, for running the mod here: one player, whose inventory's
// first slot is the main hand, and who keeps the messages and sounds it gets.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    /** The player's experience points. */
    public int f_36079_;
    public boolean sneaking;
    public final List<ItemStack> inventory = new ArrayList<>(List.of(ItemStack.EMPTY));
    public final List<String> messages = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public Player(Level level, Vec3 position) {
        super(level, position);
    }

    public void hold(ItemStack stack) {
        inventory.set(0, stack);
    }

    public boolean m_6144_() {
        return sneaking;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_21205_();
    }

    public ItemStack m_21205_() {
        return inventory.get(0);
    }

    public void m_6756_(int amount) {
        f_36079_ = Math.max(0, f_36079_ + amount);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.getString());
    }

    /** Merges into stacks of the same item and tag up to the item's stack size, then fills empty slots. */
    public boolean m_36356_(ItemStack stack) {
        for (ItemStack slot : inventory) {
            int room = slot.isEmpty() || !slot.sameItemAndTag(stack) ? 0 : slot.getItem().getMaxStackSize(slot) - slot.getCount();
            int moved = Math.min(room, stack.getCount());
            slot.grow(moved);
            stack.m_41774_(moved);
        }
        if (!stack.isEmpty()) {
            int free = 0;
            while (free < inventory.size() && !inventory.get(free).isEmpty()) free++;
            if (free == inventory.size()) inventory.add(ItemStack.EMPTY);
            inventory.set(free, stack.copy());
            stack.m_41774_(stack.getCount());
        }
        return true;
    }
}
