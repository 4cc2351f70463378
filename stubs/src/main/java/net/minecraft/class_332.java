// Stand-in for Minecraft 1.21.1's DrawContext (draws nothing).
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_25292(int x1, int x2, int y, int color) {}
    public void method_25301(int x, int y1, int y2, int color) {}
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {}
}
