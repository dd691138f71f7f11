// Stand-in for Gson's @SerializedName under a renamed name.
package json

typealias JsonKey = com.google.gson.annotations.SerializedName
