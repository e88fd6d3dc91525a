// Stand-in for Minecraft's LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = json -> {
        var object = json.getAsJsonObject();
        String type = object.get("condition").getAsString();
        // Only these two condition types decode here; Minecraft's codec dispatches over all
        // registered condition types.
        return switch (type) {
            case "minecraft:any_of" -> {
                List<LootItemCondition> terms = LootItemCondition.DIRECT_CODEC.listOf().fieldOf("terms").decode(object);
                yield context -> terms.stream().anyMatch(term -> term.test(context));
            }
            case "neoforge:loot_table_id" -> {
                ResourceLocation table = ResourceLocation.parse(object.get("loot_table_id").getAsString());
                yield context -> table.equals(context.getQueriedLootTableId());
            }
            default -> throw new JsonParseException("Unknown loot condition " + type);
        };
    };
}
