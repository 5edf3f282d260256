// Stand-in for the host (Minecraft 1.20.1 PacketByteBuf) over a Netty buffer, so the mod builds and runs without the game.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public class_2540 writeByte(int value) {
        parent.writeByte(value);
        return this;
    }

    public byte readByte() {
        return parent.readByte();
    }

    /** The unread bytes in hex. */
    @Override
    public String toString() {
        return io.netty.buffer.ByteBufUtil.hexDump(parent);
    }
}
