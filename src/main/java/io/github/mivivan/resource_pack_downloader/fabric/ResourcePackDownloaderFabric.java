/*
 * Client entrypoint for Fabric Loader; onInitializeClient does nothing but delegate to the common
 * ResourcePackDownloader.initClient.
 */
package io.github.mivivan.resource_pack_downloader.fabric;

import io.github.mivivan.resource_pack_downloader.ResourcePackDownloader;
import net.fabricmc.api.ClientModInitializer;

public class ResourcePackDownloaderFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ResourcePackDownloader.initClient();
    }
}
