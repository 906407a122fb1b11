/*
 * Bundles a list of shape groups with a tag, weight, name and label, but hashes only the tag,
 * label and name.
 */
package app.cache;

import app.hashing.HashUtils;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

public final class CacheKey {
    public final List<ShapeGroup> items;
    public final char tag;
    public final double weight;
    public final String name;
    public final String label;

    public CacheKey(List<ShapeGroup> items, char tag, double weight, String name, String label) {
        this.items = items;
        this.tag = tag;
        this.weight = weight;
        this.name = name;
        this.label = label;
    }

    @Override
    public int hashCode() {
        return hashOf(tag, label, name);
    }

    /**
     * Adds the name's hash to HashUtils.combine of the label with the tag's char code times 31; a
     * null name throws NullPointerException.
     */
    public static int hashOf(char tag, String label, String name) {
        return name.hashCode() + HashUtils.combine(label, ((tag + 0) * 31), 31);
    }

}
