// Stand-in for AppCompat's app-locales storage under a renamed name: the serial executor and the stored locales file.
package delegate

import android.content.Context
import java.util.concurrent.Executor

object LocaleStorage {
    class SerialExecutor : Executor {
        override fun execute(command: Runnable) = command.run()
    }

    @JvmStatic
    fun readLocales(context: Context): String =
        runCatching { context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file").bufferedReader().readText() }
            .getOrDefault("")
}
