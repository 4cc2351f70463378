// Stand-in for Minecraft 1.21.1's LivingEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    float health = 20;
    final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public class_1309(class_1937 world) { super(world); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    /**
     * Max health is a fixed 20 here, not read from an attribute.
     */
    public float method_6063() { return 20; }
    /**
     * Only the invulnerable flag is checked; armor, hurt cooldown and death are skipped.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5655()) return false;
        method_6033(health - amount);
        return true;
    }
    public boolean method_6049(class_1293 effect) { return true; }
    public boolean method_6092(class_1293 effect) {
        if (!method_6049(effect)) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }
    public boolean method_6012() { boolean had = !effects.isEmpty(); effects.clear(); return had; }
    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
}
