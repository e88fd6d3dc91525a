// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public final class Component {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private final String text;
    private final Object[] args;
    private ChatFormatting color;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, null); }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public Component withStyle(ChatFormatting format) {
        color = format;
        return this;
    }

    public ChatFormatting getColor() { return color; }

    public String getString() {
        if (args == null) return text;
        // Translations come from this static map, filled by callers, rather than from loaded
        // language files as in Minecraft.
        String template = TRANSLATIONS.getOrDefault(text, text);
        try {
            return template.formatted(Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (IllegalFormatException e) {
            return template;
        }
    }
}
