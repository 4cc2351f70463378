// Stand-in for Minecraft 1.21.1's NbtComponent.
package net.minecraft;

import java.util.function.Consumer;

public class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    final class_2487 nbt;
    class_9279(class_2487 nbt) { this.nbt = nbt; }
    public boolean contains(String key) { return nbt.values.containsKey(key); }
    /** edits a copy of the stack's custom data; an empty result removes the component */
    public static void method_57453(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> edit) {
        class_2487 copy = new class_2487();
        copy.values.putAll(stack.method_57825(type, field_49302).nbt.values);
        edit.accept(copy);
        if (copy.values.isEmpty()) stack.method_57381(type); else stack.method_57379(type, new class_9279(copy));
    }
}
