// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack stack) { carried = stack; }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);

    // PICKUP takes the slot's stack, or places, merges or swaps the carried one. SWAP: button is the
    // inventory slot to swap with. QUICK_MOVE repeats quickMoveStack while it moves the same item.
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Clicks outside the slot list are ignored; Minecraft drops the carried stack for slot id
        // -999.
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        ItemStack inSlot = slot.getItem();
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
        } else if (clickType == ClickType.SWAP) {
            ItemStack other = player.getInventory().getItem(button);
            if (!inSlot.isEmpty() && !slot.mayPickup(player) || !other.isEmpty() && !slot.mayPlace(other)) return;
            player.getInventory().setItem(button, inSlot);
            slot.setByPlayer(other);
        } else if (carried.isEmpty()) {
            if (inSlot.isEmpty() || !slot.mayPickup(player)) return;
            // Always takes the whole stack; in Minecraft, PICKUP with button 1 takes half.
            carried = slot.remove(inSlot.getCount());
            slot.onTake(player, carried);
        } else if (!slot.mayPlace(carried)) {
            return;
        } else if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried)) {
            // Places the whole carried stack; Minecraft places a single item for button 1.
            moveItemStackTo(carried, slotId, slotId + 1, false);
        } else if (slot.mayPickup(player) && carried.getCount() <= slot.getMaxStackSize(carried)) {
            slot.setByPlayer(carried);
            carried = inSlot;
        }
    }

    // Fills matching stacks in the range first, then empty slots that accept the stack.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        for (boolean empties : new boolean[]{false, true}) {
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverse ? end - 1 - i : start + i);
                ItemStack inSlot = slot.getItem();
                int room = slot.getMaxStackSize(stack) - inSlot.getCount();
                if (empties && inSlot.isEmpty() && slot.mayPlace(stack)) slot.setByPlayer(stack.split(room));
                else if (!empties && !inSlot.isEmpty() && room > 0 && ItemStack.isSameItemSameComponents(inSlot, stack)) {
                    inSlot.grow(stack.split(room).getCount());
                    slot.setChanged();
                }
            }
        }
        return stack.getCount() != before;
    }
}
