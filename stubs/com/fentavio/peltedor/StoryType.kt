// Stand-in for the stories SDK's story types.
package com.fentavio.peltedor

enum class StoryType { Video, Ad }
