// Stand-in for Glide's DrawableTransitionOptions under its obfuscated name.
package drawable

typealias c_2 = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
