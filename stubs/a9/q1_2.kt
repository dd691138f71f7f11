// Stand-in for Koin 2's module { } builder under its obfuscated name; m0 is module$default.
package a9

import org.koin.core.module.Module

object q1_2 {
    @JvmStatic
    fun m0(declaration: (fq.a_2) -> Unit): fq.a_2 = fq.a_2(Module(false, false)).also(declaration)
}
