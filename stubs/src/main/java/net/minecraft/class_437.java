// Stand-in for Minecraft 1.21.1's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final class_2561 field_22785;
    public int field_22789, field_22790;
    public class_327 field_22793;
    final List<class_339> children = new ArrayList<>();
    protected class_437(class_2561 title) { field_22785 = title; }
    public void method_25423(class_310 client, int width, int height) {
        // Keeps no client and makes a new text renderer on each call, unlike the game's shared
        // one.
        field_22789 = width; field_22790 = height; field_22793 = new class_327();
        method_41843();
    }
    protected void method_25426() {}
    protected void method_37067() { children.clear(); }
    protected void method_41843() { method_37067(); method_25426(); }
    protected <T extends class_339> T method_37063(T widget) { children.add(widget); return widget; }
    public List<class_339> method_25396() { return children; }
    /**
     * Draws nothing, not even the children.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}
    public boolean method_25421() { return true; }
    public void method_25419() { class_310.method_1551().method_1507(null); }
}
