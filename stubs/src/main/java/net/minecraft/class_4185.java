// Stand-in for Minecraft 1.21.1's ButtonWidget.
package net.minecraft;

public class class_4185 extends class_339 {
    final class_4241 action;
    class_4185(class_2561 message, class_4241 action) { this.message = message; this.action = action; }
    public static class_7840 method_46430(class_2561 message, class_4241 action) { return new class_7840(new class_4185(message, action)); }
    public void method_25306() { action.onPress(this); }
    public interface class_4241 { void onPress(class_4185 button); }
    public record class_7840(class_4185 button) {
        /**
         * Position and size are dropped, where the game's builder keeps them.
         */
        public class_7840 method_46434(int x, int y, int width, int height) { return this; }
        public class_7840 method_46436(class_7919 tooltip) { button.tooltip = tooltip; return this; }
        public class_4185 method_46431() { return button; }
    }
}
