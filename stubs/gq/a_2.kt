// Stand-in for Koin 2's DefinitionParameters under its obfuscated name.
package gq

typealias a_2 = org.koin.core.parameter.DefinitionParameters
