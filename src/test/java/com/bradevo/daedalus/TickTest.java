/*
 * Ticks players with enchanted gear and checks the effects that run each tick. These are faster
 * drawing of bows and crossbows, Abyssal Gaze marking and damaging the mob in the wearer's line of
 * sight unless a block stands between, Abyssal Whisper protection at low health, and Angelic
 * Protection taking the higher level worn. The helpers spawn a player at the origin holding or
 * wearing one stack, and advance only that player's ticks.
 */
package com.bradevo.daedalus;

import static com.bradevo.daedalus.registry.EnchantmentRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bradevo.daedalus.registry.EffectRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class TickTest extends DaedalusTest {
    private Player player(EquipmentSlot slot, ItemStack stack) {
        Player player = spawn(new Player(level), 0, 0);
        player.setItemSlot(slot, stack);
        return player;
    }

    /**
     * Only the player is ticked; other entities change only through what the player's tick does to
     * them.
     */
    private void tick(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.tick();
        }
    }

    /**
     * Starts using the main-hand item and returns the remaining use ticks after 20 ticks; level 0
     * means an unenchanted item.
     */
    private int remainingAfterDrawing(Item item, int daedalusBowLevel) {
        Player archer = player(EquipmentSlot.MAINHAND, daedalusBowLevel > 0 ? stack(item, DAEDALUS_BOW, daedalusBowLevel) : new ItemStack(item));
        archer.startUsingItem(InteractionHand.MAIN_HAND);
        tick(archer, 20);
        return archer.getUseItemRemainingTicks();
    }

    @Test
    void daedalusBowChargesBowsAndCrossbowsFaster() {
        // Level 2 gives a 10 % bonus: one extra tick every 10 ticks.
        assertEquals(72000 - 20, remainingAfterDrawing(Items.BOW, 0));
        assertEquals(72000 - 22, remainingAfterDrawing(Items.BOW, 2));
        // The crossbow starts at 28, and with level 2 it reaches 6 after 20 ticks.
        assertEquals(28 - 22, remainingAfterDrawing(Items.CROSSBOW, 2));
    }

    @Test
    void abyssalGazeMarksTheMobLookedAtAndAtLevelThreeVoidsItEverySecond() {
        // The watcher at the origin faces along z toward the zombie at (0, 5); the one at x = 3 is
        // off that line.
        Player watcher = player(EquipmentSlot.HEAD, stack(Items.DIAMOND_HELMET, ABYSSAL_GAZE, 3));
        Zombie seen = spawn(new Zombie(level), 0, 5);
        Zombie beside = spawn(new Zombie(level), 3, 5);
        tick(watcher, 19);
        // Level 3 gives the mark amplifier 2. No damage lands by tick 19, and the 20th tick deals
        // 2.
        assertEquals(2, seen.m_21124_(EffectRegistry.ABYSSAL_GAZE.get()).m_19564_());
        assertFalse(beside.m_21023_(EffectRegistry.ABYSSAL_GAZE.get()));
        assertEquals(20, seen.m_21223_());
        tick(watcher, 1);
        assertEquals(18, seen.m_21223_());
        assertEquals(20, beside.m_21223_());
    }

    @Test
    void abyssalGazeDoesNotSeeThroughAWall() {
        Player watcher = player(EquipmentSlot.HEAD, stack(Items.DIAMOND_HELMET, ABYSSAL_GAZE, 3));
        Zombie hidden = spawn(new Zombie(level), 0, 5);
        // The stone at (0, 1, 2) stands between watcher and zombie, so after a full 20 ticks there
        // is neither mark nor damage.
        level.setBlockAndUpdate(new BlockPos(0, 1, 2), Blocks.STONE.defaultBlockState());
        tick(watcher, 20);
        assertFalse(hidden.m_21023_(EffectRegistry.ABYSSAL_GAZE.get()));
        assertEquals(20, hidden.m_21223_());
    }

    @Test
    void abyssalWhisperProtectsItsWearerUnderTheThreshold() {
        Player wearer = player(EquipmentSlot.CHEST, stack(Items.DIAMOND_CHESTPLATE, ABYSSAL_WHISPER, 1));
        // At 11 health no protection is given; at 9 it applies at amplifier 0, so the threshold
        // lies between the two.
        wearer.setHealth(11);
        tick(wearer, 1);
        assertFalse(wearer.m_21023_(EffectRegistry.ABYSSAL_PROTECTION.get()));
        wearer.setHealth(9);
        tick(wearer, 1);
        assertEquals(0, wearer.m_21124_(EffectRegistry.ABYSSAL_PROTECTION.get()).m_19564_());
    }

    @Test
    void angelicProtectionTakesTheHigherPieceAndFromLevelThreeLetsThePlayerFly() {
        Player wearer = player(EquipmentSlot.CHEST, stack(Items.DIAMOND_CHESTPLATE, ANGELIC_PROTECTION, 2));
        // Level 2 on the chest gives amplifier 1 and leaves f_35936_ false.
        tick(wearer, 2);
        assertEquals(1, wearer.m_21124_(EffectRegistry.ANGELIC_PROTECTION.get()).m_19564_());
        assertFalse(wearer.m_150110_().f_35936_);

        // Adding level 3 leggings makes the higher piece count: amplifier 2, and f_35936_ becomes
        // true.
        wearer.setItemSlot(EquipmentSlot.LEGS, stack(Items.DIAMOND_LEGGINGS, ANGELIC_PROTECTION, 3));
        tick(wearer, 2);
        assertEquals(2, wearer.m_21124_(EffectRegistry.ANGELIC_PROTECTION.get()).m_19564_());
        assertTrue(wearer.m_150110_().f_35936_);
    }
}
