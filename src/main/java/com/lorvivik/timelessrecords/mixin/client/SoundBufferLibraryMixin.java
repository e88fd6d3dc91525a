/*
 * Hooks the client sound buffer library's stream loading. Streams for this mod's short record
 * files are wrapped so that playback begins partway in, at an offset looked up per song. Only the
 * returned future is replaced; the original load still runs first.
 */
package com.lorvivik.timelessrecords.mixin.client;

import com.lorvivik.timelessrecords.IntroCatalog;
import com.lorvivik.timelessrecords.client.IntroAudioStream;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SoundBufferLibrary.class)
public abstract class SoundBufferLibraryMixin {
    @Unique
    private static final String TIMELESS_SHORT_RECORDS = "sounds/records/short/";

    // Wrap short disc streams so playback starts at the offset listed in
    // IntroCatalog. Other sounds pass through untouched.
    @Inject(method = "getStream", at = @At("RETURN"), cancellable = true)
    private void timelessrecords$shortLeadIn(ResourceLocation location, boolean looped,
                                             CallbackInfoReturnable<CompletableFuture<AudioStream>> cir) {
        // Sounds from other namespaces keep the original future.
        if (!location.getNamespace().equals("timelessrecords")) return;
        String path = location.getPath();
        if (!path.startsWith(TIMELESS_SHORT_RECORDS) || !path.endsWith(".ogg")) return;

        // Stripping the folder prefix and extension turns sounds/records/short/aquarium.ogg into
        // the id aquarium, which is the IntroCatalog key.
        String songId = path.substring(TIMELESS_SHORT_RECORDS.length(),
                path.length() - ".ogg".length());
        double seconds = IntroCatalog.START_SECONDS.getOrDefault(songId, 0.0D);
        // An id missing from the catalog defaults to zero, so it plays from the start without
        // wrapping.
        if (seconds <= 0.0D) return;

        // thenApply defers the wrap until the underlying stream has loaded, without blocking the
        // caller.
        cir.setReturnValue(cir.getReturnValue().thenApply(stream -> IntroAudioStream.wrap(stream, seconds)));
    }
}
