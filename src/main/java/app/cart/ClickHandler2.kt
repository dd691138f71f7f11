/*
 * Routes clicks from many screens through one View.OnClickListener. The integer type chosen at
 * construction picks a branch, which casts target to the class that branch expects and calls into
 * it. Branches forward to callbacks the target exposes, finish or dismiss the target, start
 * activities, or show dialogs. The pairing of type and target class is the caller's contract, and
 * a mismatched pair throws ClassCastException on the click, not at construction. Any type without
 * its own branch, including negative ones, falls into the last branch and is treated as a
 * ShopFragment.
 */
package app.cart

import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.animation.CollectionJoiner
import app.animation.ProductTagView
import app.animation.PromoCodeLayerView
import app.animation.PeltedorNavigation
import app.callbacks2.DiscardDialogListener
import app.dialogs.CounterDialog
import app.dialogs.DialogActionClickListener
import app.dialogs.LogoutDialog
import app.editgroup.StreakListener
import app.events2.PeltedorEvent2
import app.groupinvite.InviteGroupDialog
import app.groupinvite.SkipDialogListener
import app.groups.GroupsFragment
import app.login.GoogleLoginCallback
import app.socialauth.GoogleSignInHelper
import app.peltedor.cart.CartView
import app.peltedor.cart.StoryCartHost
import app.tasks.AnimationHelper
import app.tasks.ShareAction
import app.ui4.ReactionSheet
import app.ui4.StoryLikeView
import app.steps.AddActivityDialog
import pelmevio.dialog2.RateUsDialogFragment
import com.pelmevio.PelmeVioApp
import com.pelmevio.firebase.FirebaseUtils
import com.pelmevio.healthConnect.HealthConnectActivity
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.account.edit.EditAccountActivity
import com.pelmevio.screens.chat.preview.ImagePreviewActivity
import com.pelmevio.screens.confirmation.CheckYourEmailActivity
import com.pelmevio.screens.contact.ContactUsActivity
import com.pelmevio.screens.group.create.CreateGroupActivity
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.group.edit.EditGroupActivity
import com.pelmevio.screens.group.invite.InviteGroupActivity
import com.pelmevio.screens.intro.IntroActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.password.create.CreateNewPasswordActivity
import com.pelmevio.us.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import share.ShareView
import sheet.StoryBottomSheet
import weight.WeightPagerAdapter
import shop.ShopFragment

