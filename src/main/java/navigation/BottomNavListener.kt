package navigation

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelmevio.us.R
import databinding.ActivityMainBinding

/**
 * Turns the pager to the tab of the chosen menu item (0 dashboard, 1 groups, 2 chats, 3 shop,
 * 4 more); kind tells the call sites apart.
 */
class BottomNavListener(
    private val binding: ActivityMainBinding,
    private val kind: Int
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val page = when (item.itemId) {
            R.id.action_dashboard -> 0
            R.id.action_groups -> 1
            R.id.action_chat -> 2
            R.id.action_shop -> 3
            else -> 4
        }
        if (binding.vpContainer.currentItem != page) {
            binding.vpContainer.setCurrentItem(page, false)
        }
        return true
    }
}
