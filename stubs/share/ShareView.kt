// Stand-in for the stories SDK's share view: the share request callback.
package share

class ShareView {
    var onShareRequest: () -> Unit = {}
}
