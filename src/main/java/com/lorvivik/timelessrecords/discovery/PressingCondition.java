/*
 * Gates recipes on the stonecutting config, letting paired recipes declare enabled true or false.
 */
package com.lorvivik.timelessrecords.discovery;

import com.lorvivik.timelessrecords.RecordConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.neoforged.neoforge.common.conditions.ICondition;

/**
 * Recipe condition that passes when the stonecutting config setting equals
 * {@code enabled}.
 */
public record PressingCondition(boolean enabled) implements ICondition {
    public static final MapCodec<PressingCondition> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.BOOL.fieldOf("enabled").forGetter(PressingCondition::enabled))
            .apply(i, PressingCondition::new));

    @Override
    public boolean test(ICondition.IContext context) {
        // With one recipe per flag value, exactly one of each pair loads for the current setting.
        return RecordConfig.STONECUTTING.get() == enabled;
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
