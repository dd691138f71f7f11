/*
 * Static pass-throughs that set the audio underrun count on a PlaybackMetrics builder and the
 * extras on a ContentInfo builder, returning nothing.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;
import android.os.Bundle;
import android.view.ContentInfo;

public final class PlaybackApiHelper {
    public PlaybackApiHelper() {
    }

    public static void setUnderrunCount(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
