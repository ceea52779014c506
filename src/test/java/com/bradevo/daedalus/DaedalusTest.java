/*
 * Shared fixture for the tests. The first test to run probes that a RegistryObject cannot yet be
 * read, then loads the mod once into a temporary game directory. Before every test, each field of
 * DaedalusConfig.Common is set back to its default. Subclasses use spawn, zombie, armed and stack
 * to place entities and build enchanted items in their own fresh level.
 */
package com.bradevo.daedalus;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.registry.EnchantmentRegistry;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;

/** Loads the mod into the stand-in host once, as the game does, and gives each test a fresh level and default config. */
abstract class DaedalusTest {
    /**
     * Null until the first load, then set once and shared by every test class; LoadTest reads the
     * config file written under it.
     */
    static Path gameDir;
    /** Whether reading a RegistryObject before the host loaded the mod failed. */
    static boolean readBeforeLoadFailed;

    final Level level = new Level(false);

    @BeforeEach
    @SuppressWarnings("unchecked")
    void loadModAndResetConfig() throws Exception {
        // The lock plus the null check make the load happen only once, even if test classes run in
        // parallel.
        synchronized (DaedalusTest.class) {
            if (gameDir == null) {
                try {
                    // Read before ModLoader.load on purpose: a NullPointerException here means the
                    // field is not bound yet, and LoadTest asserts that flag.
                    EnchantmentRegistry.DAEDALUS_BOW.get();
                } catch (NullPointerException e) {
                    readBeforeLoadFailed = true;
                }
                gameDir = Files.createTempDirectory("daedalus");
                ModLoader.load(gameDir);
            }
        }
        // Reflection over the public fields of Common. Each field must be a ConfigValue, or the
        // cast fails when used. This way every setting a test changed goes back to its default
        // before the next test.
        for (Field field : DaedalusConfig.Common.class.getFields()) {
            ForgeConfigSpec.ConfigValue<Object> value = (ForgeConfigSpec.ConfigValue<Object>) field.get(DaedalusConfig.COMMON);
            value.set(value.getDefault());
        }
    }

    <T extends LivingEntity> T spawn(T entity, double x, double z) {
        // Y is always 0, so only x and z place entities. zombie() puts its zombie one block along
        // z from the player that armed() puts at the origin.
        entity.setPos(x, 0, z);
        level.addFreshEntity(entity);
        return entity;
    }

    Zombie zombie() {
        return spawn(new Zombie(level), 0, 1);
    }

    /** A player holding a diamond sword (7 damage a hit) with the enchantment. */
    Player armed(RegistryObject<Enchantment> enchantment, int enchantmentLevel) {
        Player player = spawn(new Player(level), 0, 0);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack(Items.DIAMOND_SWORD, enchantment, enchantmentLevel));
        return player;
    }

    static ItemStack stack(Item item, RegistryObject<Enchantment> enchantment, int enchantmentLevel) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment.get(), enchantmentLevel);
        return stack;
    }
}
