// Stand-in for Koin's KoinComponent under its obfuscated name: b() is getKoin(), a_2.a() the global context.
package zp

import org.koin.core.context.GlobalContext

interface e_2 {
    fun b(): z.a_2 = a_2.a()

    object a_2 {
        fun a(): z.a_2 = z.a_2(GlobalContext.get())
    }
}
