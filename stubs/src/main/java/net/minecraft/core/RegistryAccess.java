// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/**
 * A final class fed fixed registries here; Minecraft's RegistryAccess is an interface.
 */
public final class RegistryAccess {
    private final Registry<?>[] registries;

    public RegistryAccess(Registry<?>... registries) {
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<Holder<T>> holder(ResourceKey<T> key) {
        for (Registry<?> registry : registries) {
            Object value = registry.key().location().equals(key.registry()) ? registry.get(key.location()) : null;
            if (value != null) return Optional.of(() -> (T) value);
        }
        return Optional.empty();
    }
}
