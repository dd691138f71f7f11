// Stand-in for Glide's ArrayPool under a renamed name (the thumbnail opener holds one).
package images

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

interface ImageLoader : ArrayPool
