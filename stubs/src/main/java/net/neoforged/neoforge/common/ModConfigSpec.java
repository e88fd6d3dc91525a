// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    // Reads every value; a missing or invalid one is written back as its default, with its comment.
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) corrected |= value.read(config);
            if (corrected) config.save();
        }
    }

    @Override
    public String toString() {
        return values.stream().map(value -> value.path + "=" + value.current).toList().toString();
    }

    public static class ConfigValue<T> {
        private final String path;
        private final String comment;
        private final T defaultValue;
        private final Function<Object, T> convert;
        private T current;

        // convert gives null for a value of the wrong type or out of range.
        ConfigValue(String path, String comment, T defaultValue, Function<Object, T> convert) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.convert = convert;
        }

        private boolean read(CommentedConfig config) {
            current = convert.apply(config.get(path));
            if (current != null) return false;
            config.set(path, current = defaultValue);
            config.setComment(path, comment);
            return true;
        }

        public T get() {
            if (current == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return current;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, raw -> raw instanceof Boolean value ? value : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, String comment, double defaultValue, double min, double max) {
            super(path, comment + "\nRange: " + min + " ~ " + max, defaultValue,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }

    public static class Builder {
        private String section;
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            // Sets a single section, unlike NeoForge's push, which nests names onto a path stack;
            // a define after pop gets a path starting with null.
            section = name;
            return this;
        }

        public Builder pop() { return push(null); }

        public Builder comment(String... lines) {
            // The comment stays for every later define until replaced, unlike NeoForge, which
            // clears it after each define.
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(section + "." + name, comment, defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(section + "." + name, comment, defaultValue, min, max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }
}
