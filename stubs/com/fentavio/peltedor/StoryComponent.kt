// Stand-in for the stories SDK's interactive components as a listener receives them.
package com.fentavio.peltedor

open class StoryComponent(val id: String)

class StoryPollComponent(id: String, val selectedOptionIndex: Int?) : StoryComponent(id)

class StoryQuizComponent(id: String, val selectedOptionIndex: Int?) : StoryComponent(id)

class StoryImageQuizComponent(id: String, val selectedOptionIndex: Int?) : StoryComponent(id)
