// Stand-in for the app's base interactor class that R8 moved under an obfuscated name: an empty base the interactors extend.
package android.support.v4.media

abstract class a_2
