// Stand-in for the host (Forge 47): a plain version of what the mod uses, not Forge.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Keeps the registered configs and loads each from its TOML file, written anew where a value was missing or invalid. */
public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();

    public void trackConfig(ModConfig config) {
        configs.add(config);
    }

    public List<ModConfig> configs() { return configs; }

    public void loadConfigs(ModConfig.Type type, Path configDir) {
        configs.stream().filter(c -> c.getType() == type).forEach(c -> load(c, configDir.resolve(c.getFileName())));
    }

    private static void load(ModConfig modConfig, Path file) {
        CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new);
        try {
            Files.createDirectories(file.getParent());
            TomlFormat.instance().createParser().parse(file, config, ParsingMode.REPLACE, FileNotFoundAction.READ_NOTHING);
            if (modConfig.getSpec().correct(config) > 0 || !Files.exists(file)) {
                TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        modConfig.getSpec().acceptConfig(config);
    }
}
