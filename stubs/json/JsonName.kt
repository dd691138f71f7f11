// Stand-in for Gson's @SerializedName under a renamed name.
package json

typealias JsonName = com.google.gson.annotations.SerializedName
