/*
 * Builds and caches an Android Path for one shape, combining an animated shape with trim paths
 * that come before it. The constructor registers the shape animation with the layer and listens to
 * it. setContents collects trim paths and shapes, and getPath rebuilds the cached path only after
 * a change notification has cleared pathValid. Both the shape animation and the type-1 trim paths
 * call onValueChanged, which marks the cache stale and asks the drawable to redraw.
 */
package content;

import android.graphics.Path;

import core.LottieDrawable;

import animation.BaseKeyframeAnimation;
import animation.PathKeyframeAnimation;

import model.ShapeGroupModel;

import layer.AnimationBuilder;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final Path path = new Path();
    public final PathKeyframeAnimation shapeAnimation;
    /**
     * Cache flag for path. It stays false until the first successful getPath and is cleared again
     * whenever a listened animation changes.
     */
    public boolean pathValid;
    public final MergePaths mergePaths = new MergePaths(0);

    public PathContent(LottieDrawable lottieDrawable, AnimationBuilder layer, ShapeGroupModel model) {
        hidden = model.hidden;
        drawable = lottieDrawable;
        shapeAnimation = new PathKeyframeAnimation((List) model.shape.keyframes);
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Clearing the flag first means the redraw requested next rebuilds the path instead of
        // returning the stale one.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Contents> contentsBefore, List<Contents> contentsAfter) {
        // Stays null when contentsBefore holds no Shape, so the animation receives null rather
        // than an empty list.
        List<Shape> shapes = null;
        // Only contents listed before this one are scanned, and contentsAfter is ignored. Each
        // call appends, so a second call adds the same trim paths and listener registrations
        // again.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Contents content = contentsBefore.get(i);
            if (content instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) content;
                // only trim paths of type 1 are merged into this path
                if (trimPath.type == 1) {
                    mergePaths.trimPaths.add(trimPath);
                    trimPath.addListener(this);
                }
            } else if (content instanceof Shape) {
                if (shapes == null) {
                    shapes = new ArrayList<>();
                }
                shapes.add((Shape) content);
            }
        }
        shapeAnimation.shapes = shapes;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        // Reset before the hidden check, so a hidden shape yields an empty path that is then
        // cached as valid.
        path.reset();

        if (hidden) {
            pathValid = true;
            return path;
        }

        Path shapePath = (Path) shapeAnimation.getValue();
        // A null frame returns the empty path without setting pathValid, so the next call tries
        // again.
        if (shapePath == null) {
            return path;
        }

        path.set(shapePath);
        path.setFillType(Path.FillType.EVEN_ODD);
        mergePaths.apply(path);

        pathValid = true;
        return path;
    }
}
