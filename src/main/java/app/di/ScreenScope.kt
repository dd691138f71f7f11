package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

/**
 * The screen's own Koin scope, where its scoped definitions live; closed when the screen is destroyed.
 */
fun ComponentActivity.screenScope(): Scope = activityScope().also { scope ->
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) scope.close()
    })
}
