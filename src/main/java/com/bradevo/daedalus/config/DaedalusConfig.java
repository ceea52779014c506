/*
 * Builds the mod's common configuration with Forge's ForgeConfigSpec builder. A static initializer
 * passes a fresh builder to the nested Common constructor, which defines every option. The
 * constructor groups options into one section for the bow and one per enchantment. The result is a
 * pair: the Common object holding a typed handle for each option, and the finished spec those
 * handles belong to. Other code reads option values through the handles on COMMON; COMMON_SPEC is
 * the spec object itself.
 */
package com.bradevo.daedalus.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds only the two static results of the initializer below and creates no instances itself.
 */
public class DaedalusConfig {
    /**
     * The typed handles for every option; each handle is read through get() rather than holding a
     * plain value.
     */
    public static final Common COMMON;
    /**
     * The built spec that owns the handles in COMMON; it is the object handed to Forge's config
     * machinery.
     */
    public static final ForgeConfigSpec COMMON_SPEC;

    static {
        // configure runs Common::new on a new builder and only then builds the spec. So every
        // define call in the constructor is registered before the spec is finalized, and both
        // halves come back together in one Pair.
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
        // Both static finals are assigned exactly once here. The order of these two lines does not
        // matter because both come from the same already-built pair.
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    /**
     * Each section pushed in the constructor scopes its keys. That is why keys such as "enabled",
     * "is_treasure" and "duration_lvl1" can repeat across sections without clashing, for example
     * "Abyssal Gaze.enabled" versus "Cursed Chains.enabled". Every field is final and assigned
     * once in the constructor.
     */
    public static class Common {
        public final ForgeConfigSpec.DoubleValue daedalusBowSpeedBonus;
        /**
         * The same three toggles (enabled, treasure, tradeable) recur in every enchantment section
         * below with identical defaults: true, true and false.
         */
        public final ForgeConfigSpec.BooleanValue abyssalGazeEnabled, abyssalGazeTreasure, abyssalGazeTradeable;
        /**
         * The only bounded integer option in the file; the other integer options are plain
         * ConfigValue<Integer> handles with no range.
         */
        public final ForgeConfigSpec.IntValue abyssalGazeMaxLevel;
        public final ForgeConfigSpec.DoubleValue abyssalGazeRange, abyssalGazeDamageBonus1, abyssalGazeDamageBonus2, abyssalGazeDamageBonus3, abyssalGazeArmorIgnore2, abyssalGazeArmorIgnore3, abyssalGazeVoidDamage;
        /**
         * Declared as ConfigValue<Integer> because they are created with define and an Integer
         * default rather than defineInRange, so the spec places no bounds on them.
         */
        public final ForgeConfigSpec.ConfigValue<Integer> abyssalGazeDuration1, abyssalGazeDuration2, abyssalGazeDuration3;

        public final ForgeConfigSpec.BooleanValue cursedChainsEnabled, cursedChainsTreasure, cursedChainsTradeable;
        public final ForgeConfigSpec.DoubleValue cursedChainsDamagePerLevel;

        public final ForgeConfigSpec.BooleanValue brandOfSinEnabled, brandOfSinTreasure, brandOfSinTradeable;
        /**
         * One handle per level from 1 to 4, so this section defines four levels where the other
         * leveled sections define three.
         */
        public final ForgeConfigSpec.ConfigValue<Integer> brandOfSinDuration1, brandOfSinDuration2, brandOfSinDuration3, brandOfSinDuration4;
        public final ForgeConfigSpec.DoubleValue brandOfSinDamageBonus1, brandOfSinDamageBonus2, brandOfSinDamageBonus3, brandOfSinDamageBonus4;
        public final ForgeConfigSpec.ConfigValue<Integer> brandOfSinMaxStacks1, brandOfSinMaxStacks2, brandOfSinMaxStacks3, brandOfSinMaxStacks4;

        public final ForgeConfigSpec.BooleanValue voidRendEnabled, voidRendTreasure, voidRendTradeable;
        public final ForgeConfigSpec.DoubleValue voidRendArmorIgnoreChance1, voidRendArmorIgnoreChance2, voidRendArmorIgnoreChance3;
        public final ForgeConfigSpec.DoubleValue voidRendArmorIgnoreAmount1, voidRendArmorIgnoreAmount2, voidRendArmorIgnoreAmount3;
        public final ForgeConfigSpec.DoubleValue voidRendExecuteThreshold1, voidRendExecuteThreshold2, voidRendExecuteThreshold3;
        public final ForgeConfigSpec.DoubleValue voidRendExecuteDamage1, voidRendExecuteDamage2, voidRendExecuteDamage3;

        public final ForgeConfigSpec.BooleanValue soulHungerEnabled, soulHungerTreasure, soulHungerTradeable;
        public final ForgeConfigSpec.ConfigValue<Integer> soulHungerSoulsPerKill1, soulHungerSoulsPerKill2, soulHungerSoulsPerKill3;
        /**
         * Created with define and no range, so any integer, including zero or a negative number,
         * passes the spec.
         */
        public final ForgeConfigSpec.ConfigValue<Integer> soulHungerMaxSouls;
        public final ForgeConfigSpec.DoubleValue soulHungerExecuteDamage1, soulHungerExecuteDamage2, soulHungerExecuteDamage3;

        public final ForgeConfigSpec.BooleanValue abyssalWhisperEnabled, abyssalWhisperTreasure, abyssalWhisperTradeable;
        public final ForgeConfigSpec.DoubleValue abyssalWhisperHealthThreshold1, abyssalWhisperHealthThreshold2, abyssalWhisperHealthThreshold3;
        public final ForgeConfigSpec.DoubleValue abyssalWhisperDamageReduction1, abyssalWhisperDamageReduction2, abyssalWhisperDamageReduction3;
        public final ForgeConfigSpec.DoubleValue abyssalWhisperDodgeChance1, abyssalWhisperDodgeChance2, abyssalWhisperDodgeChance3;
        public final ForgeConfigSpec.ConfigValue<Integer> abyssalWhisperDuration1, abyssalWhisperDuration2, abyssalWhisperDuration3;

        public final ForgeConfigSpec.BooleanValue voidBreachEnabled, voidBreachTreasure, voidBreachTradeable;

        // ▼▼▼ 【神圣裁决】配置项 ▼▼▼
        public final ForgeConfigSpec.BooleanValue holyJudgmentEnabled, holyJudgmentTreasure, holyJudgmentTradeable;
        public final ForgeConfigSpec.DoubleValue holyJudgmentBonusDamage;
        public final ForgeConfigSpec.DoubleValue holyJudgmentPurifyChance;
        public final ForgeConfigSpec.ConfigValue<Integer> holyJudgmentFireDuration;

        // ▲▲▲ 【神圣裁决】配置项结束 ▲▲▲
        // ▼▼▼ 【天使庇护】配置项 ▼▼▼
        public final ForgeConfigSpec.BooleanValue angelicProtectionEnabled, angelicProtectionTreasure, angelicProtectionTradeable;
        public final ForgeConfigSpec.DoubleValue angelicProtectionHealBonus;

        // ▲▲▲ 【天使庇护】配置项结束 ▲▲▲
        // ▼▼▼ 【生命虹吸】配置项 ▼▼▼
        public final ForgeConfigSpec.BooleanValue lifeSiphonEnabled, lifeSiphonTreasure, lifeSiphonTradeable;
        public final ForgeConfigSpec.DoubleValue lifeSiphonRatio;

        public Common(ForgeConfigSpec.Builder builder) {
            // Each comment call attaches its text to the next push or define. Every push is
            // matched by a pop before the next section starts; a missing pop would nest every
            // later section inside this one and change all their key paths.
            builder.comment("Daedalus 模组通用配置", "所有数值更改需要重启游戏生效").push("General");
            // The default is 0.05, and the range limits accepted values to 0.0 through 1.0. By its
            // own label, 0.05 means a 5% cut in draw time per level.
            daedalusBowSpeedBonus = builder.comment("代达罗斯之弓: 每级减少的蓄力时间比例 (0.05 = 5%)").defineInRange("daedalus_bow_speed_bonus", 0.05, 0.0, 1.0);
            builder.pop();

            // --- 深渊凝视 ---
            builder.comment("深渊凝视: 头部附魔").push("Abyssal Gaze");
            abyssalGazeEnabled = builder.comment("是否启用").define("enabled", true);
            abyssalGazeTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            abyssalGazeTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            // IntValue in [1, 10] with a default of 3. The durations and damage bonuses below have
            // separate keys only for levels 1 to 3.
            abyssalGazeMaxLevel = builder.comment("最大等级").defineInRange("max_level", 3, 1, 10);
            abyssalGazeRange = builder.comment("生效范围 (格)").defineInRange("range", 20.0, 1.0, 64.0);
            // The default Integer makes define produce a ConfigValue<Integer>. The three durations
            // step up by 40 ticks per level: 120, 160 and 200.
            abyssalGazeDuration1 = builder.comment("1级Buff持续时间(tick)").define("duration_lvl1", 120);
            abyssalGazeDuration2 = builder.comment("2级Buff持续时间(tick)").define("duration_lvl2", 160);
            abyssalGazeDuration3 = builder.comment("3级Buff持续时间(tick)").define("duration_lvl3", 200);
            abyssalGazeDamageBonus1 = builder.comment("1级易伤比例").defineInRange("damage_bonus_lvl1", 0.08, 0.0, 10.0);
            abyssalGazeDamageBonus2 = builder.comment("2级易伤比例").defineInRange("damage_bonus_lvl2", 0.15, 0.0, 10.0);
            abyssalGazeDamageBonus3 = builder.comment("3级易伤比例").defineInRange("damage_bonus_lvl3", 0.25, 0.0, 10.0);
            // Armor-ignore chances exist only for levels 2 and 3; there is no level-1 key.
            abyssalGazeArmorIgnore2 = builder.comment("2级无视护甲概率").defineInRange("armor_ignore_chance_lvl2", 0.05, 0.0, 1.0);
            abyssalGazeArmorIgnore3 = builder.comment("3级无视护甲概率").defineInRange("armor_ignore_chance_lvl3", 0.10, 0.0, 1.0);
            // Bounded to [0.0, 1.0]. The default 0.01 is 1% per second according to the label.
            abyssalGazeVoidDamage = builder.comment("每秒造成的虚空伤害比例").defineInRange("void_damage_percent", 0.01, 0.0, 1.0);
            builder.pop();

            // --- 诅咒锁链 ---
            builder.comment("诅咒锁链: 武器附魔").push("Cursed Chains");
            cursedChainsEnabled = builder.comment("是否启用").define("enabled", true);
            cursedChainsTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            cursedChainsTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            // This single value is a per-level amount, unlike the separate per-level keys used
            // elsewhere.
            cursedChainsDamagePerLevel = builder.comment("每级额外诅咒伤害比例").defineInRange("damage_per_level", 0.02, 0.0, 1.0);
            builder.pop();

            // --- 罪孽印记 ---
            builder.comment("罪孽印记: 武器附魔").push("Brand of Sin");
            brandOfSinEnabled = builder.comment("是否启用").define("enabled", true);
            brandOfSinTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            brandOfSinTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            // Defaults rise by 20 per level: 100, 120, 140 and 160. These four keys are unbounded
            // integers.
            brandOfSinDuration1 = builder.comment("1级Buff持续时间").define("duration_lvl1", 100);
            brandOfSinDuration2 = builder.comment("2级Buff持续时间").define("duration_lvl2", 120);
            brandOfSinDuration3 = builder.comment("3级Buff持续时间").define("duration_lvl3", 140);
            brandOfSinDuration4 = builder.comment("4级Buff持续时间").define("duration_lvl4", 160);
            // Bonuses rise by 0.02 per level, from 0.06 to 0.12. Each is bounded to [0.0, 10.0]
            // rather than [0.0, 1.0].
            brandOfSinDamageBonus1 = builder.comment("1级易伤比例").defineInRange("damage_bonus_lvl1", 0.06, 0.0, 10.0);
            brandOfSinDamageBonus2 = builder.comment("2级易伤比例").defineInRange("damage_bonus_lvl2", 0.08, 0.0, 10.0);
            brandOfSinDamageBonus3 = builder.comment("3级易伤比例").defineInRange("damage_bonus_lvl3", 0.10, 0.0, 10.0);
            brandOfSinDamageBonus4 = builder.comment("4级易伤比例").defineInRange("damage_bonus_lvl4", 0.12, 0.0, 10.0);
            // The default maximum stack count equals the level, from 1 to 4. These keys are
            // unbounded integers with no lower limit in the spec.
            brandOfSinMaxStacks1 = builder.comment("1级最大叠加层数").define("max_stacks_lvl1", 1);
            brandOfSinMaxStacks2 = builder.comment("2级最大叠加层数").define("max_stacks_lvl2", 2);
            brandOfSinMaxStacks3 = builder.comment("3级最大叠加层数").define("max_stacks_lvl3", 3);
            brandOfSinMaxStacks4 = builder.comment("4级最大叠加层数").define("max_stacks_lvl4", 4);
            builder.pop();

            // --- 虚空撕裂 ---
            builder.comment("虚空撕裂: 武器附魔").push("Void Rend");
            voidRendEnabled = builder.comment("是否启用").define("enabled", true);
            voidRendTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            voidRendTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            // The chances are probabilities bounded to [0.0, 1.0], with defaults 0.15, 0.20 and
            // 0.25.
            voidRendArmorIgnoreChance1 = builder.comment("1级无视护甲几率").defineInRange("ignore_chance_lvl1", 0.15, 0.0, 1.0);
            voidRendArmorIgnoreChance2 = builder.comment("2级无视护甲几率").defineInRange("ignore_chance_lvl2", 0.20, 0.0, 1.0);
            voidRendArmorIgnoreChance3 = builder.comment("3级无视护甲几率").defineInRange("ignore_chance_lvl3", 0.25, 0.0, 1.0);
            // The ignored share grows 0.50, 0.75, 1.00, so the level-3 default sits at the upper
            // bound of its range.
            voidRendArmorIgnoreAmount1 = builder.comment("1级无视护甲比例(转化真伤比例)").defineInRange("ignore_amount_lvl1", 0.50, 0.0, 1.0);
            voidRendArmorIgnoreAmount2 = builder.comment("2级无视护甲比例").defineInRange("ignore_amount_lvl2", 0.75, 0.0, 1.0);
            voidRendArmorIgnoreAmount3 = builder.comment("3级无视护甲比例").defineInRange("ignore_amount_lvl3", 1.00, 0.0, 1.0);
            voidRendExecuteThreshold1 = builder.comment("1级处决血量阈值").defineInRange("execute_threshold_lvl1", 0.40, 0.0, 1.0);
            voidRendExecuteThreshold2 = builder.comment("2级处决血量阈值").defineInRange("execute_threshold_lvl2", 0.35, 0.0, 1.0);
            voidRendExecuteThreshold3 = builder.comment("3级处决血量阈值").defineInRange("execute_threshold_lvl3", 0.30, 0.0, 1.0);
            // This fraction is bounded to [0.0, 10.0], so values above 1.0 are accepted by the
            // spec.
            voidRendExecuteDamage1 = builder.comment("1级处决伤害比例(最大生命值)").defineInRange("execute_damage_lvl1", 0.05, 0.0, 10.0);
            voidRendExecuteDamage2 = builder.comment("2级处决伤害比例").defineInRange("execute_damage_lvl2", 0.07, 0.0, 10.0);
            voidRendExecuteDamage3 = builder.comment("3级处决伤害比例").defineInRange("execute_damage_lvl3", 0.10, 0.0, 10.0);
            builder.pop();

            // --- 灵魂饥渴 ---
            builder.comment("灵魂饥渴: 武器附魔").push("Soul Hunger");
            soulHungerEnabled = builder.comment("是否启用").define("enabled", true);
            soulHungerTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            soulHungerTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            // The defaults fall as level rises: 40, 35 and 30. Against the default cap of 100,
            // that is 2.5, about 2.86 and about 3.33 kills' worth of souls.
            soulHungerSoulsPerKill1 = builder.comment("1级每次击杀获得灵魂数").define("souls_per_kill_lvl1", 40);
            soulHungerSoulsPerKill2 = builder.comment("2级每次击杀获得灵魂数").define("souls_per_kill_lvl2", 35);
            soulHungerSoulsPerKill3 = builder.comment("3级每次击杀获得灵魂数").define("souls_per_kill_lvl3", 30);
            soulHungerMaxSouls = builder.comment("灵魂上限").define("max_souls", 100);
            // Burst fractions default to 0.08, 0.12 and 0.15, each bounded to [0.0, 10.0].
            soulHungerExecuteDamage1 = builder.comment("1级爆发伤害比例(最大生命值)").defineInRange("execute_damage_lvl1", 0.08, 0.0, 10.0);
            soulHungerExecuteDamage2 = builder.comment("2级爆发伤害比例").defineInRange("execute_damage_lvl2", 0.12, 0.0, 10.0);
            soulHungerExecuteDamage3 = builder.comment("3级爆发伤害比例").defineInRange("execute_damage_lvl3", 0.15, 0.0, 10.0);
            builder.pop();

            // --- 深渊低语 ---
            builder.comment("深渊低语: 胸甲附魔").push("Abyssal Whisper");
            abyssalWhisperEnabled = builder.comment("是否启用").define("enabled", true);
            abyssalWhisperTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            abyssalWhisperTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            // Unlike the Void Rend thresholds, these rise with level: 0.50, 0.55, 0.60.
            abyssalWhisperHealthThreshold1 = builder.comment("1级触发血量阈值").defineInRange("health_threshold_lvl1", 0.50, 0.0, 1.0);
            abyssalWhisperHealthThreshold2 = builder.comment("2级触发血量阈值").defineInRange("health_threshold_lvl2", 0.55, 0.0, 1.0);
            abyssalWhisperHealthThreshold3 = builder.comment("3级触发血量阈值").defineInRange("health_threshold_lvl3", 0.60, 0.0, 1.0);
            abyssalWhisperDamageReduction1 = builder.comment("1级伤害减免比例").defineInRange("damage_reduction_lvl1", 0.25, 0.0, 1.0);
            abyssalWhisperDamageReduction2 = builder.comment("2级伤害减免比例").defineInRange("damage_reduction_lvl2", 0.40, 0.0, 1.0);
            abyssalWhisperDamageReduction3 = builder.comment("3级伤害减免比例").defineInRange("damage_reduction_lvl3", 0.50, 0.0, 1.0);
            abyssalWhisperDodgeChance1 = builder.comment("1级闪避几率").defineInRange("dodge_chance_lvl1", 0.25, 0.0, 1.0);
            abyssalWhisperDodgeChance2 = builder.comment("2级闪避几率").defineInRange("dodge_chance_lvl2", 0.40, 0.0, 1.0);
            abyssalWhisperDodgeChance3 = builder.comment("3级闪避几率").defineInRange("dodge_chance_lvl3", 0.50, 0.0, 1.0);
            // Durations step up 40 per level, 160, 200 and 240, and are unbounded integers.
            abyssalWhisperDuration1 = builder.comment("1级Buff持续时间").define("duration_lvl1", 160);
            abyssalWhisperDuration2 = builder.comment("2级Buff持续时间").define("duration_lvl2", 200);
            abyssalWhisperDuration3 = builder.comment("3级Buff持续时间").define("duration_lvl3", 240);
            builder.pop();

            // --- 虚空破壁 ---
            builder.comment("虚空破壁: 武器附魔").push("Void Breach");
            // This section defines only the three common toggles and has no numeric tuning keys.
            voidBreachEnabled = builder.comment("是否启用").define("enabled", true);
            voidBreachTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            voidBreachTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            builder.pop();

            // ▼▼▼ 【神圣裁决】配置构建 ▼▼▼
            builder.comment("神圣裁决: 武器附魔").push("Holy Judgment");
            holyJudgmentEnabled = builder.comment("是否启用").define("enabled", true);
            holyJudgmentTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            holyJudgmentTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            // A per-level value bounded to [0.0, 10.0] with a default of 0.15.
            holyJudgmentBonusDamage = builder.comment("每级对亡灵的额外伤害比例").defineInRange("bonus_damage_per_level", 0.15, 0.0, 10.0);
            // A per-level probability bounded to [0.0, 1.0]; by its label, the default 0.30 means
            // 30%.
            holyJudgmentPurifyChance = builder.comment("每级净化僵尸村民概率 (0.3 = 30%)").defineInRange("purify_chance_per_level", 0.30, 0.0, 1.0);
            // An unbounded integer whose default of 100 is measured in ticks by its label.
            holyJudgmentFireDuration = builder.comment("神圣之火持续时间 (tick)").define("fire_duration", 100);
            builder.pop();
            // ▲▲▲ 【神圣裁决】配置构建结束 ▲▲▲

            // ▼▼▼ 【天使庇护】配置构建 ▼▼▼
            builder.comment("天使庇护: 胸甲/护腿附魔").push("Angelic Protection");
            angelicProtectionEnabled = builder.comment("是否启用").define("enabled", true);
            angelicProtectionTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            angelicProtectionTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            // A per-level heal bonus defaulting to 0.30 and bounded to [0.0, 10.0].
            angelicProtectionHealBonus = builder.comment("每级治疗量加成").defineInRange("heal_bonus_per_level", 0.30, 0.0, 10.0);
            builder.pop();
            // ▲▲▲ 【天使庇护】配置构建结束 ▲▲▲

            // ▼▼▼ 【生命虹吸】配置构建 ▼▼▼
            builder.comment("生命虹吸: 武器附魔").push("Life Siphon");
            lifeSiphonEnabled = builder.comment("是否启用").define("enabled", true);
            lifeSiphonTreasure = builder.comment("是否为宝藏附魔").define("is_treasure", true);
            lifeSiphonTradeable = builder.comment("是否可交易").define("is_tradeable", false);
            // A per-level ratio defaulting to 0.10, which its label gives as 10%. Its upper bound
            // of 10.0 is wider than the [0.0, 1.0] used for the probability keys.
            lifeSiphonRatio = builder.comment("每级吸血比例 (0.1 = 10%)").defineInRange("siphon_ratio_per_level", 0.10, 0.0, 10.0);
            builder.pop();
            // ▲▲▲ 【生命虹吸】配置构建结束 ▲▲▲
        }
    }
}
