// Stand-in for Health Connect's Record interface as the renamed record pieces (health.records) implement it; Record (and Item, the bound of a read's record list) is the interface the in-memory store's records share.
package health.records

interface HealthRecord

typealias Record = n1.Record

typealias Item = n1.Record
