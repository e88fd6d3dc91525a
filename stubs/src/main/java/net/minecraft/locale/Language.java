// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.util.*;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static void inject(String key, String text) {
        TRANSLATIONS.put(key, text);
    }

    public static String getOrDefault(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }

    private Language() {
    }
}
