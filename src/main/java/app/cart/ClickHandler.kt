/*
 * Routes clicks from many unrelated screens, dialogs and views through one listener class, so each
 * site builds a ClickHandler with its own object and an integer that picks the action. On a click,
 * onClick branches on that integer, casts the stored target to the single type that branch
 * expects, and then calls into it. The calls read or change fields, start activities, run
 * animations, log analytics or begin purchases. No state is shared between branches. The only link
 * between branches is the casting rule, so an id must always be paired with an object of the
 * matching type.
 */
package app.cart

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.animation.ObjectAnimator
import com.selnodex.Selnodex
import com.pelmevio.PelmeVioApp
import com.pelmevio.firebase.FirebaseUtils
import com.pelmevio.screens.chat.preview.ImagePreviewActivity
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import pelmevio.screens.confirmation.EmailConfirmationPresenter
import com.pelmevio.screens.group.create.CreateGroupActivity
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.group.invite.InviteGroupActivity
import com.pelmevio.screens.intro.IntroActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.password.reset.ResetPasswordActivity
import com.pelmevio.screens.sign_up.createChallenge.CreateChallengeActivity
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.screens.welcome.WelcomeActivity
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.pelmevio.us.R
import com.pelmevio.views.ExpandableViewHeader
import pelmevio.auth.SocialLoginCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.animation.CommentPanel
import app.animation.LayerEventHandler
import app.animation.ProductCardLayer
import app.animation.SheetAnimatorListener
import app.animation.PeltedorNavigation
import app.events2.PeltedorEvent2
import app.dialogs.LogoutDialog
import app.peltedor.cart.StoryCartHost
import app.product.ui.CartQuantityView
import app.product.ui.ProductListView
import app.tasks.AnimationHelper
import app.tasks.CopyIconFeedback
import app.tasks.CopyTextFeedback
import app.tasks.ShareAction
import app.tasks.ShareTextCopier
import app.ui4.ReactionSheet
import app.steps.AddActivityDialog
import app.util.PaywallState
import app.callbacks3.DispatchCallback
import app.socialauth.GoogleSignInHelper
import app.groupinvite.GroupDataRepository
import app.sheet.StoryBottomSheet
import app.popup.SheetDialog
import pelmevio.chat.ChatListFragment
import pelmevio.dialog.DailyTipDialogFragment
import pelmevio.dialog2.RateUsDialogFragment
import analytics.AnalyticsLogger
import pelmevio.header.ExpandAnimationListener

/**
 * The target and clickId are fixed at construction. If a target's type does not match its clickId,
 * the cast inside onClick throws a ClassCastException when the view is tapped, not when the
 * handler is created.
 */
