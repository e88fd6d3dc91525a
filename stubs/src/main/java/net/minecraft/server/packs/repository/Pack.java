// Stand-in for Minecraft's Pack.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.server.packs.*;

public record Pack(PackLocationInfo location, ResourcesSupplier resources, PackSelectionConfig selectionConfig) {
    public enum Position {
        TOP, BOTTOM
    }

    public interface ResourcesSupplier {
        PathPackResources openPrimary(PackLocationInfo location);
    }

    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType type, PackSelectionConfig selection) {
        try {
            String meta = Files.readString(resources.openPrimary(location).root().resolve("pack.mcmeta"));
            // Unlike Minecraft, the PackType is ignored and pack_format only has to parse as an
            // integer.
            JsonParser.parseString(meta).getAsJsonObject().getAsJsonObject("pack").get("pack_format").getAsInt();
            return new Pack(location, resources, selection);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public PathPackResources open() { return resources.openPrimary(location); }

    public boolean isRequired() { return selectionConfig.required(); }
}
