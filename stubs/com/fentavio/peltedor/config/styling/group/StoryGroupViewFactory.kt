// Stand-in for the stories SDK's StoryGroupViewFactory: makes custom group views.
package com.fentavio.peltedor.config.styling.group

abstract class StoryGroupViewFactory {
    abstract fun createView(): StoryGroupView
}
