// Stand-in for Koin's KoinApplication under its obfuscated name: a is the Koin container.
package z

class a_2(@JvmField val a: Any)
