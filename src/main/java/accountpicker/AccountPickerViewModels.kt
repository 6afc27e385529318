package accountpicker

import account.model.Account
import account.picker.LedgerPickerAccount
import accountpicker.viewmodel.AccountPickerLedgerViewModel
import accountpicker.viewmodel.AccountPickerPropertyViewModel
import accountpicker.viewmodel.AccountPickerPropertyViewModel.AccountPickerEvent
import accountpicker.viewmodel.AccountPickerPropertyViewModel.AccountPickerState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ComposeViewModel
import app.mvi.LocalComposeViewModelStore
import app.mvi.rememberComposeViewModel
import app.mvi.viewModelFactory
import coral.theme.CoralTheme

/**
 * The account picker's ledger view model, run by the Android view model kept in the navigation
 * back-stack entry.
 */
@Composable
internal inline fun <reified VM : AccountPickerLedgerViewModel> androidArchitectureViewModel():
    ArchitectureComposeViewModel<AccountPickerLedgerViewModel.Event, AccountPickerLedgerViewModel.ViewState> =
    rememberComposeViewModel<VM, AccountPickerLedgerViewModel.Event, AccountPickerLedgerViewModel.ViewState>()

/**
 * The account picker's property view model, run by the Android view model kept in
 * [viewModelStoreOwner] under the view model's qualified name.
 */
@Composable
internal fun androidArchitectureViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
): ArchitectureComposeViewModel<AccountPickerEvent, AccountPickerState> {
    // An ancestor must provide the store; without one the picker fails at first composition.
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    val composeViewModel: ComposeViewModel<AccountPickerEvent, AccountPickerState> =
        viewModelStore.getViewModel(AccountPickerPropertyViewModel::class.java)
    return app.mvi.androidArchitectureViewModel(
        AccountPickerPropertyViewModel::class.qualifiedName,
        viewModelStoreOwner,
        viewModelFactory(composeViewModel, (viewModelStoreOwner as LifecycleOwner).lifecycle),
    )
}

/** An account card holding the picker's option rows; see [accountRow]. */
@Composable
fun Account(
    account: Account,
    label: String?,
    options: @Composable (ColumnScope.() -> Unit),
) = accountRow(account, label, options)

/** A ledger option row as the previews show it; see [DefaultLedgerRow]. */
@Composable
internal fun accountOptionsAccountPreview(
    option: LedgerPickerAccount.Option,
    ledgerSelected: Boolean,
    onClick: (LedgerPickerAccount.Option) -> Unit,
) = DefaultLedgerRow(option, ledgerSelected, onClick = onClick)

/** The card shown for an account that has no ledger options. */
@Composable
internal fun emptyState() {
    app.ixralor.StandardCard(
        containerColor = CoralTheme.colors.background,
        content = {},
    )
}
