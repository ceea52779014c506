/*
 * Checks behaviour that reaches into the host's classes. Void Breach hits still land where a plain
 * second hit, or a hit on an invulnerable target, does nothing. Healing is raised under Angelic
 * Protection, and a Holy Judgment hit can start a zombie villager's conversion. Each case is set
 * up with the fixture's spawned entities and read back through the host's own methods.
 */
package com.bradevo.daedalus;

import static com.bradevo.daedalus.config.DaedalusConfig.COMMON;
import static com.bradevo.daedalus.registry.EnchantmentRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bradevo.daedalus.registry.EffectRegistry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

/** The jobs that pass through the mod's mixins, as the agent applies them to the host. */
class MixinTest extends DaedalusTest {
    @Test
    void voidBreachHitsLandThroughTheCooldownAndInvulnerability() {
        Zombie plain = zombie();
        Player attacker = armed(LIFE_SIPHON, 1);
        // Two quick hits from a plain sword: only the first counts, so 20 - 7 = 13.
        attacker.attack(plain);
        attacker.attack(plain);
        assertEquals(13, plain.m_21223_());

        Zombie breached = zombie();
        Player breacher = armed(VOID_BREACH, 1);
        // With Void Breach both hits land: 20 - 14 = 6.
        breacher.attack(breached);
        breacher.attack(breached);
        assertEquals(6, breached.m_21223_());

        Zombie invulnerable = zombie();
        invulnerable.m_20331_(true);
        // The invulnerable zombie takes nothing from the plain sword, but the full 7 from Void
        // Breach.
        attacker.attack(invulnerable);
        assertEquals(20, invulnerable.m_21223_());
        breacher.attack(invulnerable);
        assertEquals(13, invulnerable.m_21223_());
    }

    @Test
    void angelicProtectionBoostsHealing() {
        Player player = armed(LIFE_SIPHON, 1);
        player.setHealth(10);
        player.m_7292_(new MobEffectInstance(EffectRegistry.ANGELIC_PROTECTION.get(), 20, 1));
        // Amplifier 1 raises the 4 healed by 60 %: 10 + 6.4 = 16.4.
        player.m_5634_(4);
        assertEquals(10 + 4 * 1.6F, player.m_21223_(), 1e-4F);
    }

    @Test
    void holyJudgmentCanStartCuringAZombieVillager() {
        // A purify chance of 1 makes the roll certain, so one hit must leave m_34408_ true.
        COMMON.holyJudgmentPurifyChance.set(1.0);
        ZombieVillager villager = spawn(new ZombieVillager(level), 0, 1);
        armed(HOLY_JUDGMENT, 1).attack(villager);
        assertTrue(villager.m_34408_());
    }
}
