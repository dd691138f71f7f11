package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import com.pelmevio.remote.model.common.Splash
import json.JsonConverter
import splash.SplashPresenter
import java.util.Locale

/**
 * Completion listener of a remote config fetch; kind picks the branch, and first and second must
 * have the types that branch casts to. Kind 8 is the splash: first the remote config, second the
 * splash presenter.
 */
class CompleteListener(val kind: Int, val first: Any, val second: Any) : OnCompleteListener<Void?> {

    /**
     * The splash entry of this package lists items per user source; among the contents of the
     * items for the stored source, those in the device language or "any" count, and the last one
     * with a logo is shown. Otherwise the splash keeps the default logo.
     */
    override fun onComplete(task: Task<Void?>) {
        val remoteConfig = first as FirebaseRemoteConfig
        val presenter = second as SplashPresenter
        val type = object : TypeToken<List<Splash>>() {}.type
        val splashList: List<Splash>? = JsonConverter().fromJson(remoteConfig.getString("splash"), type)
        val source = presenter.preference.getSource()
        val splash = splashList?.firstOrNull { it.androidPackage == "com.pelmevio.us" }
        val item = splash?.items.orEmpty()
            .filter { it.sources?.contains(source) == true }
            .flatMap { it.content }
            .lastOrNull { it.language == Locale.getDefault().language || it.language == "any" }
        if (item != null && !item.logo.isNullOrEmpty()) {
            remoteConfig.activate()
            presenter.view.showItem(item)
        } else {
            presenter.view.showMain()
        }
    }
}