class ClickHandler2(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                target as ProductTextBuilder
                // Does nothing when no cart item is bound. Otherwise the button goes to state 2
                // while the update runs, and the copy carries quantity plus one with a delta of 1,
                // so 3 becomes 4. The completion lambda puts the button back to state 1.
                target.cartItem?.let { item ->
                    ProductTextBuilder.updateButtonState(target, 2, true)
                    target.onUpdateCart?.invoke(item.copy(quantity = item.quantity + 1), 1) {
                        ProductTextBuilder.updateButtonState(target, 1, true)
                    }
                }
            }
            1 -> {
                target as StoryCartHost
                target.updateState(1)
            }
            2 -> {
                target as CartView
                target.onGoToCheckout.invoke()
            }
            3 -> {
                target as StoryBottomSheet
                // dismissReason is written before the behavior call, so it is already set when the
                // sheet is asked for STATE_HIDDEN.
                target.dismissReason = 2
                target.bottomSheetBehavior?.D(BottomSheetBehavior.STATE_HIDDEN)
            }
            4 -> {
                target as AnimationHelper
                // The share action is sent first, then the helper is dismissed whatever the
                // callback does.
                target.onShareAction?.invoke(ShareAction.ShareLinkVia)
                target.dismiss()
            }
            5 -> {
                target as StoryLikeView.StoryLikeViewHolder
                target.stopAnimation()
                target.resetViews()
                target.updateSeenState(true)
                target.updateGroupState(true)
            }
            6 -> {
                target as ReactionSheet
                target.closeSheet()
            }
            7 -> {
                target as ShareView
                target.onShareRequest.invoke()
            }
            8 -> {
                target as PromoCodeLayerView
                // Copies the layer's promo code under the clip label promoCode and shows the
                // copied feedback. It then reports PromoCodeCopied with the layer item and the
                // event data built from its content, passing null for the last two arguments.
                CollectionJoiner.copyToClipboard(
                    c = target.context,
                    name = "promoCode",
                    text = target.peltedorLayer.promoCode,
                )
                target.showCopiedFeedback()
                target.onUserReaction.invoke(
                    PeltedorEvent2.PromoCodeCopied,
                    target.peltedorLayerItem,
                    target.peltedorLayerItem.content.toEventData(target.peltedorLayerItem, Int.MIN_VALUE),
                    null,
                    null,
                )
            }
            9 -> {
                target as ProductTagView
                // Opens product navigation for this tag with the layer's product list and no
                // group.
                PeltedorNavigation.ProductNavigation.navigate(
                    tagView = target,
                    item = target.peltedorLayerItem,
                    products = target.peltedorLayer.products,
                    group = null,
                )
            }
            10 -> {
                target as LogoutDialog
                // logout(false) starts while the dialog is still showing; it is dismissed only
                // afterwards.
                target.logout(false)
                target.dismiss()
            }
            11 -> {
                target as AlertDialog
                target.dismiss()
            }
            12 -> {
                target as HealthConnectActivity
                target.finish()
            }
            13 -> {
                target as OnBoardAccountActivity
                // FLAG_ACTIVITY_NEW_TASK lets the viewing app open in its own task rather than
                // inside the onboarding stack.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.app-site.example/terms-and-conditions-of-use"),
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                target.startActivity(intent)
            }
            14 -> {
                target as EditAccountActivity
                target.showPhotoSourceDialog()
            }
            15 -> {
                target as ImagePreviewActivity
                // Setting RESULT_CANCELED before finish means the screen that launched this one
                // receives a cancel result.
                target.setResult(Activity.RESULT_CANCELED)
                target.finish()
            }
            16 -> {
                target as CheckYourEmailActivity
                // CLEAR_TASK combined with NEW_TASK removes every activity in the current task and
                // starts login as the only one, so Back cannot return here.
                val intent = Intent(target, LoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                target.startActivity(intent)
            }
            17 -> {
                target as ContactUsActivity
                // The same cancel-then-finish order as the image preview branch, so the caller
                // sees RESULT_CANCELED.
                target.setResult(Activity.RESULT_CANCELED)
                target.finish()
            }
            18 -> {
                target as WeightPagerAdapter
                target.onItemClick.invoke()
            }
            19 -> {
                target as GroupDetailsActivity
                // In view mode 1 the button steps one day back, guarded so dayIndex never moves
                // below 0. At dayIndex 0 a click does nothing, and at 3 it shifts to the previous
                // date. Any other mode toggles the week view instead.
                if (target.viewMode == 1) {
                    if (target.dayIndex > 0) {
                        target.shiftDate(previous = true)
                    }
                } else {
                    target.toggleWeekView()
                }
            }
            20 -> {
                target as EditGroupActivity
                // The pending edit's stepsTarget takes priority, and the group's saved steps are
                // the fallback. The value is null when both are absent.
                val currentTarget = target.request.stepsTarget ?: target.group?.steps
                // The dialog reports back through a StreakListener wrapping this activity and is
                // shown under the fragment tag stepsTarget.
                CounterDialog(
                    StreakListener(target),
                    R.string.steps_target,
                    EditGroupActivity.stepDefault,
                    1000,
                    currentTarget,
                    true,
                ).show(target.supportFragmentManager, "stepsTarget")
            }
            21 -> {
                target as InviteGroupActivity
                target.showSkipDialog()
            }
            22 -> {
                target as InviteGroupDialog
                // Builds a confirmation with the skip message. Confirm goes to a
                // DiscardDialogListener and cancel to a DialogActionClickListener, both bound to
                // this dialog, and every kind of dismissal goes to a SkipDialogListener.
                val builder = AlertDialog.Builder(target.requireContext())
                builder.setTitle(R.string.app_name)
                builder.setMessage(R.string.skip_group)
                builder.setPositiveButton(R.string.confirm, DiscardDialogListener(target, 5))
                builder.setNegativeButton(R.string.cancel, DialogActionClickListener(target, 4))
                builder.setOnDismissListener(SkipDialogListener())
                builder.create().show()
            }
            23 -> {
                target as GroupsFragment
                // The branch is skipped entirely when the fragment has no context, so nothing is
                // logged or started. Otherwise the event is logged before the group creation
                // screen opens.
                target.context?.let { context ->
                    AnalyticsLogger.logEvent(
                        FirebaseAnalytics.getInstance(PelmeVioApp.get()),
                        "create_challenge_clicked_on_groups",
                    )
                    target.startActivity(CreateGroupActivity.IntentBuilder.createIntent(context))
                }
            }
            24 -> {
                target as IntroActivity
                target.finish()
            }
            25 -> {
                target as LoginActivity
                // Google sign-in is only started with an active Wi-Fi or cellular connection
                val manager = target.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null active network or null capabilities leaves isOnline false, and so does
                // any transport other than Wi-Fi or cellular.
                val activeNetwork = manager.activeNetwork
                var isOnline = false
                if (activeNetwork != null) {
                    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    ) {
                        isOnline = true
                    }
                }
                if (!isOnline) {
                    target.showMessageDialog(R.string.no_network_connection)
                } else {
                    // The helper is created on the first online click and kept on the activity, so
                    // later clicks reuse the same client and callback.
                    if (target.googleSignInHelper == null) {
                        target.googleSignInHelper =
                            GoogleSignInHelper(
                                target,
                                GoogleLoginCallback(target),
                            )
                    }
                    // If the helper, its client or the intent is null, no sign-in starts and no
                    // message is shown.
                    val signInIntent = target.googleSignInHelper?.getSignInClient()?.signInIntent
                    if (signInIntent != null) {
                        // The helper's requestCode is used when available, with 10001 as the
                        // fallback; this is the code passed to startActivityForResult.
                        val requestCode = target.googleSignInHelper?.requestCode
                            ?: 10001
                        target.startActivityForResult(signInIntent, requestCode)
                    }
                }
            }
            26 -> {
                target as CreateNewPasswordActivity
                val intent = Intent(target, LoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                target.startActivity(intent)
            }
            27 -> {
                target as RateUsDialogFragment
                // Ratings below 5 count as disagreement and 5 or more as agreement. A rating of 4
                // logs rate_us_disagree_pressed and sends DISLIKE, while 5 logs the agree event
                // and sends LIKE. Both paths dismiss allowing state loss, so the dismissal does
                // not throw if state was already saved.
                if (target.rating < 5) {
                    FirebaseUtils.logAnalyticsEvent("rate_us_disagree_pressed", null)
                    target.onActionSelected.invoke(RateUsDialogFragment.RateUsAction.DISLIKE)
                    target.dismissAllowingStateLoss()
                } else {
                    FirebaseUtils.logAnalyticsEvent("rate_us_agree_pressed", null)
                    target.onActionSelected.invoke(RateUsDialogFragment.RateUsAction.LIKE)
                    target.dismissAllowingStateLoss()
                }
            }
            28 -> {
                target as AddActivityDialog
                val stepString = target.binding.stepsInput.text.toString()
                // The literal text 0, and any text that does not parse as an integer, end the
                // click silently and leave the dialog open.
                if (stepString == "0") return
                val steps = stepString.toIntOrNull() ?: return
                // The cap applies to the running total. With 90000 pending, entering 9999 passes
                // at 99999, but 10000 gives 100000 and shows the maximum error instead of closing.
                if (target.pendingSteps + steps > 99999) {
                    target.showError(target.getString(R.string.maximum_steps))
                } else {
                    // The dialog is dismissed before onActivitySelected runs. The steps text is
                    // read and parsed again from the input, together with the name and note text.
                    target.dismissAllowingStateLoss()
                    target.onActivitySelected(
                        target.binding.stepsInput.text.toString().toInt(),
                        target.binding.nameInput.text.toString(),
                        target.binding.noteInput.text.toString(),
                    )
                }
            }
            else -> {
                target as ShopFragment
                // This follows the same flow as the groups screen branch but logs a different
                // event name, create_challenge_clicked_on_plans.
                target.context?.let { context ->
                    AnalyticsLogger.logEvent(
                        FirebaseAnalytics.getInstance(PelmeVioApp.get()),
                        "create_challenge_clicked_on_plans",
                    )
                    target.startActivity(CreateGroupActivity.IntentBuilder.createIntent(context))
                }
            }
        }
    }
}
