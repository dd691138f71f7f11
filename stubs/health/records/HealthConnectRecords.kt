// Stand-in for Health Connect's record classes under a second renamed package: the same classes as n1's.
package health.records

typealias s0_2 = n1.s0_2
typealias t0_2 = n1.t0_2
typealias w0_2 = n1.w0_2
typealias w_2 = n1.w_2
