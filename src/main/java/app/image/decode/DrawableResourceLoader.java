/*
 * Loads a drawable resource id, optionally under a given theme, preferring AppCompatResources and
 * falling back to ContextCompat or ResourcesCompat. The first context is used only to compare
 * package names with the second, which supplies the resources.
 */
package app.image.decode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableResourceLoader {
    /**
     * Cleared the first time AppCompat classes are missing, after which every call goes straight
     * to ResourcesCompat. Being volatile makes the change visible to all threads.
     */
    public static volatile boolean useFrameworkResources = true;

    public static Drawable loadDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (useFrameworkResources) {
                Context context3 = context2;
                if (theme != null) {
                    context3 = new ContextThemeWrapper(context2, theme);
                }
                return AppCompatResources.getDrawable(context3, i);
            }
        } catch (NoClassDefFoundError e) {
            useFrameworkResources = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException for resources of the same package is rethrown. For another
            // package it is swallowed and ContextCompat loads the drawable without the given
            // theme.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            Object ignored = ContextCompat.class;
            return ContextCompat.getDrawable(context2, i);
        } catch (Resources.NotFoundException e) {
        }
        // Reached after a NotFoundException, after a missing AppCompat class, or when the flag is
        // off. The context's own theme is used when none was passed.
        if (theme == null) {
            theme = context2.getTheme();
        }
        Resources resources = context2.getResources();
        Class<ResourcesCompat> typedValues = ResourcesCompat.class;
        return ResourcesCompat.getDrawable(resources, i, theme);
    }
}
