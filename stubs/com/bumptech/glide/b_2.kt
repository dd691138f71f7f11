// Stand-in for Glide's entry point under its obfuscated name: e(context) is Glide.with(context); its
// request manager and builder hand on to the real ones (i asBitmap, m load, j/k clear, D load,
// C listener, e diskCacheStrategy, A into, F submit, z error, G thumbnail(null), w apply, B into a target).
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class b_2 private constructor() {

    class Requests(private val manager: RequestManager) {
        fun i(): Builder<Bitmap> = Builder(manager.asBitmap())

        fun m(model: String?): Builder<Drawable> = Builder(manager.load(model))

        fun j(view: ImageView) = manager.clear(view)

        fun k(target: Target<*>?) = manager.clear(target)
    }

    class Builder<T>(private val builder: RequestBuilder<T>) {
        fun D(model: Any?): Builder<T> = Builder(builder.load(model))

        fun C(listener: RequestListener<T>?): Builder<T> = Builder(builder.listener(listener))

        fun e(strategy: DiskCacheStrategy): Builder<T> = Builder(builder.diskCacheStrategy(strategy))

        fun A(view: ImageView): Target<T> = builder.into(view)

        fun F(): Target<T> = builder.submit()

        fun z(error: Builder<T>?): Builder<T> = Builder(builder.error(error?.builder))

        fun clone(): Builder<T> = Builder(builder.clone())

        fun G(): Builder<T> = Builder(builder.thumbnail(null as RequestBuilder<T>?))

        fun w(options: BaseRequestOptions<*>?): Builder<T> = Builder(if (options == null) builder else builder.apply(options))

        fun <Y : Target<T>> B(target: Y, options: Builder<T>): Y = options.builder.into(target)
    }

    companion object {
        @JvmStatic
        fun e(context: Context): Requests = Requests(Glide.with(context))
    }
}
