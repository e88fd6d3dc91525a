/*
 * Adds at most one music disc to generated loot. The codec reads a roll chance and a weighted disc
 * list from data. On each roll, doApply checks the chest-loot config, scales the chance by the
 * configured multiplier, and on success picks one disc by cumulative weight.
 */
package com.lorvivik.timelessrecords.discovery;

import com.lorvivik.timelessrecords.RecordConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public final class DiscLootModifier extends LootModifier {
    /**
     * Each weight must be between 1 and 1000 when decoded through the codec, so any non-empty
     * decoded list has a positive total.
     */
    public record Choice(Item item, int weight) {
        public static final Codec<Choice> CODEC = RecordCodecBuilder.create(i -> i.group(
                BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(Choice::item),
                Codec.intRange(1, 1000).fieldOf("weight").forGetter(Choice::weight)).apply(i, Choice::new));
    }

    /**
     * The JSON needs a chance in [0, 1] and a discs list, alongside the base modifier conditions
     * read by codecStart.
     */
    public static final MapCodec<DiscLootModifier> CODEC = RecordCodecBuilder.mapCodec(i -> codecStart(i).and(i.group(
            Codec.floatRange(0.0F, 1.0F).fieldOf("chance").forGetter(m -> m.chance),
            Choice.CODEC.listOf().fieldOf("discs").forGetter(m -> m.discs))).apply(i, DiscLootModifier::new));

    private final float chance;
    private final List<Choice> discs;
    /**
     * This sum is cached so each roll draws a single number in [0, totalWeight).
     */
    private final int totalWeight;

    public DiscLootModifier(LootItemCondition[] predicates, float chance, List<Choice> discs) {
        super(predicates);
        this.chance = chance;
        this.discs = List.copyOf(discs);
        this.totalWeight = discs.stream().mapToInt(Choice::weight).sum();
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // An empty disc list sums to zero, and returning here keeps nextInt from receiving zero,
        // which would throw.
        if (!RecordConfig.CHEST_LOOT.get() || totalWeight == 0)
            return generatedLoot;
        // Example: a chance of 0.25 with multiplier 2 gives 0.5. Any product above 1 is clamped,
        // and since nextFloat is below 1, a value of 1 always passes.
        double effective = Math.min(1.0D, chance * RecordConfig.LOOT_MULTIPLIER.get());
        if (context.getRandom().nextFloat() >= effective)
            return generatedLoot;

        // Example: with weights 3 and 1 the total is 4. A roll of 2 becomes -1 after the first
        // choice, which is picked. A roll of 3 becomes 0, then -1, so the second choice is picked.
        int roll = context.getRandom().nextInt(totalWeight);
        for (Choice c : discs) {
            roll -= c.weight();
            if (roll < 0) {
                generatedLoot.add(new ItemStack(c.item()));
                break;
            }
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
