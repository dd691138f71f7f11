// Stand-in for the stories SDK's listeners that an app sets on the stories view.
package com.fentavio.peltedor

interface PeltedorListener {
    fun peltedorUserInteracted(view: PeltedorView, storyGroup: StoryGroup, story: Story, component: StoryComponent)
}

interface PeltedorMomentsListener {
    fun storyHeaderClicked(view: PeltedorView, storyGroup: StoryGroup, story: Story)
}
