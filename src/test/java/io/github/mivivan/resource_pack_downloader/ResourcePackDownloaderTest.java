/*
 * Runs the Fabric entrypoint against the downloader's real DATA_FOLDER and checks which pack files
 * survive: the newest one when no URL is set, a download from a file URL, a truncated HTTP
 * response, and what the repository source then offers. The data folder, the URL system property
 * and the downloader's current pack carry over from test to test, so each test relies on the one
 * before.
 */
package io.github.mivivan.resource_pack_downloader;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import io.github.mivivan.resource_pack_downloader.fabric.ResourcePackDownloaderFabric;
import net.minecraft.*;

// One class in order: the fallback happens only while this JVM has no pack yet.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ResourcePackDownloaderTest {

    static final Path DATA = ResourcePackDownloader.DATA_FOLDER;

    static List<Path> packs() throws Exception {
        return Files.list(DATA).toList();
    }

    @Test
    @Order(1)
    void withoutUrlKeepsNewestPackOnDisk() throws Exception {
        Files.createDirectories(DATA);
        // Removes packs left by earlier runs so only the two files written below exist.
        for (Path p : packs()) Files.delete(p);
        // Names differ only in the number; the file with the larger one is expected to stay and
        // the other to be deleted.
        Path newest = Files.writeString(DATA.resolve("pack_1000000000001.zip"), "new");
        Files.writeString(DATA.resolve("pack_1000000000000.zip"), "old");

        new ResourcePackDownloaderFabric().onInitializeClient();

        assertEquals(newest, ResourcePackDownloader.getCurrentResourcePackPath());
        assertEquals(List.of(newest), packs());
    }

    @Test
    @Order(2)
    void downloadsPackFromUrl(@TempDir Path dir) throws Exception {
        Path source = Files.writeString(dir.resolve("served.zip"), "served");
        // A file URI serves as the download source; the test 1 pack is expected to be replaced,
        // leaving only this copy.
        System.setProperty("odyssey_resources.url", source.toUri().toString());

        new ResourcePackDownloaderFabric().onInitializeClient();

        Path pack = ResourcePackDownloader.getCurrentResourcePackPath();
        assertEquals("served", Files.readString(pack));
        assertEquals(List.of(pack), packs());
    }

    @Test
    @Order(3)
    void droppedDownloadKeepsCompletePack() throws Exception {
        Path complete = ResourcePackDownloader.getCurrentResourcePackPath();
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/", e -> {
            // Announces 9 bytes but sends the 4 of part and closes, so the download ends short.
            e.sendResponseHeaders(200, 9);
            e.getResponseBody().write("part".getBytes());
            e.getResponseBody().flush();
            e.close();
        });
        server.start();
        System.setProperty("odyssey_resources.url", "http://localhost:" + server.getAddress().getPort());

        new ResourcePackDownloaderFabric().onInitializeClient();
        server.stop(0);

        // The cut-short download leaves no file and keeps the pack from test 2.
        assertEquals(List.of(complete), packs());
    }

    @Test
    @Order(4)
    void sourceOffersDownloadedPackAsRequiredClientPack() {
        List<class_3288> offered = new ArrayList<>();
        new DownloadedResourcePackRepositorySource().method_14453(offered::add);

        assertEquals(1, offered.size());
        class_3288 pack = offered.getFirst();
        assertEquals("OdysseyResources", pack.location().id());
        assertEquals(class_2561.method_43470("OdysseyResources"), pack.location().title());
        assertEquals(ResourcePackDownloader.getCurrentResourcePackPath(), pack.resources().path());
        assertEquals(class_3264.field_14188, pack.type());
        assertEquals(new class_9225(true, class_3288.class_3289.field_14280, true), pack.selection());
    }
}
