// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final List<Consumer<Container>> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    public void addListener(Consumer<Container> listener) { listeners.add(listener); }

    @Override
    public int getContainerSize() { return items.size(); }

    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Stores the stack as given; Minecraft's version also caps its count at the maximum stack
        // size.
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public void setChanged() { listeners.forEach(listener -> listener.accept(this)); }
}
