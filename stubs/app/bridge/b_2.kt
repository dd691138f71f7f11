// Stand-in for ExoPlayer's AnalyticsListener under its obfuscated name; a_2 is its EventTime. The merged listeners only check that a listener is one.
package app.bridge

interface b_2 {
    class a_2
}
