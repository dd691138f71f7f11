// Stand-in for Health Connect's Mass unit under a second renamed name: the same class as s1.f.
package health

typealias Weight = s1.f
