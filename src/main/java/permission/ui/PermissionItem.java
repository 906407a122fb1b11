/*
 * An immutable value describing one permission page. It holds three string resource ids, one
 * drawable id, a flag that decides whether the skip button shows, and a callback that takes a
 * Boolean. Equality and hashing cover all six fields, so two items are equal only when their ids
 * and flag match and their callbacks compare equal.
 */
package permission.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionItem {
    /**
     * This is a string resource id; the adapter resolves it with Context.getString, as it does for
     * description and buttonText.
     */
    public final int title;
    /**
     * This is a drawable resource id, passed to setImageResource rather than resolved as text.
     */
    public final int illustration;
    public final int description;
    public final int buttonText;
    /**
     * When this is false, the adapter sets the skip button to GONE, so the button takes no space
     * in the row.
     */
    public final boolean allowSkip;
    public final Function1<Boolean, Unit> callback;

    public PermissionItem(int title, int illustration, int description, int buttonText, boolean allowSkip, Function1<? super Boolean, Unit> callback) {
        this.title = title;
        this.illustration = illustration;
        this.description = description;
        this.buttonText = buttonText;
        this.allowSkip = allowSkip;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final String toString() {
        return "PermissionItem(title=" + this.title + ", illustration=" + this.illustration + ", description=" + this.description + ", buttonText=" + this.buttonText + ", allowSkip=" + this.allowSkip + ", callback=" + this.callback + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PermissionItem) {
            PermissionItem permissionItem = (PermissionItem) obj;
            if (this.title == permissionItem.title && this.illustration == permissionItem.illustration && this.description == permissionItem.description && this.buttonText == permissionItem.buttonText && this.allowSkip == permissionItem.allowSkip && Intrinsics.areEqual(this.callback, permissionItem.callback)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the sum multiplied by 31, and overflow wraps. With title 1,
        // every other int 0 and allowSkip false, the value before the callback is 31^5 = 28629151.
        // The callback must be non-null, or hashCode throws.
        int result = Integer.hashCode(this.title) * 31;
        result = (Integer.hashCode(this.illustration) + result) * 31;
        result = (Integer.hashCode(this.description) + result) * 31;
        result = (Integer.hashCode(this.buttonText) + result) * 31;
        result = (result + (this.allowSkip ? 1 : 0)) * 31;
        return this.callback.hashCode() + result;
    }
}
