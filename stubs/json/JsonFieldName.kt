// Stand-in for Gson's @SerializedName under a renamed name.
package json

typealias JsonFieldName = com.google.gson.annotations.SerializedName
