// Stand-in for Firebase transport's Priority under a renamed name.
package transport

enum class ContentMode { DEFAULT, VERY_LOW, HIGHEST }
