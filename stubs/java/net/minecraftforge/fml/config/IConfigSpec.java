// Stand-in for the host (Forge 47): a plain version of what the mod uses, not Forge.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Puts the defaults, comments and valid values of the spec into the config; the count of values it set. */
    int correct(CommentedConfig config);

    /** From now on the spec's values read this config. */
    void acceptConfig(CommentedConfig config);
}
