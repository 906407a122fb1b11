/*
 * List iterator over the wrapped list of an UnmodifiableStringList, starting at a given index.
 * Movement and index queries forward to the underlying iterator, while add, remove and set always
 * throw UnsupportedOperationException, keeping the view read-only.
 */
package flags.config;

import java.util.ListIterator;

public final class UnmodifiableStringListIterator implements ListIterator<String> {
    public final ListIterator<String> iterator;

    public UnmodifiableStringListIterator(UnmodifiableStringList list, int i) {
        // The start index goes straight to the wrapped list's listIterator, which decides which
        // indexes are valid.
        this.iterator = list.list.listIterator(i);
    }

    @Override
    public final void add(String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String s) {
        throw new UnsupportedOperationException();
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
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final String previous() {
        return this.iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }
}
