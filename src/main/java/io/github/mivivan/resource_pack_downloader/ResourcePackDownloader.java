/*
 * Downloads a resource pack zip from a platform-supplied URL into a folder under the game folder
 * and keeps its path in a static field that getCurrentResourcePackPath exposes. initClient makes
 * up to three attempts, then prunes the folder down to one file. A failed attempt deletes its
 * partial file and, if no path is held yet, falls back to the newest file already on disk.
 */
package io.github.mivivan.resource_pack_downloader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourcePackDownloader {

    public static final String MOD_ID = "odyssey_resources";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Resolved once when the class loads, so the platform game folder must be available before
     * this class is first used.
     */
    public static final Path DATA_FOLDER = ResourcePackDownloaderPlatform.getGameFolder().resolve(".odysseyresources");
    public static final String RESOURCE_PACK_NAME = "OdysseyResources";

    /**
     * A later successful download replaces this value, but a failure never clears one that is
     * already set.
     */
    @Nullable
    private static Path resourcePack = null;

    public static void initClient() {
        int tries = 0;

        // Up to three download attempts
        while (tries < 3) {
            ResourcePackDownloadResult result = downloadResourcePack();
            if (result.downloadedResourcePack() != null) break;
            // tries is 0 or 1 only when another attempt will follow, so the log reads 2/3 and then
            // 3/3.
            if (tries <= 1) LOGGER.info("Retrying resource pack download (attempt {}/3)", tries + 2);
            tries++;
        }

        deleteOldResourcePacks();
    }

    public static ResourcePackDownloadResult downloadResourcePack() {
        String url = ResourcePackDownloaderPlatform.getResourcePackUrl();
        LOGGER.info("Downloading resource pack from {}", url);

        if (!Files.exists(DATA_FOLDER)) {
            try {
                Files.createDirectories(DATA_FOLDER);
            } catch (IOException e) {
                LOGGER.error("Could not create data folder", e);
                return new ResourcePackDownloadResult(null, "Could not create data folder");
            }
        }

        // The millisecond timestamp lets name sorting find the newest file: pack_2000.zip sorts
        // after pack_1000.zip while both numbers have the same digit count.
        Path newResourcePack = DATA_FOLDER.resolve("pack_" + System.currentTimeMillis() + ".zip");

        try (ReadableByteChannel in = Channels.newChannel(new URI(url).toURL().openStream()); FileOutputStream out = new FileOutputStream(newResourcePack.toFile())) {
            Channels.newInputStream(in).transferTo(out);
            // Set only once transferTo returns without throwing.
            resourcePack = newResourcePack;
            LOGGER.info("Resource pack downloaded to {}", newResourcePack.getFileName());
            return new ResourcePackDownloadResult(newResourcePack, "Resource pack downloaded");
        } catch (Exception e) {
            LOGGER.error("Error downloading resource pack", e);
            // Removes the partial file so that it cannot be picked as the newest pack later.
            newResourcePack.toFile().delete();
            // Fall back to a previously downloaded pack
            if (resourcePack == null) {
                resourcePack = findLatestResourcePack();
            }
            return new ResourcePackDownloadResult(null, "Error downloading resource pack: " + e.getMessage());
        }
    }

    public static @Nullable Path getCurrentResourcePackPath() {
        return resourcePack;
    }

    private static @Nullable Path findLatestResourcePack() {
        if (!Files.exists(DATA_FOLDER)) {
            LOGGER.error("Data folder does not exist");
            return null;
        }

        try (Stream<Path> stream = Files.list(DATA_FOLDER)) {
            // Any entry in the folder counts, not only zips; on an empty folder getLast throws,
            // and the catch returns null.
            return stream.sorted().toList().getLast();
        } catch (Exception e) {
            LOGGER.error("Error finding latest resource pack", e);
            return null;
        }
    }

    // Keeps only the newest pack in the data folder
    private static void deleteOldResourcePacks() {
        // When this is null the filter matches every entry, so all of them are deleted.
        Path latestResourcePack = findLatestResourcePack();

        try (Stream<Path> stream = Files.list(DATA_FOLDER)) {
            stream.filter(p -> !p.equals(latestResourcePack)).forEach(path -> {
                try {
                    Files.delete(path);
                } catch (IOException ignored) {
                }
            });
        } catch (IOException ignored) {
        }
    }

    /**
     * downloadedResourcePack is null on every failure, and initClient retries on that.
     */
    public record ResourcePackDownloadResult(@Nullable Path downloadedResourcePack, String message) {
    }
}
