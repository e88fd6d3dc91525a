/*
 * Menu that lets a player fill an album's record slots from their inventory. On the server it
 * unpacks the album stack's CONTAINER component into a SimpleContainer with one slot per entry,
 * writes every change back through a container listener, and pushes unplaceable stored items into
 * the player's inventory or drops them. The client instance is built from the buffer, starts
 * empty, and uses page to decide which slots are active. Record slots come first in the slot list,
 * followed by the player inventory, and both clicked and quickMoveStack block moving the album's
 * own source slot.
 */
package com.lorvivik.timelessrecords.album;

import com.lorvivik.timelessrecords.TimelessRecords;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public final class AlbumMenu extends AbstractContainerMenu {
    /**
     * Page 0 shows no slots on the client; page p shows record slots (p-1)*4 through (p-1)*4+3.
     */
    public static final int RECORDS_PER_PAGE = 4;

    public final AlbumCatalog.Album album;
    public final SimpleContainer records;
    /**
     * Client-side view state only; the server instance ignores it because clientSide is false
     * there.
     */
    public int page;

    private final Inventory inventory;
    private final int sourceSlot;
    private final ItemStack albumStack;
    /**
     * True only for the instance built from the network buffer, which never reads or saves the
     * album stack.
     */
    private final boolean clientSide;

    public AlbumMenu(int id, Inventory inventory, RegistryFriendlyByteBuf buffer) {
        // Reads the varint slot before the utf id, matching the write order in AlbumItem.use; the
        // client keeps an empty album stack.
        this(id, inventory, buffer.readVarInt(), ItemStack.EMPTY, AlbumCatalog.byId(buffer.readUtf()), true);
    }

    public AlbumMenu(int id, Inventory inventory, int sourceSlot, ItemStack albumStack, AlbumCatalog.Album album) {
        this(id, inventory, sourceSlot, albumStack, album, false);
    }

    private AlbumMenu(int id, Inventory inventory, int sourceSlot, ItemStack albumStack,
                      AlbumCatalog.Album album, boolean clientSide) {
        super(TimelessRecords.ALBUM_MENU.get(), id);
        this.inventory = inventory;
        this.sourceSlot = sourceSlot;
        this.albumStack = albumStack;
        this.album = album;
        this.clientSide = clientSide;

        // One slot per entry, so slot i only ever holds entry i's item.
        records = new SimpleContainer(album.entries().size());
        List<ItemStack> overflow = new ArrayList<>();
        if (!clientSide) {
            // Each stored stack goes to its entry slot as a single split-off item if that slot is
            // still free; unknown items, duplicates and extra count stay in the stack and go to
            // overflow, e.g. a stored stack of two copies of entry 2 puts one in slot 2 and one in
            // overflow.
            for (ItemStack stored : albumStack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).nonEmptyItemsCopy()) {
                int albumIndex = album.indexOf(stored);
                if (albumIndex >= 0 && records.getItem(albumIndex).isEmpty()) records.setItem(albumIndex, stored.split(1));
                if (!stored.isEmpty()) overflow.add(stored);
            }
            // The listener is attached after unpacking so later edits persist, and the immediate
            // save rewrites the component in normalized one-per-slot form, removing the overflow
            // from the album.
            records.addListener(container -> saveAlbumContents());
            saveAlbumContents();
        }

        for (int index = 0; index < records.getContainerSize(); index++) {
            final int slotIndex = index;
            // Slots that share a page position share a y coordinate (index 0 and 4 both sit at
            // y=30), so only isActive keeps pages from overlapping.
            addSlot(new Slot(records, index, 16, 30 + index % RECORDS_PER_PAGE * 20) {
                @Override
                public boolean mayPlace(ItemStack stack) { return album.indexOf(stack) == slotIndex; }

                @Override
                public int getMaxStackSize() { return 1; }

                @Override
                public boolean isActive() {
                    // The server keeps every record slot active; on the client, page 2 activates
                    // slotIndex 4 through 7 only.
                    return !clientSide || page > 0 && slotIndex / RECORDS_PER_PAGE == page - 1;
                }
            });
        }

        // Player main rows use container indices 9 to 35 and the hotbar 0 to 8, placed after all
        // record slots in menu order.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addPlayerSlot(column + row * 9 + 9, 23 + column * 18, 132 + row * 18);
            }
        }
        for (int column = 0; column < 9; column++) addPlayerSlot(column, 23 + column * 18, 188);

        // Overflow is moved into the player slots after they exist, since moveItemStackTo needs
        // them; whatever does not fit is dropped at the player.
        if (!clientSide) {
            for (ItemStack stored : overflow) {
                moveItemStackTo(stored, records.getContainerSize(), slots.size(), false);
                if (!stored.isEmpty()) inventory.player.drop(stored, false);
            }
        }
    }

    /**
     * A player slot that holds the album itself can neither give up nor accept items.
     */
    private void addPlayerSlot(int container, int x, int y) {
        addSlot(new Slot(inventory, container, x, y) {
            @Override
            public boolean mayPickup(Player player) { return getContainerSlot() != sourceSlot; }

            @Override
            public boolean mayPlace(ItemStack stack) { return getContainerSlot() != sourceSlot; }

            @Override
            public boolean isActive() { return !clientSide || page > 0; }
        });
    }

    public int recordPageCount() {
        // Ceiling division: six entries give (6 + 3) / 4 = 2 pages.
        return (records.getContainerSize() + RECORDS_PER_PAGE - 1) / RECORDS_PER_PAGE;
    }

    private void saveAlbumContents() {
        // Identity check: if the album stack is no longer the instance in its source slot, nothing
        // is written.
        if (inventory.getItem(sourceSlot) != albumStack) return;
        NonNullList<ItemStack> items = NonNullList.withSize(records.getContainerSize(), ItemStack.EMPTY);
        for (int index = 0; index < items.size(); index++) items.set(index, records.getItem(index).copy());
        albumStack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
        inventory.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // The client is always valid; the server closes the menu once the source slot no longer
        // holds this same non-empty album instance.
        return clientSide || inventory.getItem(sourceSlot) == albumStack && !albumStack.isEmpty()
                && albumStack.getItem() instanceof AlbumItem;
    }

    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (!stillValid(player)) return;
        int recordSlots = records.getContainerSize();
        // Ignores clicks on the album's own player slot and number-key swaps whose button targets
        // the album's slot.
        if (slotId >= recordSlots && slotId < slots.size() && slots.get(slotId).getContainerSlot() == sourceSlot) return;
        if (clickType == ClickType.SWAP && button == sourceSlot) return;

        // A click on any record slot while carrying items only places one carried item into its
        // matching entry slot, whichever slot was clicked, and then returns, so the vanilla click
        // path never swaps or picks up there.
        if (slotId >= 0 && slotId < recordSlots && clickType == ClickType.PICKUP && !getCarried().isEmpty()) {
            int albumIndex = album.indexOf(getCarried());
            if (albumIndex >= 0 && records.getItem(albumIndex).isEmpty()) {
                records.setItem(albumIndex, getCarried().split(1));
                // Replaces the emptied carried stack with ItemStack.EMPTY once the split has used
                // it up.
                if (getCarried().isEmpty()) setCarried(ItemStack.EMPTY);
            }
            return;
        }
        super.clicked(slotId, button, clickType, player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (!stillValid(player) || index < 0 || index >= slots.size()) return ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (!slot.mayPickup(player) || !slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        int recordSlots = records.getContainerSize();

        // Records move to the player slots searching in reverse, filling the hotbar first; player
        // items move one at a time into their own entry slot.
        if (index < recordSlots) {
            if (!moveItemStackTo(stack, recordSlots, slots.size(), true)) return ItemStack.EMPTY;
        } else {
            int albumIndex = album.indexOf(stack);
            if (albumIndex < 0 || !records.getItem(albumIndex).isEmpty()) return ItemStack.EMPTY;
            records.setItem(albumIndex, stack.split(1));
        }
        // Returning the pre-move copy lets the vanilla shift-click loop repeat while the same item
        // remains; the second pass stops because the entry slot is now full.
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        slot.onTake(player, stack);
        return original;
    }
}
