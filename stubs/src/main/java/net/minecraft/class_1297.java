// Stand-in for Minecraft 1.21.1's Entity.
package net.minecraft;

public class class_1297 {
    final class_1937 world;
    public class_243 pos = new class_243(0, 0, 0), velocity = pos;
    public float yaw, pitch, field_6017;
    public boolean field_6037;
    boolean invulnerable;
    public class_1297(class_1937 world) { this.world = world; }
    public class_1937 method_37908() { return world; }
    public boolean method_5655() { return invulnerable; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_19538() { return pos; }
    /**
     * Eye height is fixed at 1.62 for every entity, where the game uses each entity's own.
     */
    public class_243 method_33571() { return pos.method_1019(new class_243(0, 1.62, 0)); }
    public void method_5859(double x, double y, double z) { pos = new class_243(x, y, z); }
    /**
     * The box is always 0.6 wide and 1.8 tall, unlike the game's size per entity type.
     */
    public class_238 method_5829() { return new class_238(pos.field_1352 - .3, pos.field_1351, pos.field_1350 - .3, pos.field_1352 + .3, pos.field_1351 + 1.8, pos.field_1350 + .3); }
    public class_243 method_5720() {
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public class_8109 method_48923() { return new class_8109(); }
}
