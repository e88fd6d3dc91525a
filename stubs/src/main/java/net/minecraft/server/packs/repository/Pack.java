// Stand-in for Minecraft's Pack.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.server.packs.*;

public record Pack(PackLocationInfo location, ResourcesSupplier resources, PackSelectionConfig selectionConfig, int packFormat) {
    public enum Position {
        TOP, BOTTOM
    }

    public interface ResourcesSupplier {
        PackResources openPrimary(PackLocationInfo location);
    }

    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType type, PackSelectionConfig selection) {
        try {
            String meta = Files.readString(resources.openPrimary(location).root().resolve("pack.mcmeta"));
            int format = JsonParser.parseString(meta).getAsJsonObject().getAsJsonObject("pack").get("pack_format").getAsInt();
            return new Pack(location, resources, selection, format);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public PackResources open() { return resources.openPrimary(location); }

    public boolean isRequired() { return selectionConfig.required(); }
}
