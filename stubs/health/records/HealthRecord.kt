// Stand-in for Health Connect's Record interface as the renamed record pieces (health.records) implement it; Record is the interface the in-memory store's records share.
package health.records

interface HealthRecord

typealias Record = n1.Record
