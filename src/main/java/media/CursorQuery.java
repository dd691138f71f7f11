/*
 * A single-method hook that returns a Cursor for a content Uri.
 */
package media;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
    Cursor query(Uri uri);
}
