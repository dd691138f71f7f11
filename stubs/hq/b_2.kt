// Stand-in for Koin 2's StringQualifier under its obfuscated name.
package hq

typealias b_2 = org.koin.core.qualifier.StringQualifier
