/*
 * Immutable value holding two int identifiers, name and image, with equals, hashCode and toString
 * all defined over both fields.
 */
package app.listeners;

public final class MenuItem2 {
    public final int image;
    public final int name;

    public MenuItem2(final int name, final int image) {
        this.name = name;
        this.image = image;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuItem2)) {
            return false;
        }
        final MenuItem2 menuItem2 = (MenuItem2)o;
        return this.name == menuItem2.name && this.image == menuItem2.image;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so name 2 and image 3 give 2 * 31 + 3 = 65.
        return Integer.hashCode(this.name) * 31 + Integer.hashCode(this.image);
    }

    @Override
    public final String toString() {
        // The printed label reads MenuItem, for example MenuItem(name=2, image=3).
        final StringBuilder builder = new StringBuilder("MenuItem(name=");
        builder.append(this.name);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(')');
        return builder.toString();
    }
}
