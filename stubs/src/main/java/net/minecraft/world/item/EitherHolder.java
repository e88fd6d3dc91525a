// Stand-in for Minecraft's EitherHolder.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;

public record EitherHolder<T>(ResourceKey<T> key) {
    public Optional<Holder<T>> unwrap(RegistryAccess registries) {
        return registries.holder(key);
    }
}
