/*
 * Wraps an input connection so that content committed by an input method is first offered to a
 * view as a clip. The view is the target of the CallbackAdapter passed at construction. When that
 * view takes the whole clip, the commit reports success and the wrapped connection never sees it;
 * otherwise the original call is forwarded unchanged.
 */
package app.adapters;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import viewcontent.ClipBuilders;
import viewcontent.ContentUtils;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ResultCallback2 callback;

    public ContentCommitConnection(InputConnection ic, CallbackAdapter cbHolder) {
        // Passing false makes the wrapper immutable, so its target connection cannot be replaced
        // later.
        super(ic, false);

        callback = cbHolder;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentInfoHolder inputContentInfoCompat = null;
        if (inputContentInfo != null) {
            inputContentInfoCompat = new ContentInfoHolder(new ContentInfoHolder.Impl(inputContentInfo));
        }
        View view = (View) ((CallbackAdapter) callback).target;

        boolean handled = false;
        boolean permissionGranted = true;

        Bundle extras = opts;
        // Flag 1 asks for a read permission on the content URI before it is used.
        if ((flags & 1) != 0) {
            try {
                ((ContentInfoHolder.Impl) inputContentInfoCompat.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                permissionGranted = false;
            }

            // The content info is put into a new Bundle, a copy when opts exists, so the caller's
            // opts is never modified.
            if (permissionGranted) {
                Parcelable inputContentInfo2 = (Parcelable) ((ContentInfoHolder.Impl)
                        inputContentInfoCompat.impl).unwrap();

                if (extras == null) {
                    extras = new Bundle();
                } else {
                    extras = new Bundle(extras);
                }

                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
            }
        }

        if (permissionGranted) {
            ContentInfoHolder.Impl info = (ContentInfoHolder.Impl) inputContentInfoCompat.impl;

            ClipData clip = new ClipData(
                    info.info.getDescription(),
                    new ClipData.Item(info.info.getContentUri())
            );

            ClipBuilders.Builder builder;

            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // Both paths build the clip with the same source value 2. API 31 and above use the
                // platform-backed builder, and older versions use the compat one.
                builder = new ClipBuilders.ApiBuilder(clip, 2);
            } else {
                builder = new ClipBuilders.CompatBuilder(clip, 2);
            }

            builder.setLinkUri(info.info.getLinkUri());
            builder.setExtras(extras);

            // A null return is taken to mean the view consumed all the content, so the commit
            // counts as handled.
            if (ContentUtils.receiveContent(view, builder.build()) == null) {
                handled = true;
            }
        }

        boolean result;

        if (handled) {
            result = true;
        } else {
            // Reached when permission failed or the view left content unconsumed; the original
            // arguments go to the wrapped connection.
            result = super.commitContent(inputContentInfo, flags, opts);
        }

        return result;
    }
}
