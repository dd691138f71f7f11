// Stand-in for Health Connect's provider connection settings under their obfuscated name: the provider package to bind.
package z1

class g_2(val packageName: String)
