/*
 * Holds one menu entry: its action plus string and drawable resource ids, with value equality over
 * all three fields.
 */
package app.menu;


public final class MenuItem {
    public final MenuAction menuAction;
    public final int drawable;
    public final int title;

    /**
     * Arguments come as action, title, drawable, which differs from the field order, so callers
     * pass the string id before the drawable id.
     */
    public MenuItem(MenuAction menuAction, int title, int drawable) {
        this.menuAction = menuAction;
        this.title = title;
        this.drawable = drawable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuItem)) {
            return false;
        }
        MenuItem other = (MenuItem) o;
        if (this.menuAction != other.menuAction) {
            return false;
        }
        if (this.title != other.title) {
            return false;
        }
        return this.drawable == other.drawable;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (action*31 + title)*31 + drawable; for example, action hash 5,
        // title 2 and drawable 3 give (155+2)*31+3 = 4870.
        int result = this.menuAction.hashCode() * 31;
        result = (Integer.hashCode(this.title) + result) * 31;
        return Integer.hashCode(this.drawable) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MenuItem(menuAction=");
        builder.append(this.menuAction);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", drawable=");
        builder.append(this.drawable);
        builder.append(')');
        return builder.toString();
    }
}
