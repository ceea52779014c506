/*
 * Speeds up bow and crossbow charging when the used item carries the Daedalus Bow enchantment. It
 * does this by cutting the remaining use duration by one tick at regular intervals while the item
 * is in use. The one handler runs on each use tick and keeps no state of its own. It relies only
 * on the entity's tick counter and the duration the event reports.
 */
package com.bradevo.daedalus.event;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.registry.EnchantmentRegistry;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 专门处理物品使用的事件处理器
@Mod.EventBusSubscriber
public class ItemUseEventHandler {

    /**
     * 处理工匠巧思弓加速效果。
     * 它监听每个游戏刻(tick)下生物使用物品的状态。
     *
     * @param event 物品使用事件
     */
    @SubscribeEvent
    public static void onItemUseTick(LivingEntityUseItemEvent.Tick event) {
        LivingEntity entity = event.getEntity();
        ItemStack itemStack = event.getItem();

        // --- 工匠巧思弓 (Daedalus Bow) ---
        // 在蓄力过程中生效
        if (itemStack.m_41720_() instanceof BowItem || itemStack.m_41720_() instanceof CrossbowItem) {
            int level = EnchantmentHelper.m_44843_(EnchantmentRegistry.DAEDALUS_BOW.get(), itemStack);
            
            if (level > 0) {
                // 1. 获取当前剩余的蓄力刻数
                int currentDuration = event.getDuration();
                if (currentDuration <= 0) return; // 蓄力已完成，不再应用效果

                // 2. 从配置中获取加速系数
                double bonusPerLevel = DaedalusConfig.COMMON.daedalusBowSpeedBonus.get();
                // The bonus grows linearly with the enchantment level.
                double totalBonus = bonusPerLevel * level;

                // A bonus of 0.15 per level at level 2 gives 0.3. Then 1 / 0.3 rounds down to 3,
                // so one extra tick is skipped every 3 ticks, which is about 33% rather than 30%.
                // Any bonus of 1 or more skips a tick every time.
                if (totalBonus > 0) {
                    // 3. 按固定间隔额外推进一刻来实现非整数加速
                    // a. 计算平均需要多少个刻才能触发一次“额外”的蓄力
                    //    例如，10%加速意味着每10个刻，要多触发1次。
                    int ticksNeededForOneSkip = Math.max(1, (int) (1.0 / totalBonus));

                    // b. 只有当经过的游戏刻数是这个值的倍数时，才应用额外的加速效果
                    if (entity.f_19797_ % ticksNeededForOneSkip == 0) {
                        // c. 将剩余蓄力刻数减一，使蓄力进度额外增加一个游戏刻
                        int newDuration = currentDuration - 1;
                        if (newDuration < 0) newDuration = 0; // 确保剩余刻数不会是负数
                        
                        // d. 将计算出的新的剩余刻数设置回使用事件中
                        event.setDuration(newDuration);
                    }
                }
            }
        }
    }
}
