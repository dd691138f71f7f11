// Stand-in for Health Connect's AggregateMetric under a second renamed package: the same class as health.aggregate's.
package aggregate

typealias AggregateMetric<T> = health.aggregate.AggregateMetric<T>
