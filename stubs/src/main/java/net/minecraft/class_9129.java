// Stand-in for Minecraft 1.21.1's RegistryByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    final ByteBuffer buf;
    public class_9129(ByteBuffer buf) { this.buf = buf; }
    /**
     * The length goes as a 4-byte int, not a VarInt as in the game.
     */
    public void method_10814(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); buf.putInt(b.length).put(b); }
    public String method_19772() { byte[] b = new byte[buf.getInt()]; buf.get(b); return new String(b, StandardCharsets.UTF_8); }
    public void method_53002(int i) { buf.putInt(i); }
    public int readInt() { return buf.getInt(); }
    public void method_52940(double d) { buf.putDouble(d); }
    public double readDouble() { return buf.getDouble(); }
}
