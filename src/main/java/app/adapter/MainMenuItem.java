/*
 * Value object for one main menu entry: a target code plus title and icon resource ids, with
 * equality and hashing over all three fields.
 */
package app.adapter;

import app.flags.BitMask;

public final class MainMenuItem {
    public final int icon;
    public final int menuTarget;
    public final int title;

    public MainMenuItem(int menuTarget, int title, int icon) {
        androidx.appcompat.widget.z_2.b(menuTarget, "menuTarget");
        this.menuTarget = menuTarget;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MainMenuItem(menuTarget=");
        // The target prints by name through MenuTarget.toName, so code 3 appears as CONTACTS and
        // an unknown code as null.
        builder.append(MenuTarget.toName(this.menuTarget));
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Expands to hashOf(menuTarget) * 961 + title * 31 + icon, since Integer.hashCode returns
        // the value itself; it uses the same fields as equals.
        return Integer.hashCode(this.icon) + ((Integer.hashCode(this.title) + (BitMask.hashOf(this.menuTarget) * 31)) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainMenuItem)) {
            return false;
        }
        MainMenuItem mainMenuItem = (MainMenuItem) obj;
        return this.menuTarget == mainMenuItem.menuTarget && this.title == mainMenuItem.title && this.icon == mainMenuItem.icon;
    }
}
