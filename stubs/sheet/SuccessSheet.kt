// Stand-in for the stories SDK's success sheet: its bottom sheet behaviour, if shown.
package sheet

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SuccessSheet {
    @JvmField var behavior: BottomSheetBehavior<FrameLayout>? = null
}
