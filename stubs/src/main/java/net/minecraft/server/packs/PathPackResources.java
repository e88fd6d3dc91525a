// Stand-in for Minecraft's PathPackResources.
package net.minecraft.server.packs;

import java.nio.file.Path;

import net.minecraft.server.packs.repository.Pack;

/**
 * Stores arguments; Minecraft's class reads pack files.
 */
public record PathPackResources(PackLocationInfo location, Path root) {
    public record PathResourcesSupplier(Path root) implements Pack.ResourcesSupplier {
        @Override
        public PathPackResources openPrimary(PackLocationInfo location) {
            return new PathPackResources(location, root);
        }
    }
}
