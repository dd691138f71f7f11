/*
 * Each actionType branch casts target and payload to the types it needs, so mismatched objects
 * fail with ClassCastException only when the click happens. The branches cover variant selection,
 * task clicks, like resume or pause, point callbacks, a date picker, opening chat, email
 * confirmation, a steps leaderboard and password reset. The two form branches validate input, then
 * either show an error through the presenter's view or show progress and start an Rx Single chain
 * registered with the presenter.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.util.Patterns
import android.view.View
import app.tasks.TaskAdapter
import app.ui4.StoryLikeView
import app.callbacks2.DualLambdaFunction
import app.callbacks2.LambdaMapper
import app.callbacks2.LambdaConsumer
import app.adapters.CallbackAdapter
import app.errors.LambdaAdapter
import app.groups.MappingWrapper
import app.measurement.picker.DateSelectedHandler
import app.dialogs.DatePickerDialog
import app.resetpassword.ResetPasswordPresenter
import app.resetpassword.ResetSuccessHandler
import app.resetpassword.ResetErrorHandler
import app.resetpassword.SendResetEmailAction
import app.resetpassword.ResetPasswordView
import app.bindings.AccountDetailsBinding
import app.bindings.EmailConfirmationBinding
import app.bindings.GroupDetailsBinding
import bindings.ResetPasswordBinding
import app.ui.util.getTrimmedText
import jalrizo.AppNameConfig as ValidationResult
import pelmevio.screens.confirmation.ConfirmEmailSingle
import pelmevio.screens.confirmation.ConfirmErrorHandler
import pelmevio.screens.confirmation.ConfirmSuccessHandler
import pelmevio.screens.confirmation.EmailConfirmationPresenter
import pelmevio.screens.confirmation.EmailConfirmationView
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.screens.account.edit.EditAccountActivity
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.group.details.GroupDetailsActivity
import app.leaderboard.MemberProgressAdapter as MembersAdapter
import app.leaderboard.LeaderBoardTypes
import com.pelmevio.screens.password.reset.ResetPasswordActivity
import com.pelmevio.us.R

/**
 * Click listener shared by several screens; [actionType] selects which click is handled,
 * [target] and [payload] carry the objects that click works on.
 */
