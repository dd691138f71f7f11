// Stand-in for an ExoPlayer event payload class under its obfuscated name; the merged dispatchers take it and keep nothing of it.
package r6

class a_2
