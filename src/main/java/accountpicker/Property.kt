/*
 * Shows each account with its selectable options and reports the chosen one. Properties gets a
 * view model scoped to the navigation back stack, collects its state and passes it to
 * PropertyContent. PropertyContent crossfades between a loading indicator and AccountsList.
 * AccountsList sends Property options to the caller's row and Empty options to NoPropertyItem. A
 * click sends OptionSelected to the view model, then closes the picker.
 */
package accountpicker

import account.picker.EvreLioAccount
import account.picker.EvreLioAccount.EvreLioState
import accountpicker.viewmodel.AccountPickerPropertyViewModel
import accountpicker.viewmodel.AccountPickerPropertyViewModel.AccountPickerEvent
import accountpicker.viewmodel.AccountPickerPropertyViewModel.AccountPickerState
import androidx.compose.animation.Crossfade
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme
import coral.ui.SelectableRectangularButton
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.ui.actionrow.LoadingIndicator

@Composable
private fun PropertyContent(
    state: AccountPickerState,
    propertyRow: @Composable (EvreLioState.Property, Boolean, (EvreLioState.Property) -> Unit) -> Unit,
    onOptionClicked: (EvreLioState) -> Unit
) {
    Crossfade(
        targetState = state,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The when is used as a value, so it must cover every AccountPickerState; a new state
        // needs its own branch here.
        return@Crossfade when (it) {
            AccountPickerState.Initial -> {
                LoadingIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            }

            is AccountPickerState.OptionsLoaded -> {
                // An option shows as selected only when it equals the state's selectedOption, so
                // selection depends on the options' equality.
                AccountsList(
                    accounts = it.accounts,
                    propertyOption = { option ->
                        propertyRow(
                            option,
                            it.selectedOption == option,
                            onOptionClicked
                        )
                    },
                    noPropertyOption = { option ->
                        NoPropertyItem(
                            option,
                            it.selectedOption == option,
                            onOptionClicked
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun Properties(
    close: () -> Unit,
    propertyRow: @Composable (EvreLioState.Property, Boolean, (EvreLioState.Property) -> Unit) -> Unit
) {
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    val viewModel =
        androidArchitectureViewModel(viewModelStoreOwner = viewModelStoreOwner)
    // Remembering the flow keeps the same instance across recompositions, so collectAsState does
    // not start a new collection each time.
    val viewStateFlow = remember { viewModel.getViewStateFlow() }
    // The second value is remembered per view model, so the bound reference stays stable and
    // onOptionClicked below keeps its cached lambda.
    val (state, onAction) = Pair(
        viewStateFlow.collectAsState().value,
        remember(viewModel) { viewModel::onAction }
    )
    // The event is sent before close is invoked, so the selection reaches the view model even
    // though the picker is dismissed at once.
    val onOptionClicked = remember(onAction, close) {
        { option: EvreLioState ->
            onAction(AccountPickerEvent.OptionSelected(option))
            close.invoke()
        }
    }
    PropertyContent(
        state = state,
        propertyRow = propertyRow,
        onOptionClicked = onOptionClicked
    )
}

@Composable
private fun AccountsList(
    accounts: List<EvreLioAccount>,
    propertyOption: @Composable (EvreLioState.Property) -> Unit,
    noPropertyOption: @Composable (EvreLioState.Empty) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Accounts and their options appear in list order, 24 dp apart; an empty accounts list
        // leaves an empty column.
        accounts.forEach { account ->
            Account(account.account, account.balance) {
                // The when must sort every option into Property, drawn by the caller's row, or
                // Empty, drawn by NoPropertyItem.
                account.options.forEach { option ->
                    return@forEach when (option) {
                        is EvreLioState.Property -> propertyOption.invoke(option)
                        is EvreLioState.Empty -> noPropertyOption.invoke(option)
                    }
                }
            }
        }
    }
}

@Composable
fun DefaultPropertyIcon(tint: Color = CoralTheme.colors.defaultValue) {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(R.drawable.app_ic_property_24),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = tint
    )
}

@Composable
fun DefaultPropertyRow(
    property: EvreLioState.Property,
    selected: Boolean,
    onClick: (EvreLioState.Property) -> Unit,
    tint: Color = CoralTheme.colors.defaultValue
) {
    val title = property.title
    SelectableRectangularButton(
        selected = selected,
        title = title,
        leadingContent = {
            DefaultPropertyIcon(tint)
        },
        onClick = { onClick.invoke(property) }
    )
}

@Composable
private fun NoPropertyItem(
    option: EvreLioState.Empty, selected: Boolean,
    onOptionClicked: (EvreLioState) -> Unit
) {
    // An Empty option has no title of its own, so a fixed string resource labels it. It uses the
    // same onOptionClicked as properties and so also selects and then closes.
    val title = stringResource(R.string.no_property_description)
    SelectableRectangularButton(
        selected = selected,
        title = title,
        onClick = { onOptionClicked.invoke(option) }
    )
}
