// Stand-in for Minecraft 1.21.1's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    final Map<String, Object> values = new HashMap<>();
    /**
     * Stores a Boolean, not a byte tag as the game does.
     */
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void method_10551(String key) { values.remove(key); }
}
