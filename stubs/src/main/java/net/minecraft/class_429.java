// Stand-in for Minecraft 1.21.1's OptionsScreen.
package net.minecraft;

public class class_429 extends class_437 {
    public final class_437 parent;
    public class_429(class_437 parent, class_315 options) { super(class_2561.method_43471("options.title")); this.parent = parent; }
}
