// Stand-in for Health Connect's ReadRecordsResponse: a holds the records read.
package b1

class ReadRecordsResponse<T : n1.Record>(val a: List<T>)
