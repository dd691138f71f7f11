// Stand-in for Gson's @SerializedName under a renamed name.
package jsonannotations

typealias JsonName = com.google.gson.annotations.SerializedName
