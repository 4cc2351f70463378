// Stand-in for Minecraft 1.21.1's Registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    /**
     * Holds only what add puts in.
     */
    final Map<class_2960, class_6880.class_6883<T>> entries = new HashMap<>();
    void add(String vanillaId, T value) { var id = class_2960.method_60656(vanillaId); entries.put(id, new class_6880.class_6883<>(id, value)); }
    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) { return Optional.ofNullable(entries.get(id)); }
}
