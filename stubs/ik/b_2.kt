// Stand-in for Gson's @SerializedName under its obfuscated name.
package ik

typealias b_2 = com.google.gson.annotations.SerializedName
