// Stand-in for Fabric API's ServerPlayNetworking: the receiver of each payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class ServerPlayNetworking {
    public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        // Replaces an existing receiver, unlike Fabric API, which keeps it.
        return RECEIVERS.put(type, handler) == null;
    }
    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
    public interface Context { class_3222 player(); }
}
