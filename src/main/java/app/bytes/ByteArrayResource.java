/*
 * Wraps a non-null byte array as a Glide resource: get returns that same array, the size is its
 * length in bytes, and recycle frees nothing.
 */
package app.bytes;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] byteArray) {
        // Rejects null up front, so get and getSize never see a null array.
        Preconditions.checkNotNull(byteArray);
        this.bytes = byteArray;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // no-op
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
