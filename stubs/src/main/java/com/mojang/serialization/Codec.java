// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.List;

public interface Codec<A> {
    A parse(JsonElement json);

    Codec<Boolean> BOOL = json -> {
        if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isBoolean()) throw new JsonParseException("Not a boolean: " + json);
        return json.getAsBoolean();
    };

    static Codec<Integer> intRange(int min, int max) {
        return json -> inRange(json.getAsInt(), min, max);
    }

    static Codec<Float> floatRange(float min, float max) {
        return json -> inRange(json.getAsFloat(), min, max);
    }

    private static <N extends Comparable<N>> N inRange(N value, N min, N max) {
        if (value.compareTo(min) < 0 || value.compareTo(max) > 0) throw new JsonParseException(value + " outside [" + min + ", " + max + "]");
        return value;
    }

    default MapCodec<A> fieldOf(String name) {
        return object -> {
            if (!object.has(name)) throw new JsonParseException("No key " + name + " in " + object);
            return parse(object.get(name));
        };
    }

    default Codec<List<A>> listOf() {
        return json -> json.getAsJsonArray().asList().stream().map(this::parse).toList();
    }
}
