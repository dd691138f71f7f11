// Stand-in for Crashlytics' BuildIdMappingForArch under its obfuscated name.
package qi

class d_2(@JvmField val arch: String, @JvmField val libraryName: String, @JvmField val buildId: String)
