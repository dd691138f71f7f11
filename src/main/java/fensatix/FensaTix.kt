package fensatix

import errors.ErrorAnalyzer
import instrument.InstrumentReport
import sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

/**
 * Tracks objects whose crashes were suppressed.
 *
 * Uses weak references so tracked objects can still be garbage collected.
 */
object FensaTix {

    var enabled = false

    /**
     * Entries vanish once their object is garbage collected. Membership follows the object's
     * equals and hashCode.
     */
    val ignoredObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun reportIgnoredCrash(self: Any, error: Throwable?) {
        // Nothing is recorded or reported while disabled
        if (!enabled) {
            return
        }

        // The object is tracked whenever the shield is enabled, and analysis and saving happen
        // only with auto logging.
        ignoredObjects.add(self)
        if (SdkSettings.isAutoLogEnabled()) {
            ErrorAnalyzer.analyze(error)
            InstrumentReport(error, InstrumentReport.Type.FensaTix).save()
        }
    }

    /**
     * This returns false for objects seen while the shield was disabled, since none were added
     * then.
     */
    @JvmStatic
    fun isIgnored(self: Any): Boolean {
        return ignoredObjects.contains(self)
    }
}
