// Stand-in for Fabric API's ClientPlayNetworking: the payload crosses to the integrated server as bytes.
package net.fabricmc.fabric.api.client.networking.v1;

import java.nio.ByteBuffer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ClientPlayNetworking {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_8710 payload) {
        class_9139 codec = PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered");
        ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
        codec.encode(new class_9129(bytes), payload);
        bytes.flip();
        class_8710 received = (class_8710) codec.decode(new class_9129(bytes));
        class_3222 player = class_310.method_1551().server.player;
        ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.RECEIVERS.get(received.method_56479());
        // Here the receiver runs directly inside send; Fabric delivers over the connection.
        if (handler != null) handler.receive(received, () -> player);
    }
}
