// Stand-in for the host (Minecraft 1.20.1): a plain version of what the mod uses, not the game.
package net.minecraft.core;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(ResourceKey<T> key);

    boolean is(TagKey<T> tag);

    /**
     * Fixed when built in this stub; the game binds value and tags later and throws when an
     * unbound value is read.
     */
    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private final Predicate<TagKey<T>> tags;

        public Reference(ResourceKey<T> key, T value, Predicate<TagKey<T>> tags) {
            this.key = key;
            this.value = value;
            this.tags = tags;
        }

        public ResourceKey<T> key() { return key; }

        @Override
        public T value() { return value; }

        @Override
        public boolean is(ResourceKey<T> key) { return this.key.equals(key); }

        @Override
        public boolean is(TagKey<T> tag) { return tags.test(tag); }
    }
}
