// Stand-in for the empty base class that the app's interactors and repositories extend under an obfuscated support-library name.
package android.support.v4.media

abstract class a_2
