// Stand-in for Minecraft 1.21.1's Text.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    /** en_us.json, read by the launcher */
    public static final Map<String, String> LANG = new HashMap<>();
    final String text;
    final Object[] args;
    final List<class_2561> siblings = new ArrayList<>();
    class_2561(String text, Object[] args) { this.text = text; this.args = args; }
    public static class_2561 method_43470(String literal) { return new class_2561(literal, null); }
    public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0]); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }
    public class_2561 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
    public class_2561 method_27693(String literal) { return method_10852(method_43470(literal)); }
    public String getString() {
        // Uses String.format, which throws on a bad pattern; the game's own parser handles only %s
        // and %n$s.
        StringBuilder s = new StringBuilder(args == null ? text : String.format(LANG.getOrDefault(text, text),
            Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray()));
        siblings.forEach(t -> s.append(t.getString()));
        return s.toString();
    }
}
