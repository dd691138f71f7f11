// Stand-in for Health Connect's TimeRangeFilter under a second renamed name: the same class as r1.a_2.
package time

typealias TimeRangeFilter = r1.a_2
