// Stand-in for NeoForge's AddPackFindersEvent.
package net.neoforged.neoforge.event;

import java.util.function.Consumer;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.bus.api.Event;

public class AddPackFindersEvent extends Event {
    private final PackType packType;
    private final Consumer<Pack> packs;
    private final boolean trusted;

    public AddPackFindersEvent(PackType packType, Consumer<Pack> packs, boolean trusted) {
        this.packType = packType;
        this.packs = packs;
        this.trusted = trusted;
    }

    public PackType getPackType() { return packType; }

    public boolean isTrusted() { return trusted; }

    /**
     * Runs the source at once; NeoForge instead adds it to the pack repository for later scans.
     */
    public void addRepositorySource(Consumer<Consumer<Pack>> source) { source.accept(packs); }
}
