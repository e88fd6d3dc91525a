// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;

public final class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int readerIndex;

    public void writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) out.write(value & 0x7F | 0x80);
        out.write(value);
    }

    public int readVarInt() {
        int value = 0;
        // There is no 5-byte limit here; Minecraft's readVarInt throws when a VarInt runs longer.
        for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
            b = out.toByteArray()[readerIndex++];
            value |= (b & 0x7F) << shift;
        }
        return value;
    }

    public void writeUtf(String text) {
        byte[] bytes = text.getBytes(UTF_8);
        writeVarInt(bytes.length);
        out.writeBytes(bytes);
    }

    public String readUtf() {
        int length = readVarInt();
        readerIndex += length;
        return new String(out.toByteArray(), readerIndex - length, length, UTF_8);
    }
}
