/*
 * Runs one of two actions on the given presenter, chosen by actionId. Id 0 calls o0 and then
 * notifies the group view at the selected group index, skipping it when m0 returns null. Any other
 * id clears the layout manager and replaces the group items with a new empty list.
 */
package app.brinonex;

import java.util.ArrayList;

import reflection.PropertyRef;

public final class PresenterTask implements Runnable {
    public final int actionId;
    public final com.fentavio.peltedor.storylypresenter.b_2 presenter;

    public PresenterTask(com.fentavio.peltedor.storylypresenter.b_2 presenter, int actionId) {
        this.actionId = actionId;
        this.presenter = presenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int actionId = this.actionId;
        com.fentavio.peltedor.storylypresenter.b_2 presenter = this.presenter;
        switch (actionId) {
            case 0:
                presenter.o0();
                PeltedorView2 groupView = presenter.m0(presenter.getSelectedPeltedorGroupIndex());
                if (groupView != null) {
                    groupView.onGroupSelected();
                    return;
                }
                return;
            default:
                PropertyRef<Object>[] properties = com.fentavio.peltedor.storylypresenter.b_2.i1;
                presenter.setLayoutManager(null);
                presenter.setPeltedorGroupItems(new ArrayList<>());
                return;
        }
    }
}
