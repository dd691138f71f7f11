// Stand-in for Gson's SerializedName under a renamed name: the JSON name of a request field.
package serialization

typealias JsonKey = com.google.gson.annotations.SerializedName
