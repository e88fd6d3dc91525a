package com.lorvivik.timelessrecords.client;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

import net.minecraft.client.sounds.AudioStream;

/**
 * Drops the first frames of a stream, so playback starts that many seconds in.
 */
public final class IntroAudioStream implements AudioStream {
    private final AudioStream stream;
    private long skipBytes;

    private IntroAudioStream(AudioStream stream, long skipBytes) {
        this.stream = stream;
        this.skipBytes = skipBytes;
    }

    /**
     * Skips round(seconds × sample rate) whole frames of the wrapped stream's format.
     */
    public static AudioStream wrap(AudioStream stream, double seconds) {
        AudioFormat format = stream.getFormat();
        return new IntroAudioStream(stream, Math.round(seconds * format.getSampleRate()) * format.getFrameSize());
    }

    @Override
    public AudioFormat getFormat() {
        return stream.getFormat();
    }

    /**
     * Reads and discards until the skipped bytes are gone; an empty buffer from the wrapped stream
     * ends the stream, even inside the skipped part.
     */
    @Override
    public ByteBuffer read(int size) throws IOException {
        while (skipBytes > 0) {
            ByteBuffer buffer = stream.read(size);
            if (!buffer.hasRemaining()) return buffer;
            int dropped = (int) Math.min(skipBytes, buffer.remaining());
            buffer.position(buffer.position() + dropped);
            skipBytes -= dropped;
            if (buffer.hasRemaining()) return buffer.slice();
        }
        return stream.read(size);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
