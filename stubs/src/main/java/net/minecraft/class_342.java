// Stand-in for Minecraft 1.21.1's TextFieldWidget.
package net.minecraft;

public class class_342 extends class_339 {
    String text = "";
    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) { this.message = message; }
    /**
     * No maximum length is applied here.
     */
    public void method_1852(String text) { this.text = text; }
    public String method_1882() { return text; }
}
