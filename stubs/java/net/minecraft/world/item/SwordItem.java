// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(float attackDamage) {
        this.attackDamage = attackDamage;
    }

    public float getDamage() { return attackDamage; }
}
