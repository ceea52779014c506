/*
 * Applies the mod's combat rules whenever a living entity is hurt or dies. onLivingHurt first
 * scales the incoming damage by status effects on the target: a dodge roll that can cancel the hit
 * outright, a damage reduction, and two damage bonuses. Then, if the damage comes from a player,
 * it reads enchantment levels on the player's main-hand item and uses them to deal separate curse,
 * void or holy hits, stack an effect on the target, or heal the attacker. Those extra hits use the
 * mod's own damage types, and onLivingHurt returns early for those types, so an extra hit never
 * triggers another round of extra hits. onLivingDeath and the Soul Hunger branch share a counter
 * stored in the weapon's NBT under "SoulHungerSouls": kills fill it up to a configured cap, and a
 * full counter is spent on the next hit.
 */
package com.bradevo.daedalus.event;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.mixin.ZombieVillagerInvoker;
import com.bradevo.daedalus.registry.DamageTypeRegistry;
import com.bradevo.daedalus.registry.EffectRegistry;
import com.bradevo.daedalus.registry.EnchantmentRegistry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "daedalus")
public class CombatEventHandler {

    /**
     * HIGH priority runs this handler before normal-priority subscribers, so they see the canceled
     * state and the amount as changed here.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity(); 
        DamageSource source = event.getSource();

        // 如果伤害源是 真实/咒怨/神圣伤害，则不再进入本事件
        // 以避免本处理器造成的附加伤害再次触发这里的逻辑
        if (source.m_276093_(DamageTypeRegistry.CURSE_DAMAGE) ||
                source.m_276093_(DamageTypeRegistry.VOID_DAMAGE) ||
                source.m_276093_(DamageTypeRegistry.HOLY_DAMAGE)) {
            // Every helper below deals one of these three types, so returning here is what stops
            // an extra hit from re-entering the enchantment logic.
            return;
        }


        // --- 1. 处理“深渊低语” (Abyssal Whisper) 的减伤效果 (目标) ---
        if (target.m_21023_(EffectRegistry.ABYSSAL_PROTECTION.get())) {
            int amp = target.m_21124_(EffectRegistry.ABYSSAL_PROTECTION.get()).m_19564_();
            
            // 根据Amplifier从配置中获取闪避概率
            double dodgeChanceSetting;
            // A level above the highest case uses the level-3 settings. For example, amplifier 0
            // is level 1, and amplifier 4 (level 5) falls through to the default.
            switch (amp + 1) { // Amplifier从0开始，等级从1开始
                case 1:
                    dodgeChanceSetting = DaedalusConfig.COMMON.abyssalWhisperDodgeChance1.get();
                    break;
                case 2:
                    dodgeChanceSetting = DaedalusConfig.COMMON.abyssalWhisperDodgeChance2.get();
                    break;
                default: // 默认或更高等级使用最高级的配置
                    dodgeChanceSetting = DaedalusConfig.COMMON.abyssalWhisperDodgeChance3.get();
                    break;
            }

            // A successful dodge returns before every later step, so it also skips the attacker's
            // enchantment effects for this hit.
            if (target.m_217043_().m_188501_() < dodgeChanceSetting) { 
                event.setCanceled(true); // Roll 点，如果成功，直接取消伤害事件
                return; // 闪避成功后，不再继续处理后续的伤害减免
            }
            // 如果没有闪避，则继续进行常规减伤

            double reductionSetting;
            switch (amp + 1) { // Amplifier从0开始，等级从1开始
                case 1:
                    reductionSetting = DaedalusConfig.COMMON.abyssalWhisperDamageReduction1.get();
                    break;
                case 2:
                    reductionSetting = DaedalusConfig.COMMON.abyssalWhisperDamageReduction2.get();
                    break;
                default: // 默认或更高等级使用最高级的配置
                    reductionSetting = DaedalusConfig.COMMON.abyssalWhisperDamageReduction3.get();
                    break;
            }
            // For example, a reduction of 0.3 turns 10 damage into 10 × 0.7 = 7.
            event.setAmount(event.getAmount() * (float)(1.0 - reductionSetting));
        }

        // --- 2. 处理“深渊凝视” (Abyssal Gaze) 的伤害加成效果 (目标) ---
        if (target.m_21023_(EffectRegistry.ABYSSAL_GAZE.get())) {
            int amp = target.m_21124_(EffectRegistry.ABYSSAL_GAZE.get()).m_19564_();
            
            // 根据Amplifier从配置中获取伤害加成
            double bonusSetting;
            switch (amp + 1) { // Amplifier从0开始，等级从1开始
                case 1:
                    bonusSetting = DaedalusConfig.COMMON.abyssalGazeDamageBonus1.get();
                    break;
                case 2:
                    bonusSetting = DaedalusConfig.COMMON.abyssalGazeDamageBonus2.get();
                    break;
                default: // 默认或更高等级使用最高级的配置
                    bonusSetting = DaedalusConfig.COMMON.abyssalGazeDamageBonus3.get();
                    break;
            }
            // The target-side steps multiply in sequence, so the order doesn't change the result.
            // For example, 7 after the reduction, with a 0.2 bonus, becomes 8.4.
            event.setAmount(event.getAmount() * (float)(1.0 + bonusSetting));
        }

        // --- 3. 处理“罪烙” (Brand of Sin) 的受伤加成效果 (目标) ---
        if (target.m_21023_(EffectRegistry.BRAND_OF_SIN.get())) {
            int amp = target.m_21124_(EffectRegistry.BRAND_OF_SIN.get()).m_19564_();
            // For example, amplifier 2 gives 1 + 0.06 × 3 = 1.18, so 8.4 damage becomes about
            // 9.91. The stack this same hit may add below only takes effect on the next hit.
            float damageMult = 1.0F + (0.06F * (amp + 1)); // 每层增加6%受到的伤害
            event.setAmount(event.getAmount() * damageMult);
        }

        // --- 4. 处理武器属性附魔效果 (攻击者手持武器) ---
        Entity attackerEntity = source.m_7639_(); 

        // The attacker comes from the source's entity. A hit with no such entity, or one whose
        // entity is not a player, gets only the target-side changes above.
        if (attackerEntity instanceof Player attacker) { 
            ItemStack mainHand = attacker.m_21205_();
            // Taken after the target-side modifiers and before any enchantment below changes the
            // event, so every bonus is computed from the same base value.
            float currentAmount = event.getAmount(); 

            // --- 咒怨之链 (Cursed Chains) ---
            if (DaedalusConfig.COMMON.cursedChainsEnabled.get()) {
                int level = EnchantmentHelper.m_44843_(EnchantmentRegistry.CURSED_CHAINS.get(), mainHand);
                if (level > 0) {
                    double bonusPct = level * DaedalusConfig.COMMON.cursedChainsDamagePerLevel.get();
                    // For example, with level 2 and 0.1 per level, 10 damage adds a separate
                    // 2-point curse hit. The original hit keeps its full amount.
                    float extraDmg = (float) (currentAmount * bonusPct);
                    
                    if (extraDmg > 0) {
                        dealCurseDamage(attacker, target, extraDmg);
                        // 清空原版无敌帧，允许下一段同类型伤害立即命中
                        target.f_19802_ = 0;
                    }
                }
            }

            // --- 罪烙 (Brand of Sin) ---
            // 效果触发逻辑受配置总开关控制
            if (DaedalusConfig.COMMON.brandOfSinEnabled.get()) {
                int level = EnchantmentHelper.m_44843_(EnchantmentRegistry.BRAND_OF_SIN.get(), mainHand);
                if (level > 0) {
                    applyBrandOfSin(target, level);
                }
            }

            // --- 虚空撕裂 (Void Rend) ---
            // 触发逻辑由配置控制，具体效果的强度全部从配置中匹配
            if (DaedalusConfig.COMMON.voidRendEnabled.get()) {
                int level = EnchantmentHelper.m_44843_(EnchantmentRegistry.VOID_REND.get(), mainHand);
                
                if (level > 0) {
                    //  1: 破甲 (虚空穿透) 效果
                    double armorIgnoreChanceSetting; // 获取破甲触发概率
                    // Levels 1 and 2 have their own settings, and any higher level uses the
                    // level-3 settings. The same mapping applies to each switch in this branch.
                    switch (level) {
                        case 1:
                            armorIgnoreChanceSetting = DaedalusConfig.COMMON.voidRendArmorIgnoreChance1.get();
                            break;
                        case 2:
                            armorIgnoreChanceSetting = DaedalusConfig.COMMON.voidRendArmorIgnoreChance2.get();
                            break;
                        default: // 默认或更高等级使用最高级的配置
                            armorIgnoreChanceSetting = DaedalusConfig.COMMON.voidRendArmorIgnoreChance3.get();
                            break;
                    }
                    
                    if (attacker.m_217043_().m_188501_() < armorIgnoreChanceSetting) { // 依据概率，对其造成虚空伤害 (VOID_DAMAGE)
                        double armorIgnoreAmountSetting; // 获取破甲伤害比例
                        switch (level) {
                            case 1:
                                armorIgnoreAmountSetting = DaedalusConfig.COMMON.voidRendArmorIgnoreAmount1.get();
                                break;
                            case 2:
                                armorIgnoreAmountSetting = DaedalusConfig.COMMON.voidRendArmorIgnoreAmount2.get();
                                break;
                            default: // 默认或更高等级使用最高级的配置
                                armorIgnoreAmountSetting = DaedalusConfig.COMMON.voidRendArmorIgnoreAmount3.get();
                                break;
                        }
                        
                        // For example, 10 base damage with an amount setting of 0.5 deals a
                        // separate 5-point void hit. The event's own amount is unchanged.
                        float trueDmg = currentAmount * (float) armorIgnoreAmountSetting;
                        dealTrueVoidDamage(attacker, target, trueDmg);
                        target.f_19802_ = 0;
                    }

                    //  2: 斩杀效果:
                    //     - 每次攻击，检查目标当前生命值比例，若低于配置阈值，则追加斩杀伤害
                    double executeThresholdSetting; // 获取斩杀百分比阈值
                    switch (level) {
                        case 1:
                            executeThresholdSetting = DaedalusConfig.COMMON.voidRendExecuteThreshold1.get();
                            break;
                        case 2:
                            executeThresholdSetting = DaedalusConfig.COMMON.voidRendExecuteThreshold2.get();
                            break;
                        default: // 默认或更高等级使用最高级的配置
                            executeThresholdSetting = DaedalusConfig.COMMON.voidRendExecuteThreshold3.get();
                            break;
                    }
                    
                    // This compares the target's current health to its maximum health, before this
                    // event's own damage is applied. For example, 6 / 20 = 0.3 passes a threshold
                    // of 0.35, and 6 / 20 fails a threshold of 0.25.
                    if ((target.m_21223_() / target.m_21233_()) < executeThresholdSetting) {
                        double executeDamageSetting; // 斩杀触发后，按最大生命值比例施加虚空伤害
                        switch (level) {
                            case 1:
                                executeDamageSetting = DaedalusConfig.COMMON.voidRendExecuteDamage1.get();
                                break;
                            case 2:
                                executeDamageSetting = DaedalusConfig.COMMON.voidRendExecuteDamage2.get();
                                break;
                            default: // 默认或更高等级使用最高级的配置
                                executeDamageSetting = DaedalusConfig.COMMON.voidRendExecuteDamage3.get();
                                break;
                        }
                        
                        // The extra damage scales with maximum health, not with the hit. For
                        // example, 20 max health with a setting of 0.1 deals 2 void damage.
                        float extraVoid = target.m_21233_() * (float) executeDamageSetting;
                        dealTrueVoidDamage(attacker, target, extraVoid);
                        target.f_19802_ = 0;
                    }
                }
            }

            // --- 灵魂饥饿 (Soul Hunger) ---
            // 斩杀伤害比例从配置中读取
            if (DaedalusConfig.COMMON.soulHungerEnabled.get()) {
                int level = EnchantmentHelper.m_44843_(EnchantmentRegistry.SOUL_HUNGER.get(), mainHand);
                // A weapon with no tag, or with no "SoulHungerSouls" key, never triggers this
                // branch, so it needs at least one prior kill recorded by onLivingDeath.
                if (level > 0 && mainHand.m_41782_() && mainHand.m_41783_().m_128441_("SoulHungerSouls")) { // 使用物品的NBT来判断是否有足够灵魂触发
                    int souls = mainHand.m_41783_().m_128451_("SoulHungerSouls");
                    int maxSouls = DaedalusConfig.COMMON.soulHungerMaxSouls.get();
                    
                    // This triggers only once the counter reaches the configured cap.
                    // onLivingDeath clamps the counter to that same cap.
                    if (souls >= maxSouls) {
                        double executeDamageSetting;
                        switch (level) {
                            case 1:
                                executeDamageSetting = DaedalusConfig.COMMON.soulHungerExecuteDamage1.get();
                                break;
                            case 2:
                                executeDamageSetting = DaedalusConfig.COMMON.soulHungerExecuteDamage2.get();
                                break;
                            default:
                                executeDamageSetting = DaedalusConfig.COMMON.soulHungerExecuteDamage3.get();
                                break;
                        }
                        float soulDmg = target.m_21233_() * (float) executeDamageSetting;
                        dealTrueVoidDamage(attacker, target, soulDmg);
                        target.f_19802_ = 0;
                        // The counter is emptied right after the hit, so the weapon must collect a
                        // full cap of souls again before the next trigger.
                        mainHand.m_41783_().m_128405_("SoulHungerSouls", 0); // 释放一次即重置 NBT
                    }
                }
            }
            
            // --- 神罚之锋 (Holy Judgment) ---
            if (DaedalusConfig.COMMON.holyJudgmentEnabled.get()) {
                int level = EnchantmentHelper.m_44843_(EnchantmentRegistry.HOLY_JUDGMENT.get(), mainHand);
                // This runs only when the target's mob type equals MobType.f_21641_.
                if (level > 0 && target.m_6336_() == MobType.f_21641_) {
                    // 将伤害拆分为普通部分与神圣穿透部分
                    
                    // 1. 计算本应造成的总伤害
                    double bonusRatio = level * DaedalusConfig.COMMON.holyJudgmentBonusDamage.get();
                    // For example, 10 damage at level 2 with a 0.25 bonus per level gives a ratio
                    // of 0.5, for a total of 15. Of that, 0.75 becomes holy damage and 14.25 stays
                    // as the event amount.
                    float totalExpectedDamage = currentAmount * (float) (1.0 + bonusRatio);

                    // 2. 总伤害的5%作为穿透部分
                    float penetrateDamage = totalExpectedDamage * 0.05F;

                    // 3. 剩余的伤害部分，则正常造成
                    float normalDamage = totalExpectedDamage - penetrateDamage;
                    // This replaces the event amount rather than adding to it. It works because no
                    // earlier branch in the player block changes the amount, so currentAmount
                    // still matches it.
                    event.setAmount(normalDamage); // 设置当前事件的伤害为“正常部分”

                    // 4. 额外发起一次神圣伤害，作为穿透部分
                    dealHolyDamage(attacker, target, penetrateDamage);
                    target.f_19802_ = 0; // 清空无敌帧，允许后续伤害立即命中

                    // 5. 应用附加效果
                    if (level >= 3) {
                        int fireDuration = DaedalusConfig.COMMON.holyJudgmentFireDuration.get();
                        // Holy fire is applied only from level 3 upward, with its duration taken
                        // straight from config.
                        target.m_7292_(new MobEffectInstance(EffectRegistry.HOLY_FIRE.get(), fireDuration));
                    }
                    if (target instanceof ZombieVillager zombieVillager) {
                        // The chance grows linearly with the level. For example, level 3 with 0.1
                        // per level gives a 0.3 chance. A product of 1 or more always succeeds.
                        double chance = level * DaedalusConfig.COMMON.holyJudgmentPurifyChance.get();
                        // Conversion starts only when m_34408_ returns false, so a villager
                        // already in that state is not started again.
                        if (attacker.m_217043_().m_188501_() < chance && !zombieVillager.m_34408_()) {
                            ((ZombieVillagerInvoker) zombieVillager).invokeStartConverting(attacker.m_20148_(), 20);
                        }
                    }
                }
            }

            // --- 生命偷取 (Life Siphon) ---
            if (DaedalusConfig.COMMON.lifeSiphonEnabled.get()) {
                int level = EnchantmentHelper.m_44843_(EnchantmentRegistry.LIFE_SIPHON.get(), mainHand);
                if (level > 0) {
                    // 回复系数从配置中读取
                    double ratio = level * DaedalusConfig.COMMON.lifeSiphonRatio.get();
                    // This reads the event amount as it stands now, so after Holy Judgment it
                    // heals from the reduced normal part. For example, 14.25 × (2 × 0.05) ≈ 1.43.
                    float healAmount = event.getAmount() * (float) ratio;
                    if (healAmount > 0) {
                        attacker.m_5634_(healAmount);
                    }
                }
            }
        }
    }

    // 击杀时为灵魂饥饿武器积累灵魂
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        DamageSource source = event.getSource();
        Entity attackerEntity = source.m_7639_();

        // Unlike the hurt-side branch, this path doesn't check soulHungerEnabled. Any player kill
        // with the enchanted main-hand item adds souls.
        if (attackerEntity instanceof Player player) {
            ItemStack mainHand = player.m_21205_();
            int hungerLevel = EnchantmentHelper.m_44843_(EnchantmentRegistry.SOUL_HUNGER.get(), mainHand);
            
            if (hungerLevel > 0) {
                // 根据装备上的灵魂饥饿等级，从对应的配置项获取灵魂值
                int soulsPerKillSetting;
                switch(hungerLevel) {
                    case 1: soulsPerKillSetting = DaedalusConfig.COMMON.soulHungerSoulsPerKill1.get(); break;
                    case 2: soulsPerKillSetting = DaedalusConfig.COMMON.soulHungerSoulsPerKill2.get(); break;
                    default: soulsPerKillSetting = DaedalusConfig.COMMON.soulHungerSoulsPerKill3.get(); break;
                }
                
                int currentSouls = 0;
                // A stack with no tag or no key starts counting from 0.
                if (mainHand.m_41782_() && mainHand.m_41783_().m_128441_("SoulHungerSouls")) {
                    currentSouls = mainHand.m_41783_().m_128451_("SoulHungerSouls");
                }
                
                int maxSouls = DaedalusConfig.COMMON.soulHungerMaxSouls.get();
                // For example, 8 current souls plus 3 per kill with a cap of 10 stores 10, not 11.
                int newSouls = Math.min(currentSouls + soulsPerKillSetting, maxSouls);
                
                mainHand.m_41784_().m_128405_("SoulHungerSouls", newSouls);
            }
        }
    }

    // 辅助方法：造成咒怨伤害
    private static void dealCurseDamage(Entity attacker, LivingEntity target, float amount) {
        // Non-positive amounts return early, so a zero or negative config setting produces no hit
        // at all.
        if (amount <= 0.0F) return;
        //重置受伤时间，避免被原版无敌帧屏蔽
        target.f_19802_ = 0;


        // The damage type is looked up by key in the attacker's level registry, each time the
        // method is called.
        Holder<DamageType> damageTypeHolder = attacker.m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypeRegistry.CURSE_DAMAGE); // 获取咒怨伤害类型
        DamageSource source = new DamageSource(damageTypeHolder, attacker);  //DamageSource 可以省略 DamageScaling，因为它会从 DamageType 继承
         
        // The attacker is both the direct and the causing entity of this source, and its type
        // matches the early-return check in onLivingHurt, so this nested hit doesn't re-enter the
        // enchantment logic.
        target.m_6469_(source, amount); //造成伤害
    }

    // 辅助方法：造成虚空伤害
    private static void dealTrueVoidDamage(Entity attacker, LivingEntity target, float amount) {
        if (amount <= 0.0F) return;
        // This works the same way as dealCurseDamage, except that it uses the void type. The
        // cleared invulnerability window lets several void hits in one event each land.
        target.f_19802_ = 0;

        Holder<DamageType> damageTypeHolder = attacker.m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypeRegistry.VOID_DAMAGE); // 获取虚空伤害类型
        DamageSource source = new DamageSource(damageTypeHolder, attacker);  //DamageSource 可以省略 DamageScaling，因为它会从 DamageType 继承
         
        target.m_6469_(source, amount); //造成伤害
    }
    
    // 辅助方法：造成神圣伤害
    private static void dealHolyDamage(Entity attacker, LivingEntity target, float amount) {
        if (amount <= 0.0F) return;
        // The holy hit follows the same steps as the curse and void helpers, using HOLY_DAMAGE.
        target.f_19802_ = 0;

        Holder<DamageType> damageTypeHolder = attacker.m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypeRegistry.HOLY_DAMAGE); // 获取神圣伤害类型
        DamageSource source = new DamageSource(damageTypeHolder, attacker);  //DamageSource 可以省略 DamageScaling，因为它会从 DamageType 继承
         
        target.m_6469_(source, amount); //造成伤害
    }

    // 辅助方法：应用罪烙 (Brand of Sin) 效果，并处理叠加逻辑
    private static void applyBrandOfSin(LivingEntity target, int level) {
        // 从配置中读取最大叠加层数和持续时间
        int maxStacksSetting;
        // Unlike the other switches, levels 1 to 3 each have their own settings here, and only
        // levels 4 and above share the level-4 settings.
        switch (level) {
            case 1:
                maxStacksSetting = DaedalusConfig.COMMON.brandOfSinMaxStacks1.get();
                break;
            case 2:
                maxStacksSetting = DaedalusConfig.COMMON.brandOfSinMaxStacks2.get();
                break;
            case 3:
                maxStacksSetting = DaedalusConfig.COMMON.brandOfSinMaxStacks3.get();
                break;
            default:
                maxStacksSetting = DaedalusConfig.COMMON.brandOfSinMaxStacks4.get();
                break;
        }

        int durationSetting; 
        switch (level) {
            case 1:
                durationSetting = DaedalusConfig.COMMON.brandOfSinDuration1.get();
                break;
            case 2:
                durationSetting = DaedalusConfig.COMMON.brandOfSinDuration2.get();
                break;
            case 3:
                durationSetting = DaedalusConfig.COMMON.brandOfSinDuration3.get();
                break;
            default:
                durationSetting = DaedalusConfig.COMMON.brandOfSinDuration4.get();
                break;
        }

        // -1 marks an absent effect, so the first application below becomes amplifier 0, which is
        // one stack.
        int currentAmp = -1; 
        if (target.m_21023_(EffectRegistry.BRAND_OF_SIN.get())) {
            currentAmp = target.m_21124_(EffectRegistry.BRAND_OF_SIN.get()).m_19564_();
        }

        // For example, with a max of 3 stacks the amplifier goes 0, 1, 2. After that, each hit
        // re-applies amplifier 2 to refresh the duration.
        if (currentAmp < maxStacksSetting - 1) { 
            // Each new stack also resets the duration to the configured value.
            target.m_7292_(new MobEffectInstance(
                EffectRegistry.BRAND_OF_SIN.get(),
                durationSetting,
                currentAmp + 1 
            ));
        } else {
            // At the cap, the current amplifier is applied again, which keeps the stack count the
            // same but refreshes the duration.
            target.m_7292_(new MobEffectInstance(
                EffectRegistry.BRAND_OF_SIN.get(),
                durationSetting,
                currentAmp
            ));
        }
    }
}
