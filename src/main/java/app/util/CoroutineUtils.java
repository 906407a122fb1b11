/*
 * Gathers unrelated static helpers: saturating and bounded AtomicLong counter updates, coroutine
 * scope, job and start helpers, character and radix checks, Bundle reads and writes, a child view
 * search and small ordinal mappers. They share no state; addSaturating relies on saturatedAdd and
 * ensureActiveInContext relies on ensureActive.
 */
package app.util;

import android.os.Binder;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.appcompat.widget.t0_2;

import backup.restore.contacts.sms.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.Symbol;

import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

import m8.ba_2;
import m8.s4_2;

import s8.x0_2;
import s8.y0_2;
import s8.z0_2;

public class CoroutineUtils implements x0_2 {
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
    public static final CoroutineUtils instance = new CoroutineUtils();

    /**
     * Atomically adds value and returns the count seen before the add. Long.MAX_VALUE means
     * unbounded and is left untouched. The loop retries when another thread changes the count
     * between the read and the swap. Example: 5 plus 3 stores 8 and returns 5, and an overflowing
     * sum stores Long.MAX_VALUE.
     */
    public static long addSaturating(AtomicLong atomicLong, long value) {
        long current;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, saturatedAdd(current, value)));
        return current;
    }

    /**
     * Appends the class name, '{' and the identity hash in hex, e.g. Foo{1b6d3586, with no closing
     * brace; null appends the text null.
     */
    public static void appendObjectDescription(Object o, StringBuilder builder) {
        if (o == null) {
            builder.append("null");
        } else {
            String simpleName = o.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // '.' (code 46): a.b.Outer$1 becomes Outer$1.
            if (simpleName.length() <= 0) {
                simpleName = o.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    lastIndexOf++;
                    simpleName = simpleName.substring(lastIndexOf);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(o)));
        }
    }

    /**
     * Valid radices are 2 through 36 inclusive; any other value throws IllegalArgumentException
     * naming it.
     */
    public static final int checkRadix(int radix) {
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException(t0_2.c("radix ", radix, " was not in valid range ").append(new IntRange(2, 36)).toString());
        }
        return radix;
    }

    public static final long convertDuration(long duration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(duration, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    public static final boolean charsEqual(char c, char c2, boolean ignoreCase) {
        boolean matches = true;
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing the uppercase forms, then the lowercase of those uppercase forms, catches
        // characters whose uppercase forms differ but still fold to the same lowercase.
        char upperFirst = Character.toUpperCase(c);
        char upperSecond = Character.toUpperCase(c2);
        return upperFirst != upperSecond && Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond) ? false : matches;
    }

    /**
     * Only the children are searched, not view itself, each through its own findViewById in index
     * order. The first hit wins, and a non-ViewGroup or no hit gives null.
     */
    public static View findViewByIdRecursive(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Atomically subtracts value and returns the new count, unlike addSaturating; Long.MAX_VALUE
     * is left as is. A negative result is reported through ef.a_2.b and stored as 0: 3 minus 5
     * reports -2 and stores 0.
     */
    public static long subtractBounded(AtomicLong atomicLong, long value) {
        long current;
        long result;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            result = current - value;
            if (result < 0) {
                ef.a_2.b(new IllegalStateException("More produced than requested: " + result));
                result = 0;
            }
        } while (!atomicLong.compareAndSet(current, result));
        return result;
    }

    /**
     * Starts block with receiver as a coroutine whose result goes to completion. It is intercepted
     * so the context's dispatcher runs the first step, then resumed with Unit in cancellable mode.
     */
    public static void invokeWithCompletion(Function2 block, Object receiver, Continuation completion) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE);
            return;
        } catch (Throwable e) {
            // The completion receives the failure before the throwable is rethrown; completion
            // must be an AbstractCoroutine or the cast fails first.
            Object failure = ResultKt.createFailure(e);
            ((AbstractCoroutine) completion).resumeWith(failure);
            throw e;
        }
    }

    /**
     * Rethrows virtual machine errors, ThreadDeath and linkage errors unchanged; any other
     * throwable returns normally so the caller can handle it.
     */
    public static void rethrowFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }

    // Maps a zero-based ordinal to its one-based constant, falling back to 1.
    public static int indexFromValue3(int value) {
        int[] is = {1, 2, 3};
        // Example: value 2 returns 3. Anything outside 0 to 2, such as 5, falls back to 1, the
        // same result as 0.
        for (int index = 0; index < 3; index++) {
            int constant = is[index];
            int ordinal = constant - 1;
            if (constant == 0) {
                throw null;
            }
            if (ordinal == value) {
                return constant;
            }
        }
        return 1;
    }

    /**
     * Null elements count as 0 and overflow wraps, which matches the sum that Set.hashCode
     * defines.
     */
    public static int hashSum(Set set) {
        int i = 0;
        for (Object o : set) {
            i += o != null ? o.hashCode() : 0;
        }
        return i;
    }

    /**
     * Returns o when key s is missing or maps to null. A present value must be an instance of c or
     * a subclass; otherwise IllegalStateException names the key and both types.
     */
    public static Object getTypedBundleValue(Bundle bundle, String s, Class c, Object o) {
        Object value = bundle.get(s);
        if (value == null) {
            return o;
        }
        if (!c.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    s, c.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return value;
    }

    // Retries with the caller's identity cleared when the first attempt is denied.
    public static Object runWithClearedIdentity(s4_2 callable) {
        Object o;
        try {
            o = callable.a_6();
        } catch (SecurityException e) {
            long clearCallingIdentity = Binder.clearCallingIdentity();
            // The finally block restores the caller's identity even when the retry throws; a
            // second SecurityException propagates to the caller.
            try {
                o = callable.a_6();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
        return o;
    }

    // Maps a zero-based ordinal to its one-based constant, falling back to 1.
    public static int indexFromValue6(int value) {
        int[] is = {1, 2, 3, 4, 5, 6};
        // Example: value 4 returns 5; values outside 0 to 5 return 1.
        for (int index = 0; index < 6; index++) {
            int constant = is[index];
            int ordinal = constant - 1;
            if (constant == 0) {
                throw null;
            }
            if (ordinal == value) {
                return constant;
            }
        }
        return 1;
    }

    /**
     * Stores o under the key value. Double and Long keep their types; anything else, Integer
     * included, is stored as its toString text, so 3 becomes "3". A null o throws
     * NullPointerException.
     */
    public static void putBundleValue(Bundle bundle, Object o) {
        if (o instanceof Double) {
            bundle.putDouble("value", (Double) o);
            return;
        }
        if (o instanceof Long) {
            bundle.putLong("value", (Long) o);
            return;
        }
        bundle.putString("value", o.toString());
    }

    @Override
    public Object a_6() {
        y0_2 key = z0_2.b;
        return ba_2.s.a().t();
    }

    public static final CoroutineScope createScope(CoroutineContext context) {
        // A new parentless job is added only when the context lacks one, so the scope always holds
        // a Job; an existing job is kept.
        return new ContextScope(context.get(Job.Key) == null ? context.plus(createJob()) : context);
    }

    public static CompletableJob createJob() {
        return new JobImpl(null);
    }

    public static long saturatedAdd(long a, long b) {
        long sum = a + b;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    public static final void cancelJob(CoroutineContext context, CancellationException e) {
        Job.Key key = Job.Key;
        Job job = context.get(Job.Key);
        // A context without a Job is left alone.
        if (job != null) {
            job.cancel(e);
        }
    }

    // Ceiling via offset truncation, valid for values above -16384.
    public static int roundToInt(float f1) {
        // Example: 2.3f gives 16387.3, truncated to 16387, minus 16384 is 3; 2.0f gives
        // 16386.999999999996, truncated to 16386, so 2; -1.5f gives -1.
        return (int) (f1 + 16384.999999999996) - 16384;
    }

    public static final void ensureActive(Job job) {
        // A job that is not active, whether cancelled or already completed, throws its
        // cancellation exception; an active job returns normally.
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final void ensureActiveInContext(CoroutineContext context) {
        Job.Key key = Job.Key;
        Job job = context.get(Job.Key);
        if (job != null) {
            ensureActive(job);
        }
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        // isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
        // isWhitespace excludes.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final void setOnBackPressedDispatcherOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }
}
