// Stand-in for Health Connect's ReadRecordsRequest under its obfuscated name.
package p1

import kotlin.reflect.KClass

class b_2<T : n1.Record>(val recordType: KClass<T>, val timeRangeFilter: r1.a_2)
