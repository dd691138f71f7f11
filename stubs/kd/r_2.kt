// Stand-in for Glide's GlideException under its obfuscated name.
package kd

typealias r_2 = com.bumptech.glide.load.engine.GlideException
