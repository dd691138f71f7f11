/*
 * Routes clicks from many unrelated screens through one listener: the integer kind picks a branch,
 * and each branch casts target and extra to the pair of objects it expects before acting on them.
 * Branches range from toggling a panel and a like state to opening dialogs, validating a new
 * password and submitting activity records. The two request branches build a reactive chain seeded
 * with Unit, call observeOn, attach success, error and finally handlers, and pass the result to
 * the presenter's addDisposable. Callers must pair each kind with matching target and extra types.
 */
package app.brinonex

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import actions.PresenterAction
import app.groups.MappingWrapper as FunctionAdapter
import app.bindings.AccountDetailsBinding
import app.bindings.ChatBinding
import app.bindings.CreateNewPasswordBinding
import app.bindings.EditGroupBinding
import app.bindings.GroupDetailsBinding
import app.bindings.RecordInputBinding
import app.groupdetails.CallbackAdapter
import app.callbacks2.LambdaMapper
import app.editgroup.DialogDismissListener
import app.editgroup.SaveClickListener
import app.events2.LikeStats
import app.groups.MappingWrapper as ConsumerAdapter
import app.groupinvite.InviteGroupDialog
import app.groups.MappingWrapper as SuccessHandler
import app.items.ItemsAdapter
import app.groups.MappingWrapper as ErrorListener
import nq.Logger
import accountedit.GenderDialogListener
import app.password.reset.ChangePasswordAction
import app.password.reset.PasswordChangeErrorHandler
import app.password.reset.PasswordChangeSuccessHandler
import app.steps.RefreshRunnable as RecordFinallyAction
import app.steps.RecordInputDialog
import app.steps.MetricType as RecordType
import app.steps.CommentUploadAction as UpdateRecordAction
import app.steps.RecordScreenPresenter
import app.chat.handlers.ChatActivityClickListener
import app.ui.util.getTrimmedText
import app.ui.util.hideKeyboard
import app.ui4.StoryLikeView
import jalrizo.AppNameConfig as ValidationResult
import androidx.core.view.isVisible
import com.pelmevio.remote.model.common.ChatMessage
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.screens.account.edit.EditAccountActivity
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.screens.group.details.GroupDetailsActivity
import app.leaderboard.MemberProgressAdapter as MembersAdapter
import app.leaderboard.LeaderBoardTypes
import android.widget.Toast
import com.pelmevio.screens.group.edit.EditGroupActivity
import com.pelmevio.screens.password.create.CreateNewPasswordActivity
import com.pelmevio.us.R
import java.text.NumberFormat
import java.util.Locale

