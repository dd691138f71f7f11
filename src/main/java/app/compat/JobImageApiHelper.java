package app.compat;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;

public final class JobImageApiHelper {
    public JobImageApiHelper() {
    }

    /**
     * Sets the allocator to the fixed software allocator; callers cannot pick another allocator.
     */
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setJobImportant(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
