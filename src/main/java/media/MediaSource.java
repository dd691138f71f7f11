/*
 * Holds the collaborators for reading media, fixed after construction: a Uri-to-Cursor query, a
 * content resolver, an image loader and Glide image header parsers.
 */
package media;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import images.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtils;

public final class MediaSource {
    public final CursorQuery cursorQuery;
    public final ContentResolver contentResolver;
    public final ImageLoader imageLoader;
    public final List<ImageHeaderParser> headerParsers;

    // Runs ViewUtils' constructor once when this class is loaded; the instance is not kept.
    static {
        new ViewUtils();
    }

    /**
     * The raw list becomes headerParsers and is assigned as given, not copied.
     */
    public MediaSource(ArrayList list, CursorQuery cursorQuery, ImageLoader imageLoader, ContentResolver contentResolver) {
        this.cursorQuery = cursorQuery;
        this.imageLoader = imageLoader;
        this.contentResolver = contentResolver;
        this.headerParsers = list;
    }
}
