package flags.config;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Stand-in for protobuf-lite's lazy string array list: stores Strings or ByteStrings and reads
 * each as a String.
 */
public final class StringElementArrayList extends AbstractList<String> implements StringElementList, RandomAccess {
    private final List<Object> elements;

    public StringElementArrayList(List<?> elements) {
        this.elements = new ArrayList<>(elements);
    }

    @Override
    public String get(int index) {
        return elements.get(index).toString();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public StringElementList getUnmodifiableView() {
        return new UnmodifiableStringList(this);
    }

    @Override
    public List<?> getUnderlyingList() {
        return elements;
    }
}
