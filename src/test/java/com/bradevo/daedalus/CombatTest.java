/*
 * Checks the combat effects of the mod's enchantments and mob effects by having players with
 * enchanted diamond swords attack zombies or other players in the test level, then comparing
 * m_21223_ with hand-worked values. Every number is built from the sword's 7 a hit. Random parts
 * are either pinned to 0 or 1 through COMMON or left at the defaults that DaedalusTest restores.
 * The last test deals the mod's own damage types directly, to show that those hits do not pass
 * through the enchantment handler again.
 */
package com.bradevo.daedalus;

import static com.bradevo.daedalus.config.DaedalusConfig.COMMON;
import static com.bradevo.daedalus.registry.EnchantmentRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bradevo.daedalus.registry.DamageTypeRegistry;
import com.bradevo.daedalus.registry.EffectRegistry;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CombatTest extends DaedalusTest {
    /**
     * Tolerance for float comparisons, since multipliers such as 1.08 are not exact in binary and
     * the results drift slightly.
     */
    private static final float DELTA = 1e-4F;

    @Test
    void abyssalGazeEffectRaisesDamageTakenByItsLevel() {
        // Amplifiers 0, 1 and 2 raise the 7 damage by 8 %, 15 % and 25 %; for example, amplifier 0
        // expects 20 - 7.56 = 12.44.
        float[] healthAfter = {20 - 7 * 1.08F, 20 - 7 * 1.15F, 20 - 7 * 1.25F};
        for (int amplifier = 0; amplifier < 3; amplifier++) {
            // A fresh zombie on each pass, so the effect and damage from the previous amplifier do
            // not carry over.
            Zombie zombie = zombie();
            zombie.m_7292_(new MobEffectInstance(EffectRegistry.ABYSSAL_GAZE.get(), 100, amplifier));
            armed(LIFE_SIPHON, 1).attack(zombie);
            assertEquals(healthAfter[amplifier], zombie.m_21223_(), DELTA);
        }
    }

    @Test
    void abyssalProtectionDodgesOrReducesAHit() {
        Player wearer = armed(LIFE_SIPHON, 1);
        wearer.m_7292_(new MobEffectInstance(EffectRegistry.ABYSSAL_PROTECTION.get(), 100, 0));
        // With the dodge chance at 1, the hit is dodged outright and health stays at 20.
        COMMON.abyssalWhisperDodgeChance1.set(1.0);
        armed(LIFE_SIPHON, 1).attack(wearer);
        assertEquals(20, wearer.m_21223_());

        // With the dodge chance at 0, the effect only cuts the hit by a quarter: 20 - 5.25 =
        // 14.75.
        COMMON.abyssalWhisperDodgeChance1.set(0.0);
        wearer.f_19802_ = 0;
        armed(LIFE_SIPHON, 1).attack(wearer);
        assertEquals(20 - 7 * 0.75F, wearer.m_21223_(), DELTA);
    }

    @Test
    void cursedChainsAddsACurseHitOfTwoPercentALevel() {
        Zombie zombie = zombie();
        // Level 5 at 2 % a level adds 10 % of the 7 as a separate curse hit: 20 - 7 - 0.7 = 12.3.
        armed(CURSED_CHAINS, 5).attack(zombie);
        assertEquals(20 - 7 - 0.7F, zombie.m_21223_(), DELTA);
    }

    @Test
    void brandOfSinStacksUpToItsLevelRenewsAndRaisesDamageTaken() {
        Zombie zombie = zombie();
        // The diamond chestplate makes each 7 hit land as 4.76.
        zombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));
        Player attacker = armed(BRAND_OF_SIN, 2);
        attacker.attack(zombie);
        // The first hit applies the brand at amplifier 0 but is not yet raised by it.
        assertEquals(0, zombie.m_21124_(EffectRegistry.BRAND_OF_SIN.get()).m_19564_());
        zombie.f_19802_ = 0;
        // The second hit is raised by one stack of 6 %: 4.76 * 1.06.
        attacker.attack(zombie);
        // The armour keeps 0.68 of each hit.
        assertEquals(20 - 4.76F - 4.76F * 1.06F, zombie.m_21223_(), DELTA);
        // Ten ticks let the brand's duration run down, so the renewal checked below shows up.
        for (int i = 0; i < 10; i++) {
            zombie.tick();
        }
        float before = zombie.m_21223_();
        // Level 2 caps the brand at amplifier 1. The third hit therefore gets two stacks (12 %),
        // and the amplifier stays 1 while the duration is reset to 120.
        attacker.attack(zombie);
        assertEquals(before - 4.76F * 1.12F, zombie.m_21223_(), DELTA);
        MobEffectInstance brand = zombie.m_21124_(EffectRegistry.BRAND_OF_SIN.get());
        assertEquals(List.of(1, 120), List.of(brand.m_19564_(), brand.getDuration()));
    }

    @Test
    void voidRendHitsThroughArmourAndExecutesUnderTheThreshold() {
        Zombie armoured = zombie();
        armoured.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));
        // Pinning the chance to 1 makes the extra void hit certain, so the expected health is 20 -
        // 3.5 - 4.76 = 11.74.
        COMMON.voidRendArmorIgnoreChance1.set(1.0);
        armed(VOID_REND, 1).attack(armoured);
        // Half the hit again as void damage, past the armour; the hit itself loses 8/25 to it.
        assertEquals(20 - 3.5F - 7 * 0.68F, armoured.m_21223_(), DELTA);

        // With the armour branch off, a target at 6 health is under the execute threshold. It
        // takes an extra 20 * 0.05 = 1 besides the armoured 4.76 and ends at 0.24.
        COMMON.voidRendArmorIgnoreChance1.set(0.0);
        Zombie wounded = zombie();
        wounded.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));
        wounded.setHealth(6);
        armed(VOID_REND, 1).attack(wounded);
        assertEquals(6 - 20 * 0.05F - 7 * 0.68F, wounded.m_21223_(), DELTA);
    }

    @Test
    void soulHungerStoresSoulsFromKillsAndDischargesWhenFull() {
        Player hunter = armed(SOUL_HUNGER, 1);
        ItemStack weapon = hunter.m_21205_();
        // Each kill of a 1-health zombie adds 40 souls. The store is capped at 100, so the third
        // kill gives 100 rather than 120.
        for (int souls : new int[] {40, 80, 100}) {
            Zombie prey = zombie();
            prey.setHealth(1);
            hunter.attack(prey);
            assertEquals(souls, weapon.m_41783_().m_128451_("SoulHungerSouls"));
        }
        Zombie zombie = zombie();
        // A hit with a full store discharges it: an extra 20 * 0.08 = 1.6 on top of the 7, after
        // which the count returns to 0.
        hunter.attack(zombie);
        assertEquals(20 - 20 * 0.08F - 7, zombie.m_21223_(), DELTA);
        assertEquals(0, weapon.m_41783_().m_128451_("SoulHungerSouls"));
    }

    @Test
    void holyJudgmentSmitesTheUndeadOnly() {
        // A purify chance of 0 rules out the purify roll, so only the damage and the Holy Fire are
        // measured.
        COMMON.holyJudgmentPurifyChance.set(0.0);
        Zombie zombie = zombie();
        armed(HOLY_JUDGMENT, 3).attack(zombie);
        // 7 * (1 + 3 * 0.15) in all, 5 % of it as a separate holy hit.
        assertEquals(20 - 7 * 1.45F, zombie.m_21223_(), DELTA);
        // The smite also sets Holy Fire on the undead target for 100 ticks.
        assertEquals(100, zombie.m_21124_(EffectRegistry.HOLY_FIRE.get()).getDuration());

        Player living = armed(LIFE_SIPHON, 1);
        // A player is not undead, so it takes the plain 7, ends at 13 and gets no Holy Fire.
        armed(HOLY_JUDGMENT, 3).attack(living);
        assertEquals(13, living.m_21223_(), DELTA);
        assertFalse(living.m_21023_(EffectRegistry.HOLY_FIRE.get()));
    }

    @Test
    void holyFireBurnsAndDealsHolyDamageEverySecondMoreToTheUndead() {
        Zombie zombie = zombie();
        Player player = armed(LIFE_SIPHON, 1);
        for (var target : List.of(zombie, player)) {
            // Each target gets 100 ticks of Holy Fire. After the first tick m_20094_ must already
            // be positive, and the remaining 99 ticks run the effect out.
            target.m_7292_(new MobEffectInstance(EffectRegistry.HOLY_FIRE.get(), 100));
            target.tick();
            assertTrue(target.m_20094_() > 0);
            for (int i = 1; i < 100; i++) {
                target.tick();
            }
        }
        // Holy damage over the 100 ticks totals 5 for the player, and 1.5 times that, 7.5, for the
        // zombie.
        assertEquals(20 - 5 * 1.5F, zombie.m_21223_(), DELTA);
        assertEquals(20 - 5, player.m_21223_(), DELTA);
        assertFalse(zombie.m_21023_(EffectRegistry.HOLY_FIRE.get()));
    }

    @Test
    void lifeSiphonHealsTheAttackerByAShareOfTheHit() {
        Player attacker = armed(LIFE_SIPHON, 3);
        attacker.setHealth(10);
        // Level 3 at 10 % a level heals 0.3 of the 7 dealt: 10 + 2.1 = 12.1.
        attacker.attack(zombie());
        assertEquals(10 + 7 * 0.3F, attacker.m_21223_(), DELTA);
    }

    @Test
    void curseVoidAndHolyHitsDoNotPassThroughTheHandlerAgain() {
        // Each of the mod's three damage types is dealt as a 5 hit by an attacker carrying Cursed
        // Chains and Life Siphon. The asserted 15 and 10 mean the 5 is not raised by the Abyssal
        // Gaze on the zombie, and is followed by neither a curse hit nor a siphon heal.
        for (ResourceKey<DamageType> type : List.of(DamageTypeRegistry.CURSE_DAMAGE, DamageTypeRegistry.VOID_DAMAGE, DamageTypeRegistry.HOLY_DAMAGE)) {
            Player attacker = armed(CURSED_CHAINS, 5);
            attacker.setHealth(10);
            attacker.m_21205_().enchant(LIFE_SIPHON.get(), 3);
            Zombie zombie = zombie();
            zombie.m_7292_(new MobEffectInstance(EffectRegistry.ABYSSAL_GAZE.get(), 100, 2));
            // The source is built from the level's damage-type registry, with the attacker as the
            // entity behind it.
            zombie.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), attacker), 5);
            assertEquals(15, zombie.m_21223_(), DELTA);
            assertEquals(10, attacker.m_21223_(), DELTA);
        }
    }
}
