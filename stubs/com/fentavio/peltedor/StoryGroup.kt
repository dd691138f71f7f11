// Stand-in for the stories SDK's public story group model.
package com.fentavio.peltedor

class StoryGroup(val id: String)
