/*
 * Routes one View.OnClickListener type to many unrelated UI actions: the constructor fixes an
 * untyped context object and an integer position, and each click casts context to the type that
 * position expects and calls into it. The pairing of position and context type is the whole
 * contract, and a mismatch shows up only at click time as a ClassCastException from the cast.
 * Within this package, DecreaseButtonViewFactory creates it with position 0 and a
 * ProductItemState. Branch 19 holds the counter arithmetic and branch 22 builds an Rx request
 * chain. The other branches forward to a method, start an activity or close a screen.
 */
package app.product.ui

import app.groups.MappingWrapper as ConsumerAdapter
import analytics.UserEvent
import android.content.Intent
import android.view.View
import app.util.PaywallState as PurchaseFlags
import app.bridge.MultiCallback
import app.measurement.picker.DateSelectedHandler
import com.selnodex.Selnodex
import com.pelmevio.healthConnect.HealthConnectPrivacyActivity
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.account.edit.EditAccountActivity
import com.pelmevio.screens.account.edit.ViewAccountActivity
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.intro.IntroActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.password.reset.ResetPasswordActivity
import com.pelmevio.screens.questions.QuestionsActivity
import com.pelmevio.screens.records.weight.WeightRecordActivity
import com.pelmevio.screens.sign_up.createChallenge.CreateChallengeActivity
import com.pelmevio.screens.peltedor.ConnectionFollowUnfollowRequest
import com.pelmevio.screens.peltedor.PeltedorProfileActivity
import com.pelmevio.screens.welcome.WelcomeActivity
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.facebook.login.DeviceAuthDialog
import app.groups.MappingWrapper as FunctionAdapter
import connection.FollowErrorHandler
import connection.FollowRequestMapper
import connection.FollowSuccessHandler
import dialogs.ConfirmationDialog
import app.dialogs.DatePickerDialog
import follow.FollowActions
import header.StoryHeaderView
import app.groupinvite.InviteGroupDialog as InviteScreenDialog
import app.dialogs.GroupPickerDialog
import android.app.Activity
import connection.ConnectionPresenter
import layers.ActionLayerView
import layers.ButtonLayerView
import layers.LayerView
import layers.LinkLayerView
import layers.ProductTagView
import app.members.MemberRemoveAdapter
import report.ReportOptionsView
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import rxutil.RxExtensions
import io.reactivex.android.schedulers.AndroidSchedulers
import sheets.ProductSheetDialog
import app.steps.RecordInputDialog
import tutorial.TutorialDialog
import app.groups.MappingWrapper as ErrorConsumerAdapter

