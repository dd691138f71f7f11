// Stand-in for AndroidX FragmentPagerAdapter under its obfuscated name: c() is getCount, j(i) is getItem.
package androidx.fragment.app

abstract class z_2(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    abstract fun c(): Int

    abstract fun j(i: Int): Fragment

    override fun getCount(): Int = c()

    override fun getItem(position: Int): Fragment = j(position)
}
