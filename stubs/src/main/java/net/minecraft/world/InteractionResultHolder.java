// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean success, T object) {
    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean clientSide) {
        // Ignores clientSide, which Minecraft uses to choose between SUCCESS and CONSUME.
        return new InteractionResultHolder<>(true, object);
    }
}
