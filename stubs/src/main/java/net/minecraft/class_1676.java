// Stand-in for Minecraft 1.21.1's ProjectileEntity.
package net.minecraft;

public class class_1676 extends class_1297 {
    public class_1676(class_1937 world) { super(world); }
    /** hurts the living entity that an entity hit names, 2 points */
    public void method_7488(class_239 hit) {
        if (hit instanceof class_3966 e && e.method_17782() instanceof class_1309 living) living.method_5643(new class_1282(this), 2);
    }
}
