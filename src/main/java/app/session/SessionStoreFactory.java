package app.session;

import android.content.Context;

import functions.Func1;

import runtime.FunctionBase;
import runtime.NullChecks;

public final class SessionStoreFactory extends FunctionBase implements Func1 {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    public SessionStoreFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        Context con = (Context) arg;
        // A null context fails here; every call builds a new PrefsSessionStore over that context.
        NullChecks.requireParam(con, "context");
        return new PrefsSessionStore(con);
    }
}
