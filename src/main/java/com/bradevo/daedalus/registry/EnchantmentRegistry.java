/*
 * Builds the deferred register for the mod's eleven enchantments and ties each id to the
 * constructor of its class. Daedalus hands ENCHANTMENTS to the mod bus, and only after that do the
 * RegistryObject fields resolve. DaedalusTest shows this by reading DAEDALUS_BOW before the load
 * and catching a NullPointerException.
 */
package com.bradevo.daedalus.registry;

import com.bradevo.daedalus.enchantment.AbyssalGazeEnchantment;
import com.bradevo.daedalus.enchantment.AbyssalWhisperEnchantment;
import com.bradevo.daedalus.enchantment.AngelicProtectionEnchantment;
import com.bradevo.daedalus.enchantment.BrandOfSinEnchantment;
import com.bradevo.daedalus.enchantment.CursedChainsEnchantment;
import com.bradevo.daedalus.enchantment.DrawSpeedEnchantment;
import com.bradevo.daedalus.enchantment.HolyJudgmentEnchantment;
import com.bradevo.daedalus.enchantment.LifeSiphonEnchantment;
import com.bradevo.daedalus.enchantment.SoulHungerEnchantment;
import com.bradevo.daedalus.enchantment.VoidBreachEnchantment;
import com.bradevo.daedalus.enchantment.VoidRendEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Enchantment ids are "daedalus:" plus the name given below, so renaming one changes its id.
 */
public class EnchantmentRegistry {
    /**
     * Created against the Forge enchantment registry under the mod id. The constructors passed to
     * register run when the registry event fires on the mod bus, not when these static fields are
     * initialised.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "daedalus");

    /**
     * Registered under "daedalus_bow", the id the lang file and the creative tab's icon use.
     */
    public static final RegistryObject<Enchantment> DAEDALUS_BOW = ENCHANTMENTS.register("daedalus_bow", DrawSpeedEnchantment::new);
    /**
     * EnchantmentTest expects the creative tab's books in the same order as the ids registered
     * here, starting with daedalus_bow, so keep the two in step when adding or moving a line.
     */
    public static final RegistryObject<Enchantment> ABYSSAL_GAZE = ENCHANTMENTS.register("abyssal_gaze", AbyssalGazeEnchantment::new);
    public static final RegistryObject<Enchantment> CURSED_CHAINS = ENCHANTMENTS.register("cursed_chains", CursedChainsEnchantment::new);
    public static final RegistryObject<Enchantment> BRAND_OF_SIN = ENCHANTMENTS.register("brand_of_sin", BrandOfSinEnchantment::new);
    /**
     * LoadTest looks up daedalus:void_rend directly and requires ForgeRegistries to return the
     * very object this field holds.
     */
    public static final RegistryObject<Enchantment> VOID_REND = ENCHANTMENTS.register("void_rend", VoidRendEnchantment::new);
    public static final RegistryObject<Enchantment> SOUL_HUNGER = ENCHANTMENTS.register("soul_hunger", SoulHungerEnchantment::new);
    public static final RegistryObject<Enchantment> ABYSSAL_WHISPER = ENCHANTMENTS.register("abyssal_whisper", AbyssalWhisperEnchantment::new);
    public static final RegistryObject<Enchantment> VOID_BREACH = ENCHANTMENTS.register("void_breach", VoidBreachEnchantment::new);
    public static final RegistryObject<Enchantment> HOLY_JUDGMENT = ENCHANTMENTS.register("holy_judgment", HolyJudgmentEnchantment::new);
    public static final RegistryObject<Enchantment> ANGELIC_PROTECTION = ENCHANTMENTS.register("angelic_protection", AngelicProtectionEnchantment::new);
    public static final RegistryObject<Enchantment> LIFE_SIPHON = ENCHANTMENTS.register("life_siphon", LifeSiphonEnchantment::new);
}
