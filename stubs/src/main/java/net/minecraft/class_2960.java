// Stand-in for Minecraft 1.21.1's Identifier.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }
    /** "ns:path" or "path" (namespace minecraft); null when a character is not allowed */
    public static class_2960 method_12829(String id) {
        int i = id.indexOf(':');
        String namespace = i < 1 ? "minecraft" : id.substring(0, i), path = id.substring(i + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]*") ? new class_2960(namespace, path) : null;
    }
    @Override public String toString() { return namespace + ":" + path; }
}
