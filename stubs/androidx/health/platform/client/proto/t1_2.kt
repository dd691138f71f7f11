// Stand-in for Health Connect's ReadDataRangeResponse proto under its obfuscated name: the records read from the in-memory store.
package androidx.health.platform.client.proto

class t1_2(val records: List<n1.Record>)
