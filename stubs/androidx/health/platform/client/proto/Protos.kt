// Stand-ins for Health Connect client's protos under their obfuscated names: j1_2 a permission, o1_2 an aggregate request, s1_2 an aggregate response, t1_2 a read-range response.
package androidx.health.platform.client.proto

class j1_2(val dataType: String, val accessType: Int)

class o1_2

class s1_2

class t1_2
