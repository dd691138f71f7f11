/*
 * Base cache resource that holds one non-null Drawable, hands out copies and warms bitmaps before
 * drawing.
 */
package drawable;

import app.animation.CollectionJoiner;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import engine.CachedResource;
import engine.Initializable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements CachedResource, Initializable {
    public final T drawable;

    public DrawableResource(T t) {
        CollectionJoiner.requireNonNull(t);
        this.drawable = t;
    }

    @Override
    public final Object get() {
        T t = this.drawable;
        Drawable.ConstantState constantState = t.getConstantState();
        // Without a constant state no copy can be made, so callers share the original instance;
        // otherwise each get returns a new drawable over the shared state.
        if (constantState == null) {
            return t;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T t = this.drawable;
        // Only bitmap and GIF drawables are warmed, the GIF through its first frame; other types
        // are left alone.
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof GifDrawable) {
            ((GifDrawable) t).getFirstFrame().prepareToDraw();
        }
    }
}
