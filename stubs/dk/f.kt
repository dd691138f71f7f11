// Stand-in for Firebase's LibraryVersionComponent under its obfuscated name; a_2 is its VersionExtractor, c(context) its extract.
package dk

class f private constructor() {
    interface a_2 {
        fun c(context: android.content.Context): String
    }
}
