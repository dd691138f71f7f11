// Stand-in for ExoPlayer's AnalyticsListener under its obfuscated name; a_2 is its EventTime.
package p6

interface b_2 {
    class a_2
}
