// Stand-in for NeoForge SPI's IModFileInfo, which is also its IModFile here.
package net.neoforged.neoforgespi.language;

import java.nio.file.Path;

public interface IModFileInfo {
    Path findResource(String... path);

    default IModFileInfo getFile() { return this; }
}
