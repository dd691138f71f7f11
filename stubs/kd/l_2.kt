// Stand-in for Glide's DiskCacheStrategy constants under their obfuscated names: a is ALL, b is NONE.
package kd

import com.bumptech.glide.load.engine.DiskCacheStrategy

object l_2 {
    @JvmField
    val a: DiskCacheStrategy = DiskCacheStrategy.ALL

    @JvmField
    val b: DiskCacheStrategy = DiskCacheStrategy.NONE
}
