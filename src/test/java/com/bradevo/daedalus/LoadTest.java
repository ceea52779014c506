/*
 * Checks the result of loading the mod into the host. The registries must hold exactly the
 * expected daedalus ids, and a RegistryObject must resolve to the registered value. The common
 * config must be written as a TOML file, and its edits must take effect when configs are loaded
 * again, with an out-of-range value put back to its default.
 */
package com.bradevo.daedalus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bradevo.daedalus.config.DaedalusConfig;
import com.bradevo.daedalus.registry.EnchantmentRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

import org.junit.jupiter.api.Test;

class LoadTest extends DaedalusTest {
    @Test
    void hostHoldsTheModsEnchantmentsEffectsAndTab() {
        // Set by DaedalusTest before the first load; true means the field could not be read before
        // the register was attached.
        assertTrue(readBeforeLoadFailed);
        assertEquals(Set.of("daedalus_bow", "abyssal_gaze", "cursed_chains", "brand_of_sin", "void_rend", "soul_hunger",
                "abyssal_whisper", "void_breach", "holy_judgment", "angelic_protection", "life_siphon"), ids(ForgeRegistries.ENCHANTMENTS));
        assertEquals(Set.of("abyssal_gaze", "brand_of_sin", "abyssal_protection", "holy_fire", "angelic_protection"), ids(ForgeRegistries.MOB_EFFECTS));
        assertEquals(Set.of("daedalus_tab"), ids(RegistryManager.ACTIVE.getRegistry(Registries.f_279569_)));
        assertEquals(EnchantmentRegistry.VOID_REND.get(), ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("daedalus", "void_rend")));
    }

    private static Set<String> ids(IForgeRegistry<?> registry) {
        // Only keys in the daedalus namespace are kept, so entries belonging to the host do not
        // affect the sets.
        return registry.getKeys().stream().filter(id -> id.getNamespace().equals("daedalus")).map(ResourceLocation::getPath).collect(Collectors.toSet());
    }

    @Test
    void configFileIsWrittenAndAnEditTakesEffectOnTheNextLoad() throws Exception {
        Path file = gameDir.resolve("config/daedalus-common.toml");
        String text = Files.readString(file);
        // The file must carry the General section, a quoted section for Holy Judgment and this
        // exact comment line; the text is passed as the failure message.
        assertTrue(text.contains("[General]") && text.contains("[\"Holy Judgment\"]") && text.contains("#每级吸血比例 (0.1 = 10%)"), text);

        // Every occurrence of "max_level = 3" becomes 5, not only Abyssal Gaze's, and every "range
        // = 20.0" becomes 100.0.
        Files.writeString(file, text.replace("max_level = 3", "max_level = 5").replace("range = 20.0", "range = 100.0"));
        // Reloading the common configs from the directory applies the edited file to the live
        // config values.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, gameDir.resolve("config"));

        assertEquals(5, EnchantmentRegistry.ABYSSAL_GAZE.get().m_6586_());
        // 100 is outside 1..64, so the range falls back to its default and the file is corrected.
        assertEquals(20.0, DaedalusConfig.COMMON.abyssalGazeRange.get());
        assertTrue(Files.readString(file).contains("range = 20.0"));
    }
}
