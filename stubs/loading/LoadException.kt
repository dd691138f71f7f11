// Stand-in for Glide's GlideException under a renamed name.
package loading

typealias LoadException = com.bumptech.glide.load.engine.GlideException
