// Stand-in for the stories SDK's story group types.
package com.fentavio.peltedor

enum class StoryGroupType { Ad, MomentsDefault }
