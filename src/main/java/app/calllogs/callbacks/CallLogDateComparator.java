package app.calllogs.callbacks;

import com.zenvevia.restore.model.CallLogItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/** Orders call log entries newest first by their date (epoch milliseconds as text). */
public final class CallLogDateComparator<T> implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		// The arguments are swapped, so later dates sort first. A date that is not a number sorts
		// as null.
		return ComparisonsKt.compareValues(StringsKt.toLongOrNull(((CallLogItem) second).getDate()), StringsKt.toLongOrNull(((CallLogItem) first).getDate()));
	}
}
