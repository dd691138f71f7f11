// Stand-in for Glide's thumbnail FileService under a renamed name; the thumbnail opener only makes one when loaded.
package utils

class ViewUtils
