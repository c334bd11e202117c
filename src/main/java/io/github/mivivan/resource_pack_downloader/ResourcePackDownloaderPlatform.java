/*
 * Gives common code the game folder and the pack URL by finding, on each call, the implementation
 * class for the current platform target and running its static method of the same name.
 */
package io.github.mivivan.resource_pack_downloader;

import java.nio.file.Path;

import org.jetbrains.annotations.Nullable;

import architectury_inject_resource_pack_downloader_common_76d1d017c7f149c48d98ee7dd21fe769_07ab7fdf8ad87fe2afdc829fb61a17cd4f1149d07a18b549d6fae8bd0b4a3dc3odysseyresources1321211devjar.PlatformMethods;

// Each method calls its namesake on the current target's ResourcePackDownloaderPlatformImpl
public class ResourcePackDownloaderPlatform {

    public static Path getGameFolder() {
        return (Path) callImpl("getGameFolder");
    }

    public static @Nullable String getResourcePackUrl() {
        return (String) callImpl("getResourcePackUrl");
    }

    private static Object callImpl(String method) {
        try {
            return Class.forName("io.github.mivivan.resource_pack_downloader." + PlatformMethods.getCurrentTarget() + ".ResourcePackDownloaderPlatformImpl").getMethod(method).invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any lookup or invocation failure, including an exception thrown by the
            // implementation, becomes unchecked, so callers declare nothing.
            throw new IllegalStateException(e);
        }
    }
}
