package app.calendar.callbacks;

import com.zenvevia.restore.model.CalEvent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares {@link CalEvent} items by start date in reverse order.
 */
public final class CalEventStartComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so events with later start dates sort first.
        return ComparisonsKt.compareValues(((CalEvent) second).getStartDate(), ((CalEvent) first).getStartDate());
    }
}