/** Shared click listener; [kind] selects which handler runs with [target] and [extra]. */
class ViewClickListener(val kind: Int,
                        val target: Any,
                        val extra: Any) : View.OnClickListener {

    /**
     * Every branch reads its objects with a cast, so a kind paired with the wrong target or extra
     * types throws ClassCastException only when the view is clicked.
     */
    override fun onClick(v: View) {
        when (kind) {
            // A VISIBLE layout collapses the owner; an INVISIBLE or GONE one expands it, with true
            // as the argument.
            0 -> {
                val current = target as RelativeLayout
                val owner = extra as PeltedorView2
                if (current.isVisible) {
                    owner.collapse()
                } else {
                    owner.expand(true)
                }
            }
            // likeStatus is read before it is flipped below, so the branch describes the state
            // being left: unliked replays the animation and raises the count, liked removes the
            // animation and lowers it.
            1 -> {
                val holder = target as StoryLikeView.StoryLikeViewHolder
                val owner = extra as StoryLikeView
                var likeStats: LikeStats? = null
                if (!holder.likeView().likeStatus) {
                    holder.resetLikeAnimation()
                    holder.playLikeAnimation()
                    holder.updateLikeCount(true)
                } else {
                    // The animation view is removed only when the layer view's parent is a
                    // RelativeLayout; in every case the animator is ended.
                    val parent = owner.layerView.parent
                    val group: ViewGroup? = if (parent is RelativeLayout) parent else null
                    if (group != null) {
                        group.removeView(holder.likeAnimationView)
                    }
                    holder.likeAnimator.end()
                    holder.updateLikeCount(false)
                }
                holder.likeView().likeStatus = !holder.likeView().likeStatus
                val likeView = holder.likeView()
                // likeStats comes from the group's story at storyIndex (converted with toInt); a
                // null index, missing stories or an out-of-range index (getOrNull) leaves it null,
                // and that null is still assigned.
                val index = holder.storyIndex()
                if (index != null) {
                    val story = owner.peltedorGroupItem?.stories?.getOrNull(index.toInt())
                    if (story != null) {
                        likeStats = story.likeStats
                    }
                }
                likeView.likeStats = likeStats
            }
            2 -> {
                val adapter = target as ItemsAdapter
                val holder = extra as ItemsAdapter.ItemViewHolder
                // bindingAdapterPosition is NO_POSITION (-1) when the holder has no current
                // adapter position; the guard keeps currentItems() from being indexed with -1.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemClick.invoke(adapter.currentItems()[position])
                }
            }
            3 -> {
                            val activity = target as EditAccountActivity
                            val binding = extra as AccountDetailsBinding
                            // The single-choice dialog preselects activity.genderIndex, and the
                            // listener receives the same string array, so a chosen index maps onto
                            // R.array.gender_array.
                            val stringArray = activity.resources.getStringArray(R.array.gender_array)
                            val builder = AlertDialog.Builder(activity, R.style.MaterialThemeDialog)
                            builder.setTitle(activity.resources.getString(R.string.select_gender))
                            builder.setSingleChoiceItems(
                                stringArray,
                                activity.genderIndex,
                                GenderDialogListener(stringArray, activity, binding)
                            )
                            builder.create().show()
            }
            4 -> {
                                    val binding = target as ChatBinding
                                    val activity = extra as ChatActivity
                // The keyboard is hidden before the chat activity's own listener, built with code
                // 0, handles the same click.
                hideKeyboard(binding.etChatMessage)
                ChatActivityClickListener(activity, 0).onClick(v)
            }
            5 -> {
                val item = target as ChatMessage
                @Suppress("UNCHECKED_CAST")
                val onRepliedMessageClick = extra as (Any?) -> Unit
                // The message id appears only in the log; the reply callback receives just the
                // timestamp.
                Logger.log("Check Reply View click messageId: ${item.id} timeStamp: ${item.timestamp}")
                onRepliedMessageClick(item.timestamp)

            }
            6 -> {
                val activity = target as GroupDetailsActivity
                val binding = extra as GroupDetailsBinding
                // Mode 1 is set both through selectMembersMode and the membersMode field, then the
                // leaderboard reloads as WEIGHT_CHALLENGE from the presenter's group; rvMembers
                // must hold a MembersAdapter or the cast throws.
                activity.showProgress()
                activity.selectMembersMode(1)
                activity.membersMode = 1
                val adapter = binding.rvMembers.adapter
                (adapter as MembersAdapter).updateLeaderboard(activity.getGroupPresenter().group, LeaderBoardTypes.WEIGHT_CHALLENGE, false, false, null)
                // The header is redrawn only when the presenter holds a group, while the progress
                // text resets to 0% in both cases.
                val groupData = activity.getGroupPresenter().group
                if (groupData != null) {
                    activity.showGroupHeader(groupData)
                }
                binding.tvMyProgress.text = "0%"
            }
            7 -> {
                val activity = target as EditGroupActivity
                val binding = extra  as EditGroupBinding
                // A null group or null id makes the click do nothing; otherwise pending edits open
                // a save/cancel dialog, and an unchanged request closes the screen at once.
                val group = activity.group
                if (group != null) {
                    val id = group.id
                    if (id != null) {
                        val groupId = id
                        if (activity.request.hasChanges()) {
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(R.string.app_name)
                            builder.setMessage(R.string.save_changes)
                            // The save listener receives the id already checked as non-null here.
                            builder.setPositiveButton(R.string.save, SaveClickListener(activity, groupId))
                            builder.setNegativeButton(R.string.cancel, DialogDismissListener(activity, 1))
                            builder.create().show()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
            8 -> {
                                 val dialog = target as InviteGroupDialog
                                 val group = extra as GroupData
                                    // Acceptance is delegated to the dialog's presenter with the
                                    // group passed as extra.
                                    dialog.presenter.acceptInvitation(group)
                             
            }
            9 -> {
                                    val activity = target as CreateNewPasswordActivity
                                    val binding = extra as CreateNewPasswordBinding
                                    // Without a confirmation code the click does nothing.
                                    val code = activity.confirmationCode
                                    if (code != null) {
                                        val presenter = activity.presenterLazy.value
                                        val password = binding.etPassword.getTrimmedText()
                                        val confirmPassword = binding.etConfirmPassword.getTrimmedText()
                                        // Rules are checked in this order and only the first
                                        // failure is kept: empty password, fewer than 6
                                        // characters, empty confirmation, mismatch. For example,
                                        // "abc12" stops at password_min_length, while "secret1"
                                        // with "secret2" reaches password_do_not_match.
                                        var validation: ValidationResult = if (password.isEmpty()) {
                                            ValidationResult(false, R.string.empty_password)
                                        } else if (password.length < 6) {
                                            ValidationResult(false, R.string.password_min_length)
                                        } else {
                                            ValidationResult()
                                        }
                                        if (validation.enabled) {
                                            validation = if (confirmPassword.isEmpty()) {
                                                ValidationResult(false, R.string.empty_confirm_password)
                                            } else if (password != confirmPassword) {
                                                ValidationResult(false, R.string.password_do_not_match)
                                            } else {
                                                ValidationResult()
                                            }
                                            if (validation.enabled) {
                                                validation = ValidationResult()
                                            }
                                        }
                                        // A failed check shows the message resource chosen above
                                        // through titleResId.
                                        if (!validation.enabled) {
                                            presenter.view.showMessageDialog(validation.titleResId)
                                        } else {
                                            // The view is notified before the request is built.
                                            presenter.view.onRemoteEvent()
                                            // The chain starts from a single Unit; the mapper runs
                                            // ChangePasswordAction with the password and code,
                                            // observeOn moves later callbacks to the returned
                                            // scheduler, doFinally runs presenter action 15 after
                                            // either outcome, and the success and error handlers
                                            // are wrapped in adapters.
                                            val source = io.reactivex.Single.just(Unit)
                                            val action = ChangePasswordAction(presenter, password, code)
                                            val mapper = LambdaMapper(26, action)
                                            val subscribed = hm.w_2.m0(gn.g_2(source, mapper))
                                            val scheduler = sm.a_2.a()
                                            val observed = subscribed.observeOn(scheduler)
                                            val finallyAction = PresenterAction(presenter, 15)
                                            val withFinally = observed.doFinally(finallyAction)
                                            val successHandler = PasswordChangeSuccessHandler(presenter)
                                            val onSuccess = ConsumerAdapter(9, successHandler)
                                            val withSuccess = withFinally.doOnSuccess(onSuccess)
                                            val errorHandler = PasswordChangeErrorHandler(presenter)
                                            val onError = CallbackAdapter(8, errorHandler)
                                            presenter.addDisposable(hm.w_2.F(withSuccess.doOnError(onError)))
                                        }
                                    }
            }
            else -> {
                // Any kind not matched above, including values outside 0 to 9, lands here and must
                // come with a RecordInputDialog and its binding.
                val dialog = target as RecordInputDialog
                val binding = extra as RecordInputBinding
                // Non-step records replace the value: empty input falls back to lastRecord and so
                // counts as no change. With lastRecord 70, "72" uploads 72, while "70" or empty
                // shows the toast.
                if (dialog.recordType != RecordType.STEPS) {
                    val enteredText = binding.etCount.text.toString()
                    val enteredValue = if (enteredText.isEmpty()) dialog.lastRecord else enteredText.toInt()
                    if (dialog.lastRecord == enteredValue) {
                        Toast.makeText(dialog.requireContext(), R.string.no_changes_detected, Toast.LENGTH_SHORT).show()
                    } else {
                        dialog.viewModel.uploadRecord(dialog.groupId, enteredValue, dialog.recordType, null)
                    }
                } else {
                    // Step records add to the stored value instead: with lastRecord 1200, "300"
                    // gives total 1500, which is uploaded; "0" leaves total equal to lastRecord
                    // and shows the toast; any total above 99999 shows maximum_steps.
                    val etSteps = binding.etSteps
                    val text = etSteps.text.toString()
                    if (text.isNotEmpty()) {
                        val total = text.toInt() + dialog.lastRecord
                        if (dialog.lastRecord == total) {
                            Toast.makeText(dialog.requireContext(), R.string.no_changes_detected, Toast.LENGTH_SHORT).show()
                        } else if (total > 99999) {
                            val message = dialog.getString(R.string.maximum_steps)
                            dialog.showErrorMessage(message)
                        } else {
                            Logger.log("CheckValueEntered rlSubmit autoSyncValue:${dialog.maxAdd}, enteredText : ${text.toInt()}")
                            // The comment is posted only when maxAdd is not 6; the uploadRecord
                            // call below runs in both cases.
                            if (dialog.maxAdd != 6) {
                                val presenter = dialog.viewModel
                                val groupId = dialog.groupId
                                val userName = dialog.activityName
                                val groupName = dialog.duration
                                val stepsText = etSteps.text.toString()
                                // Only the entered steps, not the summed total, are formatted with
                                // the default locale's grouping, so "1500" becomes "1,500" under a
                                // US locale and fills the %...% slot, with activityName between @
                                // signs and duration between # signs.
                                val formattedSteps = NumberFormat.getNumberInstance(Locale.getDefault())
                                    .format(stepsText.toLong())
                                val comment = "activity_to_steps_notification @$userName@ #$groupName# %$formattedSteps%"
                                // Loading is shown before the request; success is ignored, errors
                                // go to RecordScreenPresenter.ErrorLogger, and the finally action
                                // built from the presenter with code 1 runs after either outcome.
                                presenter.view.showLoading()
                                val source = io.reactivex.Single.just(Unit)
                                val action = UpdateRecordAction(presenter, groupId, comment)
                                val mapper = FunctionAdapter(26, action)
                                val subscribed = hm.w_2.m0(gn.g_2(source, mapper))
                                val scheduler = sm.a_2.a()
                                val observed = subscribed.observeOn(scheduler)
                                val onSuccess = SuccessHandler(11) { _: Any? -> }
                                val withSuccess = observed.doOnSuccess(onSuccess)
                                val onError = ErrorListener(5, RecordScreenPresenter.ErrorLogger)
                                val withError = withSuccess.doOnError(onError)
                                val finallyAction = RecordFinallyAction(presenter, 1)
                                presenter.addDisposable(hm.w_2.F(withError.doFinally(finallyAction)))
                            }
                            // This passes the summed total, with autoSyncValue as a string.
                            dialog.viewModel.uploadRecord(
                                dialog.groupId,
                                total,
                                dialog.recordType,
                                dialog.maxAdd.toString()
                            )
                        }
                    } else {
                        // Empty step input is treated as no change rather than as zero.
                        Toast.makeText(dialog.requireContext(), R.string.no_changes_detected, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
