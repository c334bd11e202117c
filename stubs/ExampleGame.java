// Example start, not the game: it does the game's part for a run here.
import io.github.mivivan.resource_pack_downloader.DownloadedResourcePackRepositorySource;
import io.github.mivivan.resource_pack_downloader.fabric.ResourcePackDownloaderFabric;

public class ExampleGame {

    public static void main(String[] args) {
        // Client start, as Fabric Loader calls the entrypoint
        new ResourcePackDownloaderFabric().onInitializeClient();
        // The pack repository asks the source that MinecraftMixin adds for its packs
        new DownloadedResourcePackRepositorySource().method_14453(System.out::println);
    }
}
