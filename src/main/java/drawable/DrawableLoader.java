/*
 * Loads a drawable by resource id, preferring the compat loader with an optional theme and falling
 * back to a plain resource lookup.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import compat.Lazies;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import themes.ThemedContextWrapper;

public final class DrawableLoader {
    /**
     * Cleared after a NoClassDefFoundError so that later calls skip straight to the fallback;
     * volatile makes the change visible across threads.
     */
    public static volatile boolean useNativeResources = true;

    public static Drawable loadDrawable(Context context, Context resourceContext, int id, Resources.Theme theme) {
        try {
            if (useNativeResources) {
                return Lazies.getDrawable(theme != null ? new ThemedContextWrapper(resourceContext, theme) : resourceContext, id);
            }
        } catch (NoClassDefFoundError unused) {
            useNativeResources = false;
        } catch (IllegalStateException e) {
            // A state error for this app's own resources is rethrown; for another package's
            // context the load is retried without a theme.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(resourceContext, id);
        } catch (Resources.NotFoundException unused2) {
            // falls back to the themed resource lookup below
        }
        Resources.Theme resolvedTheme = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        return ResourcesCompat.getDrawable(resources, id, resolvedTheme);
    }
}
