// Stand-in for Glide's CenterCrop transformation under its obfuscated name.
package rd

typealias i_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
