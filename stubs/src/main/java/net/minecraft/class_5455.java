// Stand-in for Minecraft 1.21.1's DynamicRegistryManager.
package net.minecraft;

public class class_5455 {
    // 几个原版附魔 (a few vanilla enchantments)
    static final class_2378<class_1887> ENCHANTMENTS = new class_2378<>();
    static { for (String id : new String[]{"sharpness", "protection", "efficiency", "fortune", "power", "unbreaking"}) ENCHANTMENTS.add(id, new class_1887()); }
    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // Only the enchantment registry exists; any other key throws.
        if (!key.equals(class_7924.field_41265)) throw new IllegalStateException("Missing registry: " + key);
        return (class_2378<E>) ENCHANTMENTS;
    }
}
