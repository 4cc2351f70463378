// Stand-in for Minecraft 1.21.1's StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5904 = of("speed"), field_5909 = of("slowness"),
        field_5901 = of("mining_fatigue"), field_5916 = of("nausea"), field_5924 = of("regeneration"),
        field_5918 = of("fire_resistance"), field_5919 = of("blindness"), field_5903 = of("hunger"),
        field_5911 = of("weakness"), field_5899 = of("poison"), field_5920 = of("wither"),
        field_5898 = of("absorption"), field_5902 = of("levitation");
    /**
     * Each effect entry is built here and never registered, unlike the game's, which sit in the
     * status effect registry.
     */
    static class_6880<class_1291> of(String id) { return new class_6880.class_6883<>(class_2960.method_60656(id), new class_1291()); }
}
