// Stand-in for Minecraft 1.21.1's ClickableWidget.
package net.minecraft;

public abstract class class_339 {
    public boolean field_22763 = true;
    public class_7919 tooltip;
    class_2561 message;
    public void method_25355(class_2561 message) { this.message = message; }
    public class_2561 method_25369() { return message; }
}
