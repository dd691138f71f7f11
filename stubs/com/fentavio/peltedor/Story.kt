// Stand-in for the stories SDK's public story model.
package com.fentavio.peltedor

class Story(val id: String)
