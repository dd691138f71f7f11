// Stand-in for a file source under a renamed name: where a file comes from.
package files

class FileSource(@JvmField val url: String)
