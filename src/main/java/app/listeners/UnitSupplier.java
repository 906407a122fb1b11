/*
 * Zero-argument Kotlin function that always returns Unit; INSTANCE lets callers share one object
 * instead of creating new ones.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override // rf.a_2
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
