package androidx.fragment.app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands for an R8-outlined helper that the confirmation texts of the backup lists use: checks a
 * value read from getString and starts an empty StringBuilder for the message.
 */
public final class a1_2 {
    private a1_2() {
    }

    public static StringBuilder a(String value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new StringBuilder();
    }
}
