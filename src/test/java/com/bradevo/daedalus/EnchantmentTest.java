/*
 * Checks what the enchantments show outside combat: the creative tab's contents and icon, level
 * and enchanting cost values, flags driven by config, which items each one accepts, lang keys,
 * coloured names, the Soul Hunger tooltip and the enchanted book model property. Checks driven by
 * config set COMMON values partway through a test and rely on DaedalusTest resetting them before
 * the next one.
 */
package com.bradevo.daedalus;

import static com.bradevo.daedalus.config.DaedalusConfig.COMMON;
import static com.bradevo.daedalus.registry.EnchantmentRegistry.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bradevo.daedalus.enchantment.DaedalusBaseEnchantment;
import com.bradevo.daedalus.enchantment.util.EnchantmentTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class EnchantmentTest extends DaedalusTest {
    /**
     * The seven weapon enchantments, each expected to take swords, bows and crossbows; the other
     * four are checked one by one below.
     */
    private static final List<RegistryObject<Enchantment>> WEAPON = List.of(CURSED_CHAINS, BRAND_OF_SIN, VOID_REND, SOUL_HUNGER, VOID_BREACH, HOLY_JUDGMENT, LIFE_SIPHON);

    @Test
    void creativeTabListsEachLevelsBookWithDaedalusBowAsIcon() {
        // The tab is looked up in the host's creative tab registry under daedalus:daedalus_tab and
        // built before its items are read.
        CreativeModeTab tab = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).getValue(new ResourceLocation("daedalus", "daedalus_tab"));
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<String> expected = new ArrayList<>();
        String[] ids = {"daedalus_bow", "abyssal_gaze", "cursed_chains", "brand_of_sin", "void_rend", "soul_hunger", "abyssal_whisper", "void_breach", "holy_judgment", "angelic_protection", "life_siphon"};
        // Default maximum levels, matched to ids by index. The tab must hold one book per level in
        // this order: 5 + 3 + 5 + 4 + 3 + 3 + 3 + 1 + 3 + 4 + 3 = 37 books.
        int[] maxLevels = {5, 3, 5, 4, 3, 3, 3, 1, 3, 4, 3};
        for (int i = 0; i < ids.length; i++) {
            for (int level = 1; level <= maxLevels[i]; level++) {
                expected.add(ids[i] + " " + level);
            }
        }
        assertEquals(expected, tab.getDisplayItems().stream().map(EnchantmentTest::book).toList());
        assertEquals("daedalus_bow 1", book(tab.getIconItem()));
        assertEquals("Daedalus", tab.getDisplayName().getString());
    }

    /**
     * Turns a book stack into "id level" and fails if the stack is not Items.f_42690_. Only the
     * first stored entry is read, so a book holding several enchantments would show just one.
     */
    private static String book(ItemStack stack) {
        assertEquals(Items.f_42690_, stack.m_41720_());
        Map.Entry<Enchantment, Integer> stored = EnchantmentHelper.m_44831_(stack).entrySet().iterator().next();
        return ForgeRegistries.ENCHANTMENTS.getKey(stored.getKey()).getPath() + " " + stored.getValue();
    }

    @Test
    void levelsCostsAndFlagsFollowTheClassesAndConfig() {
        // Abyssal Gaze follows abyssalGazeMaxLevel: 3 by default, and 5 once the config says so.
        Enchantment gaze = ABYSSAL_GAZE.get();
        assertEquals(3, gaze.m_6586_());
        COMMON.abyssalGazeMaxLevel.set(5);
        assertEquals(5, gaze.m_6586_());
        // Max costs build on the base class's min cost (1 + level * 10), not on the override.
        assertEquals(List.of(35, 71), List.of(gaze.m_6183_(2), gaze.m_6175_(2)));
        // Void Rend level 3 has a base min of 31, so its max is 81; Daedalus Bow level 5 has a
        // base min of 51, so its max is 101.
        assertEquals(List.of(60, 81), List.of(VOID_REND.get().m_6183_(3), VOID_REND.get().m_6175_(3)));
        assertEquals(List.of(92, 101), List.of(DAEDALUS_BOW.get().m_6183_(5), DAEDALUS_BOW.get().m_6175_(5)));

        // By default Abyssal Gaze has m_6591_ true, m_6594_ false and m_6592_ true; the two config
        // flags set below flip the first two.
        assertTrue(gaze.m_6591_() && !gaze.m_6594_() && gaze.m_6592_());
        COMMON.abyssalGazeTreasure.set(false);
        COMMON.abyssalGazeTradeable.set(true);
        assertTrue(!gaze.m_6591_() && gaze.m_6594_());
        // Daedalus Bow gives the reverse of Abyssal Gaze's first two defaults with no config
        // change.
        assertTrue(!DAEDALUS_BOW.get().m_6591_() && DAEDALUS_BOW.get().m_6594_());
    }

    @Test
    void weaponEnchantmentsAcceptSwordsBowsAndCrossbowsAndArmourItsSlots() {
        // Each weapon enchantment accepts a sword, a bow and a crossbow, and refuses a chestplate.
        for (RegistryObject<Enchantment> enchantment : WEAPON) {
            for (Item item : List.of(Items.DIAMOND_SWORD, Items.BOW, Items.CROSSBOW)) {
                assertTrue(enchantment.get().m_6081_(new ItemStack(item)));
            }
            assertFalse(enchantment.get().m_6081_(new ItemStack(Items.DIAMOND_CHESTPLATE)));
        }
        // Daedalus Bow takes crossbows but not swords. Of the armour tried, Abyssal Gaze takes the
        // helmet but not the chestplate, and Angelic Protection takes leggings.
        assertTrue(DAEDALUS_BOW.get().m_6081_(new ItemStack(Items.CROSSBOW)));
        assertFalse(DAEDALUS_BOW.get().m_6081_(new ItemStack(Items.DIAMOND_SWORD)));
        assertTrue(ABYSSAL_GAZE.get().m_6081_(new ItemStack(Items.DIAMOND_HELMET)));
        assertFalse(ABYSSAL_GAZE.get().m_6081_(new ItemStack(Items.DIAMOND_CHESTPLATE)));
        assertTrue(ANGELIC_PROTECTION.get().m_6081_(new ItemStack(Items.DIAMOND_LEGGINGS)));
    }

    @Test
    void everyNameAndDescriptionIsInTheLangFile() {
        // Every registered key is cast to DaedalusBaseEnchantment, so an enchantment of any other
        // class in the registry fails this test with a ClassCastException.
        for (ResourceLocation id : ForgeRegistries.ENCHANTMENTS.getKeys()) {
            DaedalusBaseEnchantment enchantment = (DaedalusBaseEnchantment) ForgeRegistries.ENCHANTMENTS.getValue(id);
            assertEquals("enchantment.daedalus." + id.getPath(), enchantment.m_44704_());
            // A description equal to its key plus ".desc" means the lang file lacks it; likewise,
            // a name that translates to its own key means its lang entry is absent.
            assertNotEquals(enchantment.m_44704_() + ".desc", enchantment.getDescription().getString());
            assertNotEquals(enchantment.m_44704_(), Component.m_237115_(enchantment.m_44704_()).getString());
        }
    }

    @Test
    void namesTakeTheThemeGradientOrAreGreyAndStruckThroughWhenDisabled() {
        // At level 2 the level suffix stays untranslated in the test host, and the name's colour
        // must equal the VOID gradient at position 120.
        Component name = VOID_REND.get().m_44700_(2);
        assertEquals("Void Rend enchantment.level.2", name.getString());
        assertEquals(EnchantmentTheme.VOID.createThemeGradient(120), name.getStyle().getColor().getValue());
        assertFalse(name.getStyle().isStrikethrough());

        // Disabling a different enchantment must not strike through Void Rend.
        COMMON.abyssalGazeEnabled.set(false);
        assertFalse(VOID_REND.get().m_44700_(1).getStyle().isStrikethrough());
        // Each of these six is disabled in turn through its flag, and must then show struck
        // through in 0x555555. Earlier flags stay off while later ones are checked, but each check
        // reads only its own name.
        Map<RegistryObject<Enchantment>, ForgeConfigSpec.BooleanValue> flags = Map.of(ABYSSAL_GAZE, COMMON.abyssalGazeEnabled,
                ABYSSAL_WHISPER, COMMON.abyssalWhisperEnabled, BRAND_OF_SIN, COMMON.brandOfSinEnabled, CURSED_CHAINS, COMMON.cursedChainsEnabled,
                SOUL_HUNGER, COMMON.soulHungerEnabled, VOID_REND, COMMON.voidRendEnabled);
        flags.forEach((enchantment, enabled) -> {
            enabled.set(false);
            Style style = enchantment.get().m_44700_(1).getStyle();
            assertTrue(style.isStrikethrough());
            assertEquals(0x555555, style.getColor().getValue());
        });
    }

    @Test
    void soulHungerWeaponShowsItsSoulsInRed() {
        ItemStack sword = stack(Items.DIAMOND_SWORD, SOUL_HUNGER, 1);
        // The soul count is written straight to the stack's tag: 40 of the 100 the store holds.
        sword.m_41784_().m_128405_("SoulHungerSouls", 40);
        List<Component> lines = sword.getTooltipLines();
        Component souls = lines.get(lines.size() - 1);
        // The soul line is the last tooltip line, coloured red 0xFF5555.
        assertEquals("Souls: 40 / 100", souls.getString());
        assertEquals(0xFF5555, souls.getStyle().getColor().getValue());

        // Without the enchantment, the same tag adds no line, so the tooltip is empty.
        ItemStack plain = new ItemStack(Items.DIAMOND_SWORD);
        plain.m_41784_().m_128405_("SoulHungerSouls", 40);
        assertTrue(plain.getTooltipLines().isEmpty());
    }

    @Test
    void enchantedBookPropertyIsOnePlusATenthOfTheThemeOrdinal() {
        ItemPropertyFunction property = ItemProperties.getProperty(Items.f_42690_, new ResourceLocation("daedalus", "enchanted_book"));
        // VOID has ordinal 6, giving 1 + 0.6 = 1.6, and DAEDALUS has ordinal 1, giving 1.1; the
        // enchantment level plays no part.
        assertEquals(1.6F, property.m_141951_(EnchantedBookItem.m_41161_(new EnchantmentInstance(VOID_REND.get(), 1)), null, null, 0), 1e-6F);
        assertEquals(1.1F, property.m_141951_(EnchantedBookItem.m_41161_(new EnchantmentInstance(DAEDALUS_BOW.get(), 3)), null, null, 0), 1e-6F);
        // A book with no stored enchantment gets 0 rather than 1.
        assertEquals(0.0F, property.m_141951_(new ItemStack(Items.f_42690_), null, null, 0));
    }
}
