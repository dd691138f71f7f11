package app.di

import app.settings.MoreSettingsFragment
import com.pelmevio.screens.account.edit.EditAccountActivity
import com.pelmevio.screens.account.edit.ViewAccountActivity
import com.pelmevio.screens.contact.ContactUsActivity
import com.pelmevio.screens.peltedor.PeltedorProfileActivity
import org.koin.core.module.Module
import shop.ShopFragment

/**
 * The settings tab, the profile screens, contact us, the shop tab and the member profile, each in
 * the scope of the screen that resolves it.
 */
fun Module.settingsScopes() {
    scope<MoreSettingsFragment> { scoped(definition = TbFactory) }
    scope<EditAccountActivity>(SyncScopeModule)
    scope<ViewAccountActivity>(AccountEditScopeModule)
    scope<ContactUsActivity>(ContactUsScopeModule)
    scope<ShopFragment> {
        ObFactoryDefinitions(this)
        ShopScopeModule(this)
    }
    scope<PeltedorProfileActivity>(ConnectionScopeModule)
}
