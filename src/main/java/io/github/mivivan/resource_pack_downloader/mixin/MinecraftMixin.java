/*
 * Changes the argument the client constructor passes to the pack repository constructor, so the
 * repository also asks DownloadedResourcePackRepositorySource for packs.
 */
package io.github.mivivan.resource_pack_downloader.mixin;

import java.util.Arrays;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

import io.github.mivivan.resource_pack_downloader.DownloadedResourcePackRepositorySource;
import net.minecraft.class_310;
import net.minecraft.class_3285;

@Mixin(class_310.class)
public class MinecraftMixin {

    // Adds the downloaded pack's source to those of the client's pack repository
    @ModifyArg(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3283;<init>([Lnet/minecraft/class_3285;)V"))
    private class_3285[] addDownloadedResourcePackSource(class_3285[] sources) {
        // copyOf keeps the game's sources in order plus one empty slot: three sources give four,
        // with index 3 free.
        class_3285[] all = Arrays.copyOf(sources, sources.length + 1);
        all[sources.length] = new DownloadedResourcePackRepositorySource();
        return all;
    }
}
