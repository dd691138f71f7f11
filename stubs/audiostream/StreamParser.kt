// Stand-in for an ExoPlayer stream reader callback under a renamed name.
package audiostream

class StreamParser private constructor() {
    interface Handler
}
