/*
 * Read-only view over a StringElementList: reads go to the wrapped list, its iterators refuse
 * changes, and add, set and remove inherit AbstractList's UnsupportedOperationException.
 */
package flags.config;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements RandomAccess, StringElementList {
    public final StringElementList list;

    public UnmodifiableStringList(StringElementList list) {
        this.list = list;
    }

    @Override
    public final StringElementList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself.
        return this;
    }

    @Override
    public final String get(int i) {
        // The wrapped list must be a StringElementArrayList here, or the cast throws
        // ClassCastException.
        return (String) ((StringElementArrayList) this.list).get(i);
    }

    @Override
    public final List<?> getUnderlyingList() {
        return this.list.getUnderlyingList();
    }

    @Override
    public final Iterator<String> iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new UnmodifiableStringListIterator(this, i);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
