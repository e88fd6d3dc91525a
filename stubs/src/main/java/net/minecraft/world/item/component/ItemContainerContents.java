// Stand-in for Minecraft's ItemContainerContents.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        // Copies every stack, trailing empties too; Minecraft's version drops empty slots after
        // the last filled one.
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }

    public Stream<ItemStack> stream() { return items.stream().map(ItemStack::copy); }

    public Iterable<ItemStack> nonEmptyItemsCopy() { return stream().filter(stack -> !stack.isEmpty()).toList(); }
}
