// Stand-in for Minecraft 1.21.1's KeyBinding.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    public static final Map<String, class_304> ALL = new LinkedHashMap<>();
    final String key, category;
    int presses;
    /**
     * Type and code are ignored, so no key is bound.
     */
    public class_304(String key, class_3675.class_307 type, int code, String category) { this.key = key; this.category = category; ALL.put(key, this); }
    public boolean method_1436() { if (presses == 0) return false; presses--; return true; }
    public String method_1423() { return category; }
    public void press() { presses++; }
}
