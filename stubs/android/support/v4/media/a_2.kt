// Stand-in for the R8-merged empty base class that the interactors extend; no member of it is called.
package android.support.v4.media

abstract class a_2
