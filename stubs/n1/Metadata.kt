// Stand-in for Health Connect's Metadata and DataOrigin: a is the record id, b the origin; the origin's a is its package name.
package n1

class Metadata(val a: String, val b: DataOrigin)

class DataOrigin(val a: String)
