/*
 * Fabric side of ResourcePackDownloaderPlatform, reached by reflection: game folder from Fabric
 * Loader, pack URL from a system property, null when unset.
 */
package io.github.mivivan.resource_pack_downloader.fabric;

import java.nio.file.Path;

import io.github.mivivan.resource_pack_downloader.ResourcePackDownloader;
import net.fabricmc.loader.api.FabricLoader;

public class ResourcePackDownloaderPlatformImpl {

    public static Path getGameFolder() {
        return FabricLoader.getInstance().getGameDir();
    }

    public static String getResourcePackUrl() {
        return System.getProperty(ResourcePackDownloader.MOD_ID + ".url");
    }
}
