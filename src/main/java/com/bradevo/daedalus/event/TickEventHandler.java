/*
 * Runs three armor enchantment effects on each server-side player tick, each behind its own config
 * switch. Abyssal Gaze on the helmet casts a block-clipped ray from the eyes and applies the gaze
 * effect to the first living entity hit, adding void damage once every 20 ticks at level 3 or
 * higher. Abyssal Whisper on the chestplate grants abyssal protection while health is below a
 * per-level fraction. Angelic Protection on the chest or legs keeps a short angelic protection
 * effect refreshed, and MixinLivingEntity reads that effect to boost healing.
 */
package com.bradevo.daedalus.event;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.registry.DamageTypeRegistry;
import com.bradevo.daedalus.registry.EffectRegistry;
import com.bradevo.daedalus.registry.EnchantmentRegistry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "daedalus")
public class TickEventHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase passes, so the checks run once per tick after the player's own
        // update, and only on the server, where effects and damage take hold.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            Player player = event.player;

            // --- ABYSSAL GAZE LOGIC ---
            if (DaedalusConfig.COMMON.abyssalGazeEnabled.get()) {
                ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
                // The level is 0 when the helmet is empty or lacks the enchantment, which skips
                // the whole block.
                int gazeLevel = EnchantmentHelper.m_44843_(EnchantmentRegistry.ABYSSAL_GAZE.get(), helmet);

                if (gazeLevel > 0) {
                    double range = DaedalusConfig.COMMON.abyssalGazeRange.get();
                    Vec3 eyePosition = player.m_146892_();
                    Vec3 lookVector = player.m_20252_(1.0F);
                    Vec3 endPosition = eyePosition.m_82549_(lookVector.m_82490_(range));
                    // The first solid block in the way cuts the ray short, so a mob behind a wall is not seen
                    endPosition = player.m_9236_().m_45547_(new ClipContext(eyePosition, endPosition, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).m_82450_();
                    // The player's box is stretched along the full look vector and grown by one
                    // block on every side, so mobs near the edge of the ray are candidates.
                    AABB searchBox = player.m_20191_().m_82369_(lookVector.m_82490_(range)).m_82400_(1.0D);

                    // Raycast along the look direction for the first targetable living entity in range
                    EntityHitResult hitResult = ProjectileUtil.m_37287_(player, eyePosition, endPosition, searchBox,
                            (e) -> e instanceof LivingEntity && !e.m_5833_() && e.m_6087_(),
                            range * range);

                    if (hitResult != null && hitResult.m_82443_() instanceof LivingEntity target) {
                        // Levels 1 and 2 each pick their own duration; any level of 3 or more
                        // falls to the third setting.
                        int duration = switch (gazeLevel) {
                            case 1 -> DaedalusConfig.COMMON.abyssalGazeDuration1.get();
                            case 2 -> DaedalusConfig.COMMON.abyssalGazeDuration2.get();
                            default -> DaedalusConfig.COMMON.abyssalGazeDuration3.get();
                        };

                        // The amplifier is the level minus one, so level 1 gives 0, and particles
                        // stay visible. The effect is reapplied each tick while the gaze holds.
                        target.m_7292_(new MobEffectInstance(EffectRegistry.ABYSSAL_GAZE.get(), duration, gazeLevel - 1, false, true));

                        // The player's tick count modulo 20 limits the hit to once every 20 ticks.
                        // Damage is a fraction of the target's max health with a floor of 2: with
                        // 20 max health and a fraction of 0.05, 1.0 is raised to 2.0.
                        if (gazeLevel >= 3 && player.f_19797_ % 20 == 0) {
                            float maxHp = target.m_21233_();
                            float voidDmg = (float) (maxHp * DaedalusConfig.COMMON.abyssalGazeVoidDamage.get());
                            if (voidDmg < 2.0F) voidDmg = 2.0F;

                            Holder<DamageType> damageTypeHolder = player.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                                    .m_246971_(DamageTypeRegistry.VOID_DAMAGE);
                            DamageSource source = new DamageSource(damageTypeHolder, player);

                            // Clearing the target's hurt cooldown first keeps this hit from being
                            // absorbed by damage it took in the last few ticks.
                            target.f_19802_ = 0;
                            target.m_6469_(source, voidDmg);
                        }
                    }
                }
            }

            // --- ABYSSAL WHISPER LOGIC ---
            if (DaedalusConfig.COMMON.abyssalWhisperEnabled.get()) {
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                int whisperLevel = EnchantmentHelper.m_44843_(EnchantmentRegistry.ABYSSAL_WHISPER.get(), chest);

                if (whisperLevel > 0) {
                    // Current over max health: 6 of 20 gives 0.3, which triggers at a threshold of
                    // 0.35 but not at 0.25.
                    float healthPct = player.m_21223_() / player.m_21233_();
                    double threshold = switch (whisperLevel) {
                        case 1 -> DaedalusConfig.COMMON.abyssalWhisperHealthThreshold1.get();
                        case 2 -> DaedalusConfig.COMMON.abyssalWhisperHealthThreshold2.get();
                        default -> DaedalusConfig.COMMON.abyssalWhisperHealthThreshold3.get();
                    };

                    if (healthPct < threshold) {
                        int duration = switch (whisperLevel) {
                            case 1 -> DaedalusConfig.COMMON.abyssalWhisperDuration1.get();
                            case 2 -> DaedalusConfig.COMMON.abyssalWhisperDuration2.get();
                            default -> DaedalusConfig.COMMON.abyssalWhisperDuration3.get();
                        };

                        // Particles are hidden and the icon is shown. The effect is renewed each
                        // tick while health stays under the threshold.
                        player.m_7292_(new MobEffectInstance(EffectRegistry.ABYSSAL_PROTECTION.get(), duration, whisperLevel - 1, false, false, true));
                    }
                }
            }

            // --- ANGELIC PROTECTION LOGIC ---
            if (DaedalusConfig.COMMON.angelicProtectionEnabled.get()) {
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                ItemStack legs = player.m_6844_(EquipmentSlot.LEGS);
                int chestLevel = EnchantmentHelper.m_44843_(EnchantmentRegistry.ANGELIC_PROTECTION.get(), chest);
                int legsLevel = EnchantmentHelper.m_44843_(EnchantmentRegistry.ANGELIC_PROTECTION.get(), legs);
                // This takes the higher of the two pieces, not their sum: chest 2 and legs 4 give
                // level 4, which is amplifier 3.
                int angelicLevel = Math.max(chestLevel, legsLevel);

                if (angelicLevel > 0) {
                    // The effect lasts twenty ticks and is renewed every tick, so it ends about a
                    // second after the enchanted armor comes off.
                    player.m_7292_(new MobEffectInstance(EffectRegistry.ANGELIC_PROTECTION.get(), 20, angelicLevel - 1, false, false, true));
                }
            }
        }
    }
}
