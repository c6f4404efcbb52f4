package app.ui;

public final class UnitSupplierFour extends da.j_2 implements ca.a_2 {
    /**
     * Shared instance of an arity-0 function; i() does nothing but return r9.l_2.a.
     */
    public static final UnitSupplierFour instance = new UnitSupplierFour();

    public UnitSupplierFour() { super(0); }

    @Override
    public final Object i() {
        return r9.l_2.a;
    }
}
