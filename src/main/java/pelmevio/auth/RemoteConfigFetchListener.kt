package pelmevio.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Runs once the remote config fetch after a social sign-up completes, whether or not it
 * succeeded: stores the subscription block date and opens the main screen, joining the pending
 * group when isJoinProcess is set.
 */
class RemoteConfigFetchListener(
    val remoteConfig: ek.e_2,
    val presenter: SocialSignUpPresenter,
    val isJoinProcess: Boolean
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        presenter.preferenceData.putString(
            "subscription_date",
            FirebaseRemoteConfig.getInstance().getString("subscription_block_starting_from_Date_Android")
        )
        presenter.view.setLoading(isJoinProcess)
    }
}
