/*
 * Resource for any drawable type, sized as four bytes per intrinsic pixel; recycle does nothing.
 */
package drawable;

import android.graphics.drawable.Drawable;

public final class PlainDrawableResource extends DrawableResource<Drawable> {
    @Override
    public final void recycle() {
    }

    @Override
    public final int getSize() {
        int intrinsicWidth = this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight();
        // For 10 by 20 the size is 800; a negative product, such as width -1 with height 10, is
        // clamped to 1.
        return Math.max(1, intrinsicWidth * 4);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    public PlainDrawableResource(Drawable drawable) {
        super(drawable);
    }
}
