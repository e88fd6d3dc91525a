// Stand-in for Minecraft's JukeboxSong.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    public static final Codec<JukeboxSong> DIRECT_CODEC = json -> {
        var object = json.getAsJsonObject();
        SoundEvent sound = BuiltInRegistries.SOUND_EVENT.byNameCodec().fieldOf("sound_event").decode(object);
        // The description must be a plain JSON string here, while Minecraft's codec also takes
        // full text-component objects.
        return new JukeboxSong(() -> sound,
                Component.literal(object.get("description").getAsString()),
                Codec.floatRange(0, Float.MAX_VALUE).fieldOf("length_in_seconds").decode(object),
                Codec.intRange(0, 15).fieldOf("comparator_output").decode(object));
    };

    public static Optional<Holder<JukeboxSong>> fromStack(RegistryAccess registries, ItemStack stack) {
        return Optional.ofNullable(stack.get(DataComponents.JUKEBOX_PLAYABLE)).flatMap(playable -> playable.song().unwrap(registries));
    }
}
