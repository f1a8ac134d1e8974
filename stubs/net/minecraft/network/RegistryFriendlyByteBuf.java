// Stand-in for the host, not its real code.
package net.minecraft.network;

import java.util.Arrays;

/**
 * A growing byte buffer, read from the start.
 */
public class RegistryFriendlyByteBuf {
    private byte[] bytes = new byte[0];
    private int readerIndex;

    public void writeByte(int value) {
        bytes = Arrays.copyOf(bytes, bytes.length + 1);
        bytes[bytes.length - 1] = (byte) value;
    }

    public byte readByte() {
        if (readerIndex >= bytes.length) {
            throw new IndexOutOfBoundsException("No bytes left to read");
        }
        return bytes[readerIndex++];
    }

    public int readableBytes() {
        return bytes.length - readerIndex;
    }
}
