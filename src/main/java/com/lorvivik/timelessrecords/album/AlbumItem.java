/*
 * Item for one album that stores its collected discs in the stack's CONTAINER component and opens
 * AlbumMenu on right-click. On the server, use records which inventory slot holds the album and
 * writes that slot and the album id into the open-menu buffer, which the client menu constructor
 * reads back in the same order. The tooltip counts the non-empty stored stacks against the album's
 * entry count and shows the summed duration of every entry.
 */
package com.lorvivik.timelessrecords.album;

import com.lorvivik.timelessrecords.Discography;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;

public final class AlbumItem extends Item {
    /**
     * Each item instance is bound to exactly one album.
     */
    private final AlbumCatalog.Album album;

    public AlbumItem(Properties properties, AlbumCatalog.Album album) {
        // Forces single-item stacks and gives every new stack an empty CONTAINER component by
        // default.
        super(properties.stacksTo(1).rarity(Rarity.UNCOMMON).component(
                DataComponents.CONTAINER,
                ItemContainerContents.EMPTY
        ));
        this.album = album;
    }

    /**
     * Builds a stack holding every entry's icon in entry order, so stored position i matches the
     * slot index indexOf returns for entry i.
     */
    public ItemStack fullStack() {
        ItemStack stack = new ItemStack(this);
        stack.set(DataComponents.CONTAINER,
                ItemContainerContents.fromItems(album.entries().stream().map(Discography.Entry::icon).toList()));
        return stack;
    }

    public AlbumCatalog.Album album() { return album; }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            // Main hand maps to the selected hotbar index and offhand to Inventory.SLOT_OFFHAND;
            // the menu uses this slot to lock the album in place.
            int sourceSlot = hand == InteractionHand.MAIN_HAND ? player.getInventory().selected : Inventory.SLOT_OFFHAND;
            // Only the server builds the real menu, capturing this exact stack instance; the
            // buffer writes the slot before the id because the buffer constructor reads them in
            // that order.
            player.openMenu(new SimpleMenuProvider((id, inventory, opener) ->
                    new AlbumMenu(id, inventory, sourceSlot, stack, album), album.title()
            ), buffer -> {
                buffer.writeVarInt(sourceSlot);
                buffer.writeUtf(album.id());
            });
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Counts non-empty stored stacks, so an album with four of six discs shows the arguments 4
        // and 6.
        long count = stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).stream()
                .filter(item -> !item.isEmpty()).count();
        tooltip.add(Component.literal(album.composer()).withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.timelessrecords.collected", count, album.entries().size())
                .withStyle(ChatFormatting.GOLD));
        // Duration sums seconds over all entries, not only the collected ones.
        double seconds = album.entries().stream().mapToDouble(Discography.Entry::seconds).sum();
        tooltip.add(Component.translatable("tooltip.timelessrecords.collection_duration", Discography.time(seconds))
                .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.timelessrecords.open_album").withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * Returning false keeps the album out of container items such as shulker boxes and bundles.
     */
    @Override
    public boolean canFitInsideContainerItems() { return false; }
}
