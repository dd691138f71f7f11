// Stand-in for Gson's @SerializedName under a renamed name.
package json

typealias FieldName = com.google.gson.annotations.SerializedName
