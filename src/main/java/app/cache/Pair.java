/*
 * Acts as a two-slot holder whose kind, fixed at construction, decides how it hashes, compares and
 * prints. The no-argument constructor makes kind 0, whose public slots are filled in afterwards
 * and which works by value. The ValueSource constructor makes kind 1, which falls back to Object's
 * identity behaviour.
 */
package app.cache;

import app.values.ValueSource;

public final class Pair {
    // 0 compares and prints its two values; other kinds fall back to Object's behaviour
    public final int kind;
    public Object first;
    public Object second;

    public Pair() {
        this.kind = 0;
    }

    /**
     * Stores the name in first and the value in second, the reverse of the parameter order.
     */
    public Pair(ValueSource value, String name) {
        this.kind = 1;
        this.first = name;
        this.second = value;
    }

    @Override
    public final int hashCode() {
        // The kind 0 hash XORs the two member hashes, counting null as 0, so swapping first and
        // second gives the same hash.
        switch (this.kind) {
            case 0: {
                Object firstValue = this.first;
                int hashCode = ((firstValue == null) ? 0 : firstValue.hashCode()) ^ 0;
                Object secondValue = this.second;
                return hashCode ^ ((secondValue == null) ? 0 : secondValue.hashCode());
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0 equality holds only against an androidx.core.util.Pair whose first and second are both
                // equal to this pair's members, with null matching null.
                boolean isPair = obj instanceof androidx.core.util.Pair;
                boolean result = false;
                if (!isPair) {
                    return false;
                }
                androidx.core.util.Pair other = (androidx.core.util.Pair) obj;
                Object otherFirst = other.first;
                boolean equals = otherFirst == this.first || (otherFirst != null && otherFirst.equals(this.first));
                if (equals) {
                    Object otherSecond = other.second;
                    if (otherSecond == this.second || (otherSecond != null && otherSecond.equals(this.second))) {
                        result = true;
                    }
                }
                return result;
            }
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                // Produces text such as Pair{a 1}; a null member prints as null.
                StringBuilder builder = new StringBuilder("Pair{");
                builder.append(this.first);
                builder.append(" ");
                builder.append(this.second);
                builder.append("}");
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }
}
