// Stand-in for Health Connect's AggregateDataResponse proto under its obfuscated name: the buckets the in-memory client aggregated.
package androidx.health.platform.client.proto

class s1_2(val groups: List<b1.AggregationResultGroupedByPeriod>)