/** One click listener shared by many views; [position] selects the action run on [context]. */
internal class ClickDispatcher(
    private val context: Any,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Positions 0 to 25 each have their own branch; any other value, negative ones included,
        // falls to the DeviceAuthDialog branch at the end.
        when (position) {
            0 -> {
                val state = context as ProductItemState
                // Decrements the shared ProductItemState quantity in place, so a quantity of 3
                // becomes 2.
                state.quantity = state.quantity - 1
            }
            1 -> (context as ProductPanel).performAction(1)
            2 -> (context as ProductSheetDialog).dismiss()
            3 -> (context as ReportOptionsView).onReport()
            4 -> (context as StoryHeaderView.HeaderHolder).owner.headerIconClicked()
            5 -> (context as ButtonLayerView).onButtonClicked()
            6 -> {
                val layerView = context as ActionLayerView
                LayerView.openAction(
                    layerView,
                    layerView.peltedorLayerItem,
                    layerView.peltedorLayer.actionUrl,
                    null
                )
            }
            7 -> (context as LinkLayerView).onLinkClicked(view)
            8 -> {
                val tagView = context as ProductTagView
                // The interaction-start and tap-point calls run only while hasInteracted is false,
                // and always before the click event is reported and the tag's action URL is
                // opened.
                if (!tagView.hasInteracted) {
                    tagView.onUserInteractionStarted()
                    tagView.onUserTapPoint()
                }
                tagView.onUserReaction(
                    UserEvent.ProductTagClicked,
                    tagView.peltedorLayerItem,
                    null,
                    null,
                    null
                )
                LayerView.openAction(
                    tagView,
                    tagView.peltedorLayerItem,
                    tagView.peltedorLayer.tagActionUrl,
                    null
                )
            }
            9 -> {
                // The group picker's back arrow closes the picker.
                if (context is GroupPickerDialog) {
                    context.dismiss()
                    return
                }
                val dialog = context as ConfirmationDialog
                // A positive result is reported before the dialog closes; if the dialog field is
                // null, only onResult runs.
                dialog.onResult(true)
                dialog.dialog?.dismiss()
            }
            // The member dashboard's listener has no action.
            10 -> {}
            11 -> (context as HealthConnectPrivacyActivity).finish()
            12 -> {
                val activity = context as OnBoardAccountActivity
                val birthDate = activity.binding.dateOfBirthInput.text.toString()
                // The picker is seeded with the current text of dateOfBirthInput, which may be
                // empty, and is added under the tag datePicker in the activity's fragment manager.
                DatePickerDialog(birthDate, DateSelectedHandler(activity))
                    .show(activity.supportFragmentManager, "datePicker")
            }
            13 -> {
                val activity = context as ViewAccountActivity
                activity.startActivity(
                    EditAccountActivity.createIntent(activity)
                )
            }
            14 -> (context as GroupDetailsActivity).updateMenu()
            15 -> (context as MemberRemoveAdapter).callback.onRemoveMember()
            16 -> {
                val activity = context as IntroActivity
                // Dashboard launches just close the intro, onboarding launches go on to the invite
                // dialog or the main screen, and any other launch source does nothing.
                when (activity.launchedFrom) {
                    IntroActivity.LaunchedFrom.DASHBOARD -> activity.finish()
                    IntroActivity.LaunchedFrom.ONBOARDING -> {
                        if (activity.userPrefs.hasPendingGroupInvitation()) {
                            InviteScreenDialog()
                                .show(activity.supportFragmentManager, "InviteScreenDialog")
                        } else {
                            activity.openMainScreen()
                        }
                    }
                    else -> {}
                }
            }
            17 -> {
                val activity = context as LoginActivity
                val intent = Intent(activity, ResetPasswordActivity::class.java)
                // NEW_TASK together with CLEAR_TASK clears the current task, so the reset screen
                // starts as the new root and back does not return to login.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
            }
            18 -> (context as QuestionsActivity).finish()
            19 -> {
                val dialog = context as RecordInputDialog
                val text = dialog.binding.etCount.text
                if (text != null && text.isNotEmpty()) {
                    // The count steps down by increment only when the typed value is above
                    // lastRecord; with lastRecord 10 and increment 5, typed 15 or 12 becomes 10 or
                    // 7 and the add-button tint updates, while typed 8 stays 8.
                    var value = Integer.parseInt(dialog.binding.etCount.text.toString())
                    if (value == dialog.lastRecord + dialog.increment) {
                        value -= dialog.increment
                        dialog.updateAddButtonTint(value)
                    } else if (value > dialog.lastRecord) {
                        value -= dialog.increment
                        dialog.updateAddButtonTint(value)
                    }
                    // updateProgress gets the raw value, which can be negative (lastRecord 0,
                    // increment 5, typed 3 gives -2), while both text fields show 0 for any
                    // negative value.
                    dialog.updateProgress(value)
                    dialog.binding.etCount.setText(if (value < 0) "0" else value.toString())
                    dialog.binding.tvRecord.text = if (value >= 0) value.toString() else "0"
                }
            }
            20 -> (context as WeightRecordActivity).showWeightResult(Activity.RESULT_OK)
            21 -> (context as CreateChallengeActivity).openNextScreen()
            22 -> {
                val activity = context as PeltedorProfileActivity
                // Action 1 is used when already following and 2 otherwise; it is the request's
                // status.
                val action = when (!activity.notFollowing) {
                    true -> 1
                    false -> 2
                }
                val userId = activity.userId
                // With a null userId nothing happens at all, and the follow flag is not flipped
                // either.
                if (userId != null) {
                    val request = ConnectionFollowUnfollowRequest(userId, action)
                    val presenter = activity.presenter as ConnectionPresenter
                    // The view is told about the remote event before the request chain is built
                    // and subscribed.
                    presenter.view.onRemoteEvent()
                    // The chain starts from a single Unit and maps it through FollowRequestMapper.
                    // It then moves to the main thread, so FollowSuccessHandler and
                    // FollowErrorHandler run there, and is registered with the presenter through
                    // addDisposable.
                    val source = RxExtensions.prepare(Single.just(Unit))
                    val mapped = source.flatMap(
                        FunctionAdapter(21, FollowRequestMapper(request, presenter)) as Function<Unit, SingleSource<Any?>>
                    )
                    val observed = mapped.observeOn(AndroidSchedulers.mainThread())
                    val succeeded = observed.doOnSuccess(
                        ConsumerAdapter(12, FollowSuccessHandler(request, presenter))
                    )
                    presenter.addDisposable(
                        RxExtensions.subscribeSafely(
                            succeeded.doOnError(
                                ErrorConsumerAdapter(17, FollowErrorHandler(presenter))
                            )
                        )
                    )
                    // The flag flips right after subscribing, before any response arrives; for
                    // example, notFollowing false sends action 1 and then becomes true.
                    activity.notFollowing = !activity.notFollowing
                }
            }
            23 -> {
                val activity = context as WelcomeActivity
                val intent = Intent(activity, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
            }
            24 -> {
                val activity = context as SubscriptionPlansActivity
                // The purchase flag is set even when no product is selected; makePurchase runs
                // only when selectedProduct is not null.
                PurchaseFlags.purchaseClicked = true
                val product = activity.selectedProduct
                if (product != null) {
                    Selnodex.makePurchase(
                        activity,
                        product,
                        callback = MultiCallback(6, activity, product)
                    )
                }
            }
            25 -> (context as TutorialDialog.Builder).listener?.onButtonClicked()
            else -> (context as DeviceAuthDialog).j0()
        }
    }
}
