/*
 * Decides whether a piece of work may run by consulting seven constraint controllers that cover
 * battery, storage and network conditions. replaceWorkSpecs installs the work set on every
 * controller and registers this tracker as their listener. canSchedule checks each controller's
 * latest value against a work id, and reset drops all ids and stops trackers left without
 * listeners. All three methods hold the same lock, so they do not interleave with one another on
 * one instance.
 */
package work.constraints;

import android.content.Context;

import androidx.work.Logger;

import java.util.Collection;

import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.StorageNotLowController;
import controllers.NetworkConnectedController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.BatteryChargingController;
import controllers.NetworkMeteredController;

import executor.TaskExecutor;

import trackers.Tracker;

public final class WorkConstraintsTracker implements ConstraintController.Listener {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final ConstraintController<?>[] constraintControllers;

    public final Object lock;
    public final Scheduler scheduler;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, Scheduler scheduler) {
        // The controllers are built over the application context rather than the caller's context,
        // which may be shorter-lived.
        Context appContext = context.getApplicationContext();
        this.scheduler = scheduler;

        this.constraintControllers = new ConstraintController[] {
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        this.lock = new Object();
    }

    public final boolean canSchedule(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.constraintControllers) {
                Object currentValue = controller.currentValue;
                // A controller blocks work only when it has reported a value, that value counts as
                // constrained, and the id is in its matching set. A controller with no value yet
                // never blocks; for example, a constrained battery value does not block an id
                // missing from the battery controller's set.
                if ((currentValue != null) && (controller.isConstrained(currentValue))
                        && (controller.matchingWorkSpecIds.contains(workSpecId))) {
                    Logger.get().debug(
                            TAG,
                            String.format(
                                    "Work %s constrained by %s",
                                    workSpecId,
                                    controller.getClass().getSimpleName()
                            )
                    );
                    return false;
                }
            }
            // The result is true when no controller blocks, including when no controller has
            // reported a value.
            return true;
        }
    }

    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (this.lock) {
            // Detach from every controller before replacing, then attach again.
            for (ConstraintController controller : this.constraintControllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    // The current value is passed so the controller can act on its present state
                    // with the callback cleared.
                    controller.updateCallback(null, controller.currentValue);
                }
            }

            for (ConstraintController controller : this.constraintControllers) {
                // Each controller's work set is swapped while no callback is attached to it.
                controller.replace(workSpecs);
            }

            for (ConstraintController controller : this.constraintControllers) {
                // Only controllers not already pointing at this tracker are reattached, each with
                // its current value.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.constraintControllers) {
                // Controllers with no matching ids are left untouched.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    Tracker tracker = controller.tracker;
                    // The tracker's lock is taken inside this.lock. Tracking stops only when this
                    // controller was registered and was the last listener.
                    synchronized (tracker.lock) {
                        if (tracker.listeners.remove(controller) && tracker.listeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                }
            }
        }
    }
}