class ClickHandler(val target: Any,val clickId:Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ids 0 to 26 each have their own branch. Any other value falls through to else, which
        // treats the target as a SheetDialog.
        when(clickId){
            0->{
                val self = target as ProductTextBuilder
                val item = self.cartItem
                if(item != null){
                    // The quantity state is set to 2 before the update request goes out. The
                    // trailing lambda passed to onUpdateCart is the only place it returns to 1. If
                    // onUpdateCart is null, nothing is invoked and the state stays at 2.
                    ProductTextBuilder.setQuantityState(self, 2, false)
                    // The item is copied with its quantity lowered by one, and a delta of -1 is
                    // passed with it; a quantity of 3 is sent as 2. Nothing here stops the value
                    // from going below zero.
                    self.onUpdateCart?.invoke(
                        item.copy(quantity = item.quantity - 1),
                        -1
                    ){
                        ProductTextBuilder.setQuantityState(self, 1, false)
                    }
                }
            }
            1->{
                val self = target as StoryCartHost
                self.select(1)
            }
            2->{
                val self = target as StoryBottomSheet
                self.state = 1
                self.behavior?.D(5)
            }
            3->{
                val view = target as CartQuantityView
                view.quantity = view.quantity + 1
            }
            4->{
                val self = target as ProductListView
                self.selectItem(1)
            }
            5->{
                val self = target as AnimationHelper
                // The share callback is told about CopyLink first. After that, both the subtitle
                // and the header icon start their own feedback animation through the same
                // animateFeedback helper.
                self.shareCallback?.invoke(ShareAction.CopyLink)
                val copyFeedback = ShareTextCopier(self)
                val v = self.binding
                val feedbackView = v.subtitle
                // Only the text feedback receives the ShareTextCopier; the icon feedback is built
                // from the view and helper alone.
                val feedback = CopyTextFeedback(feedbackView, self, copyFeedback)
                AnimationHelper.animateFeedback(self,feedbackView, feedback)
                val iconView = v.headerIcon
                val iconFeedback = CopyIconFeedback(iconView, self)
                AnimationHelper.animateFeedback(self,iconView, iconFeedback)
            }
            6->{
                val self = target as ReactionSheet
                val sheetContent = self.getSheetContent()
                val yProp = "y"
                val targetY = sheetContent
                val amount = self.sheetRoot.height.toFloat()

                // Slides the sheet down by its own height
                val animator = ObjectAnimator.ofFloat(targetY,yProp,*floatArrayOf(amount))
                val duration = 300L
                animator.setDuration(duration)
                // SheetAnimatorListener gets the sheet and the code 2, so any work after the slide
                // is done there rather than here.
                animator.addListener(SheetAnimatorListener(self, 2))
                animator.start()
            }
            7->{
                val self = target as CommentPanel
                self.setInputVisible(false)
                val commentLayer = self.peltedorLayerItem
                // The reaction carries the comment layer item and the CommentInputFocusClear
                // event; its remaining three arguments are null.
                self.onUserReaction.invoke(PeltedorEvent2.CommentInputFocusClear, commentLayer,null,null,null)
            }
            8->{
                val self = target as LayerEventHandler
                LayerEventHandler.handle(self)
            }
            9->{
                val self = target as ProductCardLayer
                val productCardLayer = self.peltedorLayerItem
                // The click is reported through onUserReaction before navigating.
                // peltedorLayerItem is read once for the event and again for navigation, and the
                // navigation also takes the layer's story item.
                self.onUserReaction.invoke(PeltedorEvent2.ProductCardClicked, productCardLayer,null,null,null)
                val productCardLayer2 = self.peltedorLayerItem
                val storyItem = self.peltedorLayer.item
                PeltedorNavigation.ProductNavigation.navigate(self,productCardLayer2, storyItem, null)
            }
            10->{
                val dialog = target as LogoutDialog
                // logout(true) runs before dismiss, so the dialog is still showing while logout
                // starts.
                dialog.logout(true)
                dialog.dismiss()
            }
            11->{
                // Clicks on the member dashboard have no action
            }
            12->{
                val ChatListFragment = target as ChatListFragment
                val context = ChatListFragment.context
                // Analytics are logged and the create-group screen is started only while the
                // fragment has a context. A detached fragment ignores the click.
                if(context != null){
                    AnalyticsLogger.logEvent(
                        FirebaseAnalytics.getInstance(PelmeVioApp.get()),
                        "create_challenge_clicked_on_chats"
                    )
                    val createIntent = CreateGroupActivity.IntentBuilder.createIntent(context)
                    ChatListFragment.startActivity(createIntent)
                }
            }
            13->{
                val ImagePreviewActivity = target as ImagePreviewActivity
                ImagePreviewActivity.finish()
            }
            14->{
                val activity = target as EmailConfirmationActivity
                val presenter = activity.presenter
                // The pending-confirmation flag in preferences is cleared before showLoading is
                // called on the presenter's view.
                presenter.interactor.preference.putBoolean("pending_email_confirmation", false)
                presenter.view.showLoading()
            }
            15->{
                val activity = target as GroupDetailsActivity
                activity.openEditGroup()
            }
            16->{
                val activity = target as InviteGroupActivity
                // The presenter is cast to GroupDataRepository, so a presenter of any other type
                // throws here. acceptInvitation is then called with null.
                val viewModel = activity.presenter as GroupDataRepository
                viewModel.acceptInvitation(null)
            }
            17->{
                val IntroActivity = target as IntroActivity
                // The step index is incremented directly; nothing here checks an upper bound.
                IntroActivity.currentStep = IntroActivity.currentStep + 1
            }
            18->{
                val activity = target as LoginActivity
                val remoteText = FirebaseRemoteConfig.getInstance().getString("onboarding_Screens_Text")
                // An empty remote string decides the path. Offline with empty text, a dialog is
                // shown and the handler returns. Online with empty text, a fetch is started. With
                // non-empty text, WelcomeActivity opens at once and the network is not checked.
                val hasRemoteText = remoteText.length > 0
                if(!hasRemoteText){
                    val connectivity = activity.getSystemService("connectivity") as ConnectivityManager
                    val network = connectivity.getActiveNetwork()
                    var networkAvailable = false
                    if(network != null){
                        val capabilities = connectivity.getNetworkCapabilities(network)
                        // Wi-Fi or cellular
                        if(capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0))){
                            networkAvailable = true
                        }
                    }
                    if(!networkAvailable){
                        // The early return skips the fetch below, so no remote request is made
                        // without a connection.
                        activity.showMessageDialog(R.string.no_network_connection)
                        return
                    }
                }
                if(!hasRemoteText){
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    // fetch(0L) sets a minimum fetch interval of zero seconds.
                    // DispatchCallback(11, ...) gets the config and activity to handle the result
                    // once the task completes.
                    val fetchResult = remoteConfig.fetch(0L)
                    val onComplete = DispatchCallback(11,remoteConfig,activity)
                    @Suppress("UNCHECKED_CAST")
                    fetchResult.addOnCompleteListener(onComplete as com.google.android.gms.tasks.OnCompleteListener<Void?>)
                }
                else{
                    val intent = Intent(activity, WelcomeActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            19->{
                val activity = target as ResetPasswordActivity
                val intent = Intent(activity, LoginActivity::class.java)
                // New task, clearing the back stack
                intent.addFlags(268468224)
                activity.startActivity(intent)
            }
            20->{
                val RateUsDialogFragment = target as RateUsDialogFragment
                FirebaseUtils.logAnalyticsEvent("rate_us_postpone_pressed", null)
                // onDismissed is invoked before the fragment is dismissed. Case 24 below uses the
                // reverse order.
                RateUsDialogFragment.onDismissed.invoke()
                RateUsDialogFragment.dismissAllowingStateLoss()
            }
            21->{
                val dialog = target as AddActivityDialog
                // dismissAllowingStateLoss lets the dismissal proceed even after the host has
                // saved its state.
                dialog.dismissAllowingStateLoss()
            }
            22->{
                val activity = target as CreateChallengeActivity
            }
            23->{
                val self = target as SocialSignUpActivity
                val connectivity = self.getSystemService("connectivity") as ConnectivityManager
                // Same connectivity test as case 18: only an active network whose capabilities
                // report one of the two checked transports counts as available.
                val metrics = connectivity.getActiveNetwork()
                var networkAvailable = false
                if(metrics != null){
                    val capabilities = connectivity.getNetworkCapabilities(metrics)
                    // Wi-Fi or cellular
                    if(capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0))){
                        networkAvailable = true
                    }
                }
                if(!networkAvailable){
                    self.showMessageDialog(R.string.no_network_connection)
                    return
                }
                // The sign-in helper is created once and kept on the activity, so repeated taps
                // reuse it.
                if(self.googleSignInHelper == null){
                    val googleSignInHelper = GoogleSignInHelper(self,SocialLoginCallback(self))
                    self.googleSignInHelper = googleSignInHelper
                }
                val helper = self.googleSignInHelper
                var initData = null as Intent?
                if(helper != null){
                    val signInClient = helper.getSignInClient()
                    // If the helper has no sign-in client, initData stays null and no sign-in
                    // screen is launched.
                    if(signInClient != null){
                        val intent = signInClient.signInIntent
                        initData = intent
                    }
                }
                if(initData != null){
                    val currentHelper = self.googleSignInHelper
                    // The helper's request code is used for the sign-in intent. 10001 is the
                    // fallback only when the field reads null at this point.
                    val requestCode = if(currentHelper != null){
                        val requestCode = currentHelper.requestCode
                        requestCode
                    }
                    else 10001
                    self.startActivityForResult(initData, requestCode)
                }
            }
            24->{
                val DailyTipDialogFragment = target as DailyTipDialogFragment
                DailyTipDialogFragment.dismissAllowingStateLoss()
                // The fragment is dismissed before onDismissListener runs.
                DailyTipDialogFragment.onDismissListener.invoke()
            }
            25->{
                val activity = target as SubscriptionPlansActivity
                // isFirstRun is set to true before the null check, so it changes even when no
                // weekly product is loaded and no purchase is made.
                PaywallState.isFirstRun = true
                val weeklyProduct = activity.weeklyProduct
                if(weeklyProduct != null){
                    // DispatchCallback(12, ...) is given the activity and the product so it can
                    // handle the purchase outcome.
                    val callback = DispatchCallback(12,activity,weeklyProduct)
                    Selnodex.makePurchase(activity,weeklyProduct, null, false, callback)
                }
            }
            26->{
                val header = target as ExpandableViewHeader
                val isExpanded = header.expanded
                // The angles come from the current state: an expanded header rotates the arrow
                // from 180 to 0, and a collapsed one from 0 to 180.
                val startAngle = if(isExpanded) 180f else 0f
                var endAngle = if(isExpanded) 0f else 180f
                // Rotates the arrow around its own centre
                val rotate = RotateAnimation(
                    startAngle,
                    endAngle,
                    1,
                    0.5f,
                    1,
                    0.5f
                )
                val duration = 150L
                rotate.setDuration(duration)
                rotate.setInterpolator(LinearInterpolator())
                val fillAfter = true
                // fillAfter keeps the arrow at the end angle once the 150 ms animation finishes,
                // instead of snapping back.
                rotate.setFillAfter(fillAfter)
                rotate.setAnimationListener(ExpandAnimationListener(header))
                val arrowView = header.findViewById<ImageView>(R.id.ivArrow)
                arrowView.startAnimation(rotate)
                val listener = header.headerClickListener
                if(listener != null){
                    // expanded is read again right after the animation starts, and the listener
                    // receives whatever value it holds at that moment.
                    val isExpandedAfter = header.expanded
                    listener.invoke(isExpandedAfter)
                }
            }
            else->{
                val dialog = target as SheetDialog
                // cancel is used here rather than dismiss.
                dialog.cancel()
            }
        }
    }
}
