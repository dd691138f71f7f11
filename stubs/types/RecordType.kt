// Stand-in for the record type a Health Connect read names (the record's class) under a renamed name.
package types

typealias RecordType<T> = kotlin.reflect.KClass<T>
