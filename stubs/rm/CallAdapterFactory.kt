// Retrofit call adapter for services declared with the obfuscated Single (w_2): RxJava 2's adapter makes the
// Single, handed back as a w_2.
package rm

import io.reactivex.Single
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class CallAdapterFactory private constructor(private val rx: RxJava2CallAdapterFactory) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != w_2::class.java) return null
        val singleType = object : ParameterizedType {
            override fun getRawType(): Type = Single::class.java
            override fun getOwnerType(): Type? = null
            override fun getActualTypeArguments(): Array<Type> = (returnType as ParameterizedType).actualTypeArguments
        }
        @Suppress("UNCHECKED_CAST")
        val single = rx.get(singleType, annotations, retrofit) as CallAdapter<Any, Single<Any>>
        return object : CallAdapter<Any, w_2<Any>> {
            override fun responseType(): Type = single.responseType()

            override fun adapt(call: retrofit2.Call<Any>): w_2<Any> = w_2.Wrapped(single.adapt(call))
        }
    }

    companion object {
        @JvmStatic
        fun create(): CallAdapterFactory = CallAdapterFactory(RxJava2CallAdapterFactory.create())
    }
}
