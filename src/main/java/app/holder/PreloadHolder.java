/*
 * Runs registration once when the class loads and builds objects that are not kept when an
 * instance is made.
 */
package app.holder;

import androidx.fragment.app.m_2;

import app.bits.BitMask;
import app.crashlytics.ErrorReporter;
import app.crypto.keyset.KeysetConverter;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class PreloadHolder
    implements Serializable {
    static {
        // Each value generated for 4 is passed to m_2.a and then registered with BitMask, in that
        // order.
        for (int f : BitMask.generate(4)) {
            m_2.a(f);
            BitMask.register(f);
        }

        // Calling values() and reading each enabled field forces both enum classes to finish
        // initializing before this class does.
        LoadPriority[] priorities = LoadPriority.values();

        for(LoadPriority priority : priorities) {
            boolean enabled = priority.enabled;
        }

        LoadStage[] stages = LoadStage.values();

        for(LoadStage stage : stages) {
            boolean enabled = stage.enabled;
        }

    }

    public PreloadHolder() {
        System.currentTimeMillis();
        new AtomicReference<>(new KeysetConverter());
        System.currentTimeMillis();
        new AtomicReference<>(new ErrorReporter());
    }
}
