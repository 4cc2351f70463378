// Stand-in for Minecraft 1.21.1's ItemEnchantmentsComponent.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    final Map<class_6880<class_1887>, Integer> levels;
    class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = levels; }
    public int getLevel(class_6880<class_1887> enchantment) { return levels.getOrDefault(enchantment, 0); }

    public static class class_9305 {
        final Map<class_6880<class_1887>, Integer> levels;
        public class_9305(class_9304 from) { levels = new HashMap<>(from.levels); }
        public void method_57547(class_6880<class_1887> enchantment, int level) {
            if (level <= 0) levels.remove(enchantment); else levels.put(enchantment, Math.min(level, 255));
        }
        public class_9304 method_57549() { return new class_9304(Map.copyOf(levels)); }
    }
}