internal class ClickDispatcher(private val actionType: Int, private val target: Any, private val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val adapter = target as VariantStateAdapter
                val holder = payload as VariantStateAdapter.Holder
                // Clicks are ignored while the adapter is not interactive. Otherwise the holder's
                // adapter position becomes the selection before onVariantSelected receives that
                // holder's variant item.
                if (adapter.isInteractive) {
                    adapter.selectedPosition = holder.getBindingAdapterPosition()
                    adapter.onVariantSelected?.invoke(holder.variantView.variantItem)
                }
            }
            1 -> {
                val adapter = target as TaskAdapter
                val holder = payload as TaskAdapter.TaskHolder
                // The item is looked up by the holder's current adapter position, so shifts made
                // since binding are reflected.
                adapter.onItemClick?.invoke(adapter.items[holder.getBindingAdapterPosition()])
            }
            2 -> {
                val holder = target as StoryLikeView.LikeHolder
                // A selected like icon calls onUserResume and an unselected one calls onUserPause;
                // the icon's state is only read here.
                val likeView = payload as StoryLikeView
                (if (holder.binding.likeIcon.isSelected) likeView.onUserResume
                 else                                    likeView.onUserPause).invoke()
            }
            // This cast checks only the Function1 type, so a function expecting another parameter
            // type fails when invoked.
            3 -> {
                (target as (Point) -> Unit).invoke(payload as Point)
            }
            4 -> {
                val activity = target as EditAccountActivity
                val binding = payload as AccountDetailsBinding
                // The picker starts from the current date-of-birth text, gets a
                // DateSelectedHandler built from the activity, and is shown under the tag
                // "datePicker".
                DatePickerDialog(binding.dateOfBirthInput.text.toString(), DateSelectedHandler(activity))
                    .show(activity.getSupportFragmentManager(), "datePicker")
            }
            5 -> {
                var context = target as Context
                val group = payload as GroupData
                val i = Intent(context, ChatActivity::class.java)
                i.putExtra("group", group)
                i.addFlags(0x20000000)
                i.putExtra("group", group)
                context.startActivity(i)
            }
            6 -> {
                val activity = target as EmailConfirmationActivity
                val binding = payload as EmailConfirmationBinding
                var presenter = activity.presenter
                var code = binding.codeEntry.text.toString()
                // Checks run in order: an empty code reports enter_confirmation_code and a shorter
                // one reports fill_all_numbers. For example, "1234" has length 4 and gets the
                // second error. Six or more characters pass without any digit check.
                val b = when {
                    code.isEmpty() -> ValidationResult(false, R.string.enter_confirmation_code)
                    code.length < 6 -> ValidationResult(false, R.string.fill_all_numbers)
                    else -> ValidationResult()
                }
                if (!b.enabled) {
                    (presenter.view as EmailConfirmationView).showError(b.titleResId)
                } else {
                    (presenter.view as EmailConfirmationView).showLoading()
                    // The Single of Unit is wrapped by hm.w_2.m0 before gn.g_2 attaches
                    // ConfirmEmailSingle, which holds the presenter and code. The result is
                    // observed on the scheduler from sm.a_2.a() and gets doFinally, success and
                    // error handlers. What hm.w_2.F returns is passed to presenter.addDisposable.
                    val stateObs = hm.w_2.m0(io.reactivex.Single.just(Unit))
                    val mapped = gn.g_2(stateObs, DualLambdaFunction(3, ConfirmEmailSingle(presenter, code)))
                    val observed = mapped.observeOn(sm.a_2.a())
                    val watched = observed.doFinally(CallbackAdapter(presenter, 7))
                    val handled = watched.doOnSuccess(LambdaConsumer(20, ConfirmSuccessHandler(presenter)))
                    presenter.addDisposable(hm.w_2.F(handled.doOnError(DualLambdaFunction(12, ConfirmErrorHandler(presenter)))))
                }
            }
            7 -> {
                val activity = target as GroupDetailsActivity
                val binding = payload as GroupDetailsBinding
                // The mode value 2 is applied to the screen and stored in membersMode, the
                // personal progress row is hidden, and the member list is redrawn as a
                // steps-challenge leaderboard for the presenter's group.
                activity.selectMembersMode(2)
                binding.llMyProgress.visibility = View.GONE
                activity.membersMode = 2
                val adapter = binding.rvMembers.adapter as MembersAdapter
                adapter.updateLeaderboard(activity.getGroupPresenter().group, LeaderBoardTypes.STEPS_CHALLENGE, false, false, null)
                activity.updateStepsHeader()
                binding.dateLabel.text = "0"
            }
            else -> {
                // Any actionType outside 0 to 7 lands here and is handled as a password-reset
                // click.
                val activity = target as ResetPasswordActivity
                val binding = payload as ResetPasswordBinding
                var presenter = activity.presenter
                var email = binding.etEmail.getTrimmedText()
                var b = when {
                    email.isEmpty() -> ValidationResult(false, R.string.empty_email)
                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ValidationResult(false, R.string.invalid_email)
                    else -> ValidationResult()
                }
                if (!b.enabled) {
                    (presenter.view as ResetPasswordView).showErrorMessage(b.titleResId)
                } else {
                    (presenter.view as ResetPasswordView).onRemoteEvent()
                    val stateObs = io.reactivex.Single.just(Unit)
                    // Unlike the confirmation branch, gn.g_2 receives the plain Single together
                    // with SendResetEmailAction holding the presenter and trimmed email, and
                    // hm.w_2.m0 wraps the result instead of the input.
                    val mapped   = hm.w_2.m0(gn.g_2(stateObs, LambdaMapper(24, SendResetEmailAction(presenter, email))))
                    val observed = mapped.observeOn(sm.a_2.a())
                    val watched = observed.doFinally(CallbackAdapter(presenter, 14))
                    val handled = watched.doOnSuccess(MappingWrapper(3, ResetSuccessHandler(presenter)))
                    presenter.addDisposable(hm.w_2.F(handled.doOnError(LambdaConsumer(10, ResetErrorHandler(presenter)))))
                }
            }
        }
    }
}
