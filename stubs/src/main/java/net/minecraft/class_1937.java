// Stand-in for Minecraft 1.21.1's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class class_1937 {
    final boolean client;
    final List<class_1297> entities = new ArrayList<>();
    final Set<class_2338> solid = new HashSet<>();
    public final Map<class_1297, Byte> statuses = new HashMap<>();
    public class_1937(boolean client) { this.client = client; }
    public boolean method_8608() { return client; }
    public class_5455 method_30349() { return new class_5455(); }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    public void placeSolid(class_2338 pos) { solid.add(pos); }
    /**
     * Only the last status per entity is kept for reading back; nothing is sent.
     */
    public void method_8421(class_1297 entity, byte status) { statuses.put(entity, status); }
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().method_994(box) && filter.test(e)).toList();
    }
    /** 爆炸: 伤害半径 2×power 内的生物, 越近越重 (hurts living entities within 2×power, more when nearer) */
    public void method_8537(class_1297 source, double x, double y, double z, float power, boolean fire, class_7867 type) {
        // The fire flag and type are ignored, no blocks break, and cover does not lessen damage.
        class_243 center = new class_243(x, y, z);
        double r = power * 2;
        for (class_1309 e : method_8390(class_1309.class, new class_238(x - r, y - r, z - r, x + r, y + r, z + r), e -> true)) {
            double impact = 1 - e.method_19538().method_1020(center).method_1033() / r;
            if (impact > 0) e.method_5643(new class_1282(source), (float) ((impact * impact + impact) / 2 * 7 * r + 1));
        }
    }
    /** 沿线步进, 返回第一个实心方块 (steps along the line; the first solid block, else a miss) */
    public class_3965 method_17742(class_3959 ray) {
        class_243 d = ray.end().method_1020(ray.start());
        for (double t = 0; t <= 1; t += 0.01 / Math.max(d.method_1033(), 0.01)) {
            class_243 p = ray.start().method_1019(d.method_1021(t));
            class_2338 pos = new class_2338((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
            if (solid.contains(pos)) return new class_3965(class_239.class_240.field_1332, pos);
        }
        // A miss carries a null position here, where the game's missed result still has one.
        return new class_3965(class_239.class_240.field_1333, null);
    }
    public enum class_7867 { field_40891 }
}
