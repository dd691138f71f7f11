// Stand-in for AndroidX ViewBinding under a renamed name, as an interface that Java bindings implement.
package ui

interface FragmentViewBinding : androidx.viewbinding.ViewBinding
