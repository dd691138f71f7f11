// Stand-in for Koin 2's Koin under its obfuscated name: the holder hm.KoinContextHolder.Koin, whose a is the scope registry.
package z

typealias a_2 = hm.KoinContextHolder.Koin
