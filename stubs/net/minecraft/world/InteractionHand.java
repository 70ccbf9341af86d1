// Stand-in for Minecraft/Forge: the hand that holds the used item.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
