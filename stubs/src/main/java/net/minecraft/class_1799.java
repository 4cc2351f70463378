// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    final class_1792 item;
    final int count;
    /**
     * Starts empty, so the item's default components are absent, unlike the game.
     */
    final Map<class_9331<?>, Object> components = new HashMap<>();
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public boolean method_7960() { return item == null || count <= 0; }
    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void method_57379(class_9331<? super T> type, T value) { components.put(type, value); }
    public void method_57381(class_9331<?> type) { components.remove(type); }
}
