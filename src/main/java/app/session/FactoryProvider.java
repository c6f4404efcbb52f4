package app.session;

import functions.Func0;

import runtime.FunctionBase;

public final class FactoryProvider extends FunctionBase implements Func0 {
    public static final FactoryProvider INSTANCE = new FactoryProvider();

    public FactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Always returns the shared factory instance, never a new one.
        return SessionStoreFactory.INSTANCE;
    }
}
