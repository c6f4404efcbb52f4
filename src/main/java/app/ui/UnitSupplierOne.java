package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplierOne extends Lambda implements Function0 {
    /**
     * Shared instance of an arity-0 function; invoke() does nothing but return Unit.INSTANCE.
     */
    public static final UnitSupplierOne instance = new UnitSupplierOne();

    public UnitSupplierOne() { super(0); }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
