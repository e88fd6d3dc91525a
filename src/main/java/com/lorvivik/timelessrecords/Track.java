/*
 * Holds one track's metadata; durationText rounds durationSeconds, so 209.0 gives "3:29" and
 * 61.33551 gives "1:01".
 */
package com.lorvivik.timelessrecords;

public record Track(String id, String title, String composer, String section,
                    String category, double durationSeconds) {
    public String durationText() {
        int seconds = (int) Math.round(durationSeconds);
        return "%d:%02d".formatted(seconds / 60, seconds % 60);
    }
}
