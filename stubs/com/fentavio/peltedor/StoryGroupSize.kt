// Stand-in for the stories SDK's StoryGroupSize.
package com.fentavio.peltedor

enum class StoryGroupSize { Large, Small, Custom }
