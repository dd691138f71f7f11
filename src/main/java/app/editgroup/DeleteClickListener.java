/*
 * Deletes the group shown on the edit screen when a dialog button is pressed. It takes the group
 * from the activity and, only if it has an id, shows the presenter's loading state. It then builds
 * an RxJava Single that starts from a Unit value, flatMaps into a GroupSaveStep built from the
 * presenter and the group, hides progress when the chain ends, and routes success and error to
 * presenter handlers. The finished chain passes through hm.w_2.F and is registered with the
 * presenter via addDisposable2.
 */
package app.editgroup;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.screens.group.edit.EditGroupActivity;

import app.callbacks2.LambdaConsumer;
import app.callbacks2.MapFunction;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final EditGroupActivity activity;
    public final int requestCode;

    public DeleteClickListener(EditGroupActivity editGroupActivity, int requestCode) {
        this.activity = editGroupActivity;
        this.requestCode = requestCode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int stepDefault = EditGroupActivity.stepDefault;
        EditGroupActivity editGroupActivity = this.activity;
        Intrinsics.checkNotNullParameter(editGroupActivity, "this$0");
        GroupData groupData = editGroupActivity.group;
        // With no loaded group, or a group without an id, nothing happens at all, not even the
        // loading indicator; both checks run before any UI change.
        if (groupData != null) {
            Number id = groupData.getId();
            if (id != null) {
                int groupId = id.intValue();
                GroupEditPresenter value = editGroupActivity.getPresenter();
                value.view.showLoading();
                // Starting from a one-item Single of Unit defers the real work into the flatMap
                // function, which is invoked only when the Single is subscribed, not while the
                // chain is assembled.
                io.reactivex.Single source = io.reactivex.Single.just(kotlin.Unit.INSTANCE);
                GroupSaveStep deleteGroupFunction = new GroupSaveStep(value, groupData);
                MapFunction functionAdapter = new MapFunction(23, deleteGroupFunction);
                io.reactivex.Single flatMapped = source.flatMap(functionAdapter);
                ModelRefreshRunnable finallyAction = new ModelRefreshRunnable(value, 1);
                // Because doFinally sits upstream of the success and error hooks, hideProgress
                // runs after those hooks have handled the result, and also runs if the chain is
                // disposed.
                io.reactivex.Single withFinally = flatMapped.doFinally(finallyAction);
                DeleteSuccessHandler successHandler = new DeleteSuccessHandler(value);
                LambdaConsumer successConsumer = new LambdaConsumer(29, successHandler);
                io.reactivex.Single withSuccess = withFinally.doOnSuccess(successConsumer);
                OnErrorShown errorHandler = new OnErrorShown(value);
                LambdaConsumer errorConsumer = new LambdaConsumer(3, errorHandler);
                value.addDisposable2(hm.w_2.F(withSuccess.doOnError(errorConsumer)));
            }
        }
    }
}
