// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
// Serves data-driven registry entries from data/<ns>/<registry>/<path>.json on the class path,
// and their tags from every data/<ns>/tags/<registry>/<tag>.json there, as datapacks are read.
package net.minecraft.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public final class RegistryDataLoader<T> implements Registry<T> {
    /**
     * Only message_id and exhaustion are read. Minecraft's damage type also holds scaling, effects
     * and death message type, and these are ignored here.
     */
    private static final RegistryDataLoader<DamageType> DAMAGE_TYPES = new RegistryDataLoader<>(Registries.f_268580_,
            json -> new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));

    /** What Level.registryAccess() serves: the data-driven registries the mod reads. */
    public static final RegistryAccess ACCESS = new RegistryAccess() {
        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
            // Only the damage type registry is served, and any other key gives empty, while
            // Minecraft's registry access holds all its registries.
            return key.equals(Registries.f_268580_) ? Optional.of((Registry<E>) DAMAGE_TYPES) : Optional.empty();
        }
    };

    private final ResourceKey<? extends Registry<T>> registryKey;
    private final Function<JsonObject, T> decoder;
    private final Map<ResourceKey<T>, Optional<Holder.Reference<T>>> holders = new HashMap<>();
    private final Map<TagKey<T>, Set<ResourceLocation>> tags = new HashMap<>();

    private RegistryDataLoader(ResourceKey<? extends Registry<T>> registryKey, Function<JsonObject, T> decoder) {
        this.registryKey = registryKey;
        this.decoder = decoder;
    }

    @Override
    public synchronized Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return holders.computeIfAbsent(key, k -> {
            URL url = resource(k.location());
            return url == null ? Optional.empty()
                    : Optional.of(new Holder.Reference<>(k, decoder.apply(read(url)), tag -> tagValues(tag).contains(k.location())));
        });
    }

    private synchronized Set<ResourceLocation> tagValues(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, t -> {
            Set<ResourceLocation> values = new HashSet<>();
            String path = "data/" + t.location().getNamespace() + "/tags/" + registryKey.location().getPath() + "/" + t.location().getPath() + ".json";
            try {
                for (URL url : Collections.list(getClass().getClassLoader().getResources(path))) {
                    // Values from every matching file are merged as plain ids. A file's replace
                    // flag is ignored, and #tag references or id/required objects are not resolved
                    // as Minecraft resolves them.
                    read(url).getAsJsonArray("values").forEach(v -> values.add(new ResourceLocation(v.getAsString())));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return values;
        });
    }

    private URL resource(ResourceLocation id) {
        return getClass().getClassLoader().getResource("data/" + id.getNamespace() + "/" + registryKey.location().getPath() + "/" + id.getPath() + ".json");
    }

    private static JsonObject read(URL url) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
