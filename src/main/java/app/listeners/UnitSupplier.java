package app.listeners;

public final class UnitSupplier extends sf.i_2 implements rf.a_2 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override // rf.a_2
    public final Object c() {
        return if_.f_2.a;
    }
}
