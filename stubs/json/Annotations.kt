// Stand-ins for Gson's @SerializedName under the renamed names the models use.
package json

typealias JsonKey = com.google.gson.annotations.SerializedName
typealias JsonName = com.google.gson.annotations.SerializedName
typealias FieldName = com.google.gson.annotations.SerializedName
typealias JsonFieldName = com.google.gson.annotations.SerializedName
