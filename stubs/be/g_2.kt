// Stand-in for Glide's Target under its obfuscated name.
package be

typealias g_2 = com.bumptech.glide.request.target.Target<*>
