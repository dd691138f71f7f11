// Stand-in for AndroidX ViewBinding under a renamed name.
package k4

typealias FragmentViewBinding = androidx.viewbinding.ViewBinding
