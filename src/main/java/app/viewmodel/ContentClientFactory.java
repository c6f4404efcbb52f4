package app.viewmodel;

import p9.z;

/**
 * Each call builds a new z from a fresh z.a_2 with no setters called.
 */
public final class ContentClientFactory extends da.j_2 implements ca.a_2 {
    public static final ContentClientFactory INSTANCE = new ContentClientFactory();

    public ContentClientFactory() {
        super(0);
    }

    @Override
    public final Object i() {
        z.a_2 builder = new z.a_2();
        return new z(builder);
    }
}
