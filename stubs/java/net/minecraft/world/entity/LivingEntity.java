// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final RandomSource random = RandomSource.create();
    private float health = m_21233_();
    private float lastHurt;
    private boolean dead;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public RandomSource m_217043_() { return random; }

    public float m_21223_() { return health; }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    /** Every living entity of the stand-in has the default 20. */
    public final float m_21233_() { return 20.0F; }

    public boolean isDeadOrDying() { return health <= 0.0F; }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    /** A new effect is added; a re-applied one updates the one in place. */
    public final boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.putIfAbsent(effect.getEffect(), effect);
        return old == null || old.update(effect);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public int getArmorValue() {
        // Defense of armour items in every slot is summed, hands included, while Minecraft reads
        // the armor attribute, which counts each piece only in its worn slot.
        return equipment.values().stream().mapToInt(s -> s.m_41720_() instanceof ArmorItem armor ? armor.getDefense() : 0).sum();
    }

    public MobType m_6336_() { return MobType.UNDEFINED; }

    @Override
    public boolean m_6087_() { return true; }

    public void m_5634_(float amount) {
        if (health > 0.0F) {
            setHealth(health + amount);
        }
    }

    /** Within the hurt cooldown only the part above the last hit lands. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || m_9236_().f_46443_ || isDeadOrDying()) {
            return false;
        }
        // The cooldown applies to every source here, while Minecraft lets bypasses_cooldown damage
        // through it.
        if (f_19802_ > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
        }
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    /** LivingHurtEvent first, then armour unless the source bypasses it. */
    protected void actuallyHurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) {
            return;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) {
            return;
        }
        amount = event.getAmount();
        if (!source.m_269533_(DamageTypeTags.BYPASSES_ARMOR)) {
            // A flat min(20, armor)/25 is cut, so 10 armour turns 8 damage into 4.8. Minecraft
            // lowers armour by damage/(2 + toughness/4), down to a fifth of it, giving 6.08.
            amount *= 1.0F - Math.min(20, getArmorValue()) / 25.0F;
        }
        // Health drops at once, with no resistance, protection enchantments, absorption or
        // LivingDamageEvent as in Minecraft with Forge.
        setHealth(health - amount);
    }

    public void die(DamageSource source) {
        if (!dead && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            dead = true;
        }
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        // No LivingEntityUseItemEvent.Start is posted here, so nothing can cancel or change the
        // use duration.
        useItemRemaining = useItem.m_41720_().getUseDuration(useItem);
    }

    public int getUseItemRemainingTicks() { return useItemRemaining; }

    @Override
    public void tick() {
        super.tick();
        if (f_19802_ > 0) {
            f_19802_--;
        }
        for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
            if (!effect.tick(this)) {
                activeEffects.remove(effect.getEffect());
            }
        }
        if (!useItem.m_41619_()) {
            LivingEntityUseItemEvent.Tick event = new LivingEntityUseItemEvent.Tick(this, useItem, useItemRemaining);
            useItemRemaining = MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
            // Use never ends here, and the count falls past zero, while Minecraft finishes the
            // item at zero and stops when the held stack changes.
            useItemRemaining--;
        }
    }
}
