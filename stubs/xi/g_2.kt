// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData under its obfuscated name: a is the link data, whose n is the deep link.
package xi

class g_2(val a: LinkData?) {
    class LinkData(val n: String?)
}
