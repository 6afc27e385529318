package unnamed

import account.AccountRepository
import kotlinx.coroutines.flow.first
import nn.AuthenticationRepository
import settings.SelectedPropertyStore

/** Whose heat pumps the widget shows: the app's current account and its selected property. */
data class WidgetTerminalProfile(val accountNumber: String, val propertyId: String)

/** The [WidgetTerminalProfile] of the signed-in user, from the app's account and property stores. */
class WidgetTerminalProfileProvider(
    private val authenticationRepository: AuthenticationRepository,
    private val accountRepository: AccountRepository,
    private val selectedPropertyStore: SelectedPropertyStore,
) {
    /** Null when no one is signed in or no property is selected; the accounts are fetched afresh. */
    suspend fun currentProfile(): WidgetTerminalProfile? {
        if (authenticationRepository.userToken == null) return null
        val propertyId = selectedPropertyStore.selectedProperty ?: return null
        accountRepository.refreshAccounts()
        return WidgetTerminalProfile(accountRepository.observeCurrentAccount().first().number, propertyId)
    }
}
