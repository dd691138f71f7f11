package app.editgroup;

import android.content.DialogInterface;

import com.pelmevio.remote.model.common.GroupData;
import com.pelmevio.screens.group.edit.EditGroupActivity;

import app.errors.ErrorConsumer;
import app.mvp.ConsumerAdapter;
import app.mvp.FunctionAdapter;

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
        go.k_2.h(editGroupActivity, "this$0");
        GroupData groupData = editGroupActivity.group;
        // Without a group or a group id, nothing happens and no progress is shown.
        if (groupData != null) {
            Number id = groupData.getId();
            if (id != null) {
                int groupId = id.intValue();
                GroupEditPresenter value = (GroupEditPresenter) editGroupActivity.viewModel.getValue();
                // Progress is shown first, and ModelRefreshRunnable with action 1 hides it when
                // the delete chain finishes.
                value.view.showProgress();
                gn.i_2 source = rm.w_2.f(sn.p.a);
                DeleteGroupFunction deleteGroupFunction = new DeleteGroupFunction(value, this.requestCode, groupId);
                FunctionAdapter functionAdapter = new FunctionAdapter(23, deleteGroupFunction);
                gn.g_2 flatMapped = new gn.g_2<>(source, functionAdapter);
                ModelRefreshRunnable finallyAction = new ModelRefreshRunnable(value, 1);
                gn.c_2 withFinally = new gn.c_2<>(flatMapped, finallyAction);
                DeleteSuccessHandler successHandler = new DeleteSuccessHandler(value);
                ConsumerAdapter successConsumer = new ConsumerAdapter(29, successHandler);
                gn.f withSuccess = new gn.f<>(withFinally, successConsumer);
                DeleteErrorHandler errorHandler = new DeleteErrorHandler(value);
                ErrorConsumer errorConsumer = new ErrorConsumer(3, errorHandler);
                value.addDisposable2(hm.w_2.F(new gn.d_2<>(withSuccess, errorConsumer)));
            }
        }
    }
}
