package app.compat;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;

public final class JobImageApiHelper {
    public JobImageApiHelper() {
    }

    /**
     * Sets the allocator to the fixed value 3; callers cannot pick another allocator.
     */
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(3);
    }

    public static void setJobImportant(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
