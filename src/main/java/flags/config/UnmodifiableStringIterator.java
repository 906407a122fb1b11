/*
 * Forwards hasNext and next to an iterator over the list's underlying elements and rejects remove
 * with UnsupportedOperationException, so iteration cannot change the list.
 */
package flags.config;

import java.util.Iterator;

public final class UnmodifiableStringIterator implements Iterator<String> {
    public final Iterator<String> iterator;

    public UnmodifiableStringIterator(UnmodifiableStringList list) {
        this.iterator = list.list.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final String next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
