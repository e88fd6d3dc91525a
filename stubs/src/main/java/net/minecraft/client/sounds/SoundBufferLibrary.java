// Stand-in for Minecraft's SoundBufferLibrary: only the target of the client mixin, which can't be woven here.
package net.minecraft.client.sounds;

public class SoundBufferLibrary {
}
