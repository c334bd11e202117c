/*
 * Hands the consumer passed to method_14453 at most one pack: the path currently held by
 * ResourcePackDownloader, with RESOURCE_PACK_NAME as both its id and its display text.
 */
package io.github.mivivan.resource_pack_downloader;

import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_3258;
import net.minecraft.class_3264;
import net.minecraft.class_3285;
import net.minecraft.class_3288;
import net.minecraft.class_5352;
import net.minecraft.class_9224;
import net.minecraft.class_9225;

public class DownloadedResourcePackRepositorySource implements class_3285 {

    public void method_14453(Consumer<class_3288> consumer) {
        Path resourcePackPath = ResourcePackDownloader.getCurrentResourcePackPath();
        // The path stays null until a download succeeds or a fallback file is found, and then
        // nothing is offered.
        if (resourcePackPath == null) return;

        // Offer the downloaded pack as a required client resource pack
        consumer.accept(class_3288.method_45275(new class_9224(ResourcePackDownloader.RESOURCE_PACK_NAME, class_2561.method_43470(ResourcePackDownloader.RESOURCE_PACK_NAME), class_5352.field_25348, Optional.empty()), new class_3258.class_8615(resourcePackPath),
                class_3264.field_14188, new class_9225(true, class_3288.class_3289.field_14280, true)));
    }
}
