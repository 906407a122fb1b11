package app.calendar.callbacks;

import com.zenvevia.restore.model.CalEvent;

import java.util.Comparator;

import app.crashlytics.ComparatorUtils;

/**
 * Compares {@link CalEvent} items by start date in reverse order.
 */
public final class CalEventStartComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so events with later start dates sort first.
        return ComparatorUtils.compareValues(((CalEvent) second).getStartDate(), ((CalEvent) first).getStartDate());
    }
}
