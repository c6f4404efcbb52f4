package app.bytes;

import androidx.lifecycle.r0_2;

import y4.w_2;

public final class ByteArrayResource implements w_2<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] byteArray) {
        r0_2.f(byteArray);
        // The caller's array is stored as given, not copied, so later writes to it show through
        // get().
        this.bytes = byteArray;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int c() {
        // Reports the size as the array length in bytes, e.g. 1024 for a 1 KB array.
        return bytes.length;
    }

    @Override
    public void b() {
        // no-op
    }

    @Override
    public Class<byte[]> d() {
        return byte[].class;
    }
}
