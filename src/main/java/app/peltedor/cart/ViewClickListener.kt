/*
 * Routes a view click to one of many screen actions, chosen by the integer type fixed at
 * construction, so one listener class serves buttons across the app. Each branch casts target to
 * the class its action needs, so a type paired with the wrong target throws ClassCastException on
 * click. Most branches dismiss, finish or navigate. The longer ones fill the chat reply preview,
 * validate and send a contact form with device details, and start a social login after a network
 * check.
 */
package app.peltedor.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import app.callbacks3.MultiCallbackListener as ActionAdapter
import app.animation.ActionButton
import app.animation.ProductLayerView
import app.animation.StoryLayerView
import app.animation.PeltedorNavigation
import callbacks.ActivityResultListener
import app.groups.MappingWrapper as ErrorConsumerAdapter
import app.callbacks2.LambdaConsumer
import app.callbacks2.LambdaConsumerAlt
import app.chat.handlers.ChatClickListener
import app.dialogs.CounterDialog
import app.editgroup.ScoreThresholdListener
import app.facebook.FacebookLoginHelper
import app.groups.GroupsFragment
import app.login.FacebookLoginCallback
import app.brinonex.OptionsSheetPresenter
import app.popup.InfoDialog
import app.popup.PopupView
import app.product.ui.ButtonState
import app.product.ui.CartQuantityView
import app.resetpassword.ResetPasswordSuccessDialog
import rx.RxUtils
import app.brinonex.StoryBottomSheet
import app.brinonex.PeltedorView2
import app.tasks.AnimationHelper
import app.tasks.ShareAction
import jalrizo.AppNameConfig as ValidationResult
import model.request.ContactUsRequest
import contactus.ContactErrorHandler
import contactus.ContactResponseHandler
import contactus.ShowSuccessHandler as ContactSubscribeHandler
import app.image.ImageLoader
import org.koin.android.ext.android.get
import com.pelmevio.screens.account.edit.ViewAccountActivity
import com.pelmevio.screens.chat.preview.ImagePreviewActivity
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.screens.contact.ContactUsActivity
import com.pelmevio.screens.group.create.CreateGroupActivity
import com.pelmevio.screens.group.edit.EditGroupActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.records.weight.WeightRecordActivity
import com.pelmevio.screens.sign_up.SignUpActivity
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.screens.peltedor.PeltedorProfileActivity
import com.pelmevio.screens.trialEnd.TrialEndReminderActivity
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.pelmevio.us.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

/**
 * Types 0 to 23 each name one target class. Every other value, including negatives, treats the
 * target as a PopupView.
 */
class ViewClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        when (type) {
            // ButtonViewFactory attaches type 0, so its button closes the panel it was built for.
            0 -> (target as ProductPanel).dismiss()
            1 -> PeltedorView2.onClick(target as PeltedorView2)
            // closeReason is written before the sheet state changes, so it is already set once
            // hiding starts.
            2 -> (target as StoryBottomSheet).let {
                it.closeReason = 1
                // behavior is nullable; when no behavior is attached, only closeReason changes.
                it.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            3 -> (target as CartQuantityView).let {
                // Loading is set before the buy callback runs, so the view already shows the
                // pending state while the callback works.
                it.setState(ButtonState.Loading)
                it.onBuyNowClick.invoke()
            }
            4 -> (target as AnimationHelper).let {
                // If the share callback is null, nothing is shared, but the helper is still
                // dismissed.
                it.shareCallback?.invoke(ShareAction.ShareScreenshotVia)
                it.dismiss()
            }
            5 -> (target as OptionsSheetPresenter.ItemViewHolder).let {
                // The callback is read from the holder's owner, so all rows with the same owner
                // run the same options action.
                val onOptionsClicked = it.owner.onOptionsClicked
                onOptionsClicked.invoke()
            }
            6 -> (target as ProductLayerView).let {
                val peltedorLayerItem = it.peltedorLayerItem
                val peltedorLayer = it.peltedorLayer
                // The item and its layer's action are passed separately, and the last argument is
                // null here.
                PeltedorNavigation.ProductNavigation.navigate(it, peltedorLayerItem, peltedorLayer.action, null)
            }
            // Unlike most branches, this one forwards the clicked view as well as the target.
            7 -> StoryLayerView.handleClick(target as StoryLayerView, clicked)
            8 -> (target as ActionButton).let {
                // Interaction start is signalled before the tap-point callback, in that order on
                // every click.
                it.onUserInteractionStarted.invoke()
                it.onUserTapPoint.invoke()
            }
            9 -> (target as ViewAccountActivity).onBackPressed()
            10 -> (target as ImagePreviewActivity).let {
                // The result must be set before finish, or the calling activity does not receive
                // RESULT_OK.
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
            11 -> (target as ChatActivity).let {
                // The reply_click event is logged with no parameters before any UI change.
                com.pelmevio.firebase.FirebaseUtils.logAnalyticsEvent("reply_click", null)
                val binding = it.binding
                it.bannerShown = true
                it.setReplyMode(true)
                val b = binding.sendMessageReply
                // The close icon shown here gets its click handler near the end of this branch.
                b.ivReplyClose.visibility = View.VISIBLE

                val message = it.selectedMessage
                // True only when a message is selected and its userId equals the current user's
                // id. With no selection, the value is false.
                val myMessage = message?.let { m -> m.userId == it.subscriptionState.getUserId() } == true
                b.divider.apply {
                    if (myMessage) {
                        text = it.getString(R.string.you_text)
                    } else {
                        val group = it.chatViewModel.currentGroup
                        // Looks up the author among the current group's members by id. If the
                        // group, its members or a match is missing, the divider keeps its previous
                        // text.
                        val replyToUser = group?.members?.find { m -> m.id == it.selectedMessage?.userId }

                        if (replyToUser != null) {
                            text = replyToUser.getFullName()
                        }
                    }
                }

                val selectedMessage = it.selectedMessage

                // A message that is a valid URL is treated as a photo, and its image is loaded
                // into the reply preview.
                if (URLUtil.isValidUrl(selectedMessage?.message)) {
                    it.get<ImageLoader>().loadUrlCached(b.ivReplied.context, it.selectedMessage?.message
                        ?: "", b.ivReplied)
                }

                // The same URL test sets visibility, so a text reply hides an image left over from
                // an earlier photo reply.
                b.ivReplied.visibility = if (URLUtil.isValidUrl(it.selectedMessage?.message)) View.VISIBLE else View.GONE

                b.footer.apply {
                    // Photo replies show the photo string in the footer instead of the raw URL.
                    val messageText = if (URLUtil.isValidUrl(it.selectedMessage?.message)) {
                        it.getString(R.string.photo_txt)
                    } else {
                        it.selectedMessage?.message
                    }

                    setText(messageText)
                    val id = if (URLUtil.isValidUrl(it.selectedMessage?.message)) {
                        R.drawable.ic_reply_photo_placeholder
                    } else {
                        // A drawable id of 0 clears the start drawable, removing a placeholder
                        // left by an earlier photo reply.
                        0
                    }

                    setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
                }

                // Each reply click sets the close handler to ChatClickListener type 1, replacing
                // any earlier listener.
                b.ivReplyClose.setOnClickListener(ChatClickListener(it, 1))
                // Chat options are hidden last, after the reply bar is filled.
                it.hideChatOptions()
            }
            12 -> (target as ContactUsActivity).let {
                with(it) {
                    val dependencies = presenter
                    val model = Build.MODEL
                    val manufacturer = Build.MANUFACTURER
                    var deviceName = model
                    // The manufacturer is appended only when the lowercased model does not contain
                    // it. Model "abc X1" with manufacturer "ABC" stays "abc X1", while model "X1"
                    // gives "X1 ABC".
                    if (!model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()), ignoreCase = false)) {
                        deviceName = "$model ${manufacturer}"
                    }

                    val metrics = DisplayMetrics()
                    // Fills metrics from the default display; width and height are in pixels.
                    windowManager.defaultDisplay.getMetrics(metrics)
                    val width = metrics.widthPixels
                    val height = metrics.heightPixels
                    val dpi = metrics.densityDpi
                    val id = secondaryPresenter.getUserId()
                    // This block of user, app, device and screen details is appended to the typed
                    // message, after a dashed separator line.
                    val renderedString = "\n---------------------------------------" +
                            "\nUser ID - $id" +
                            "\nApp name - ${getString(R.string.app_name)}" +
                            "\nApp id - com.example.app" +
                            "\nApp version - 2.0.49\n" +
                            "\nUser device - $deviceName" +
                            "\nSystem - Android ${Build.VERSION.RELEASE}" +
                            "\nScreen size - $width x $height" +
                            "\nScreen density (DPI) - $dpi" +
                            "\nDevice language - ${Locale.getDefault().displayLanguage}"

                    // Checks run in order, and the first failure picks the message. With name
                    // "Al", a valid email and message "Hi", the first four checks pass and the
                    // length check fails, giving contact_us_message_invalid.
                    val result = when {
                        // Blank is tested before length, so a name made only of spaces gets the
                        // empty-name message, not the invalid one.
                        userName.isBlank() -> ValidationResult(false, R.string.contact_us_full_name_empty)
                        userName.length < 2 -> ValidationResult(false, R.string.contact_us_full_name_invalid)
                        // An empty email gets its own message before the pattern check runs.
                        userEmail.isEmpty() -> ValidationResult(false, R.string.empty_email)
                        !Patterns.EMAIL_ADDRESS.matcher(userEmail).matches() -> ValidationResult(false, R.string.invalid_email)
                        message.isBlank() -> ValidationResult(false, R.string.contact_us_message_empty)
                        message.length < 5 -> ValidationResult(false, R.string.contact_us_message_invalid)
                        else -> ValidationResult()
                    }

                    // A result whose enabled flag is false shows a dialog built from its
                    // titleResId, and nothing is sent.
                    if (!result.enabled) {
                        dependencies.view.showMessageDialog(result.titleResId)
                    } else {
                        // The message is sent as the typed text plus the diagnostics block, while
                        // name and email are sent as typed.
                        val request = ContactUsRequest(userName, userEmail, message + renderedString)
                        // The request goes through RxUtils.subscribeOnIo, with presenter-bound
                        // handlers for subscribe, success and error. The doFinally handler runs
                        // after either success or error.
                        val disposable = RxUtils.subscribe(
                            RxUtils.subscribeOnIo(dependencies.interactor.authorizedService.contactUs(request))
                                .observeOn(sm.a_2.a())
                                .doOnSubscribe(LambdaConsumerAlt(13, ContactSubscribeHandler(dependencies)))
                                .doFinally(ActionAdapter(dependencies, 8))
                                .doOnSuccess(LambdaConsumer(20, ContactResponseHandler(dependencies)))
                                .doOnError(ErrorConsumerAdapter(22, ContactErrorHandler(dependencies)))
                        )
                        // The disposable is kept by the presenter; this listener holds no state
                        // beyond target and type.
                        dependencies.addDisposable(disposable)
                    }
                }
            }
            13 -> (target as EditGroupActivity).let {
                // The request's floorsTarget takes priority, and the group's floors is used only
                // when it is null. Both can be null.
                val stepTarget = it.request.floorsTarget ?: it.group?.floors
                // The tag floorsTarget identifies this dialog in the fragment manager.
                CounterDialog(ScoreThresholdListener(it), R.string.floors_target, EditGroupActivity.floorDefault, 1, stepTarget, true).show(it.supportFragmentManager, "floorsTarget")
            }
            14 -> (target as GroupsFragment)?.let {
                // Nothing starts when the fragment has no context, such as when it is not
                // attached.
                it.context?.let {
                    context -> it.startActivity(CreateGroupActivity.createIntent(context))
                }
            }
            15 -> (target as LoginActivity).let {
                val connectivityManager =
                    it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val network = connectivityManager.activeNetwork
                val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
                // Only Wi-Fi or cellular transport counts. An Ethernet-only network, or no active
                // network at all, leads to the no-network dialog.
                val internet = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))

                when {
                    !internet -> it.showMessageDialog(R.string.no_network_connection)
                    else -> {
                        // The helper is created on the first click and reused on later clicks.
                        if (it.socialAuthHandler == null) {
                            it.socialAuthHandler = FacebookLoginHelper(it, FacebookLoginCallback(it))
                        }

                        // A fresh ActivityResultListener replaces the callback manager before each
                        // logIn call.
                        it.socialAuthHandler?.callbackManager = ActivityResultListener()
                        it.socialAuthHandler?.logIn()
                    }
                }
            }
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the dialog's state is saved.
            16 -> (target as ResetPasswordSuccessDialog).dismissAllowingStateLoss()
            // The weight result is shown with argument 0.
            17 -> (target as WeightRecordActivity).showWeightResult(0)
            18 -> (target as SignUpActivity).apply {
                startActivity(Intent(this, LoginActivity::class.java).apply {
                    // CLEAR_TASK with NEW_TASK leaves login as the only activity in a new task, so
                    // back does not return to sign-up.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
            19 -> (target as SocialSignUpActivity).apply {
                startActivity(Intent(this, SignUpActivity::class.java).apply {
                    // onBoardingResults travels under the key "onBoarding data", so any reader
                    // must use that exact string.
                    putExtra("onBoarding data", onBoardingResults)
                })
            }
            20 -> (target as PeltedorProfileActivity).finish()
            21 -> (target as TrialEndReminderActivity).openSubscriptionPlans()
            22 -> (target as SubscriptionPlansActivity).finish()
            // If the builder has no clickListener, the click does nothing.
            23 -> (target as InfoDialog.Builder)?.clickListener?.dismiss()
            else -> (target as PopupView).let {
                // The popup is dismissed first; then its dismissListener, if set, is called with
                // the popup itself.
                it.dismiss()
                it.dismissListener?.onDismiss(it)
            }
        }
    }
}
