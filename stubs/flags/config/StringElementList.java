package flags.config;

import java.util.List;

/**
 * Stand-in for protobuf-lite's lazy string list interface: a string list over stored elements.
 */
public interface StringElementList extends List<String> {
    StringElementList getUnmodifiableView();

    List<?> getUnderlyingList();
}
