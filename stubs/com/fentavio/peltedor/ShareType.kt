// Stand-in for the stories SDK's share types.
package com.fentavio.peltedor

enum class ShareType { Disabled }
