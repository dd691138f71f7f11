// Stand-in for AndroidX ViewBinding under a renamed name, as the stories SDK's Java bindings implement it.
package binding

interface FragmentViewBinding : androidx.viewbinding.ViewBinding
