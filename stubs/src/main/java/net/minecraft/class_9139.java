// Stand-in for Minecraft 1.21.1's PacketCodec.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);
    void encode(B buf, V value);
    static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) { return decoder.apply(buf); }
            public void encode(B buf, V value) { encoder.accept(buf, value); }
        };
    }
    /** writes nothing and always decodes to the one value */
    static <B, V> class_9139<B, V> method_56431(V value) { return method_56437((buf, v) -> {}, buf -> value); }
}
