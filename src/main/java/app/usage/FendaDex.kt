/*
 * Renders service-fee entries whose content comes from a FendaDexCardViewModel. Both public
 * composables get the view model's factory from LocalComposeViewModelFactoryStore and build the
 * view model with it. They then hand the view model to composeViewModel under a string key,
 * collect its viewState, and send LoadAction when dispatchOnLaunch is true. FendaDex turns a
 * ShowButtons state into a titled section with one action row per button. FendaDexActionRow adds a
 * single row to the caller's ActionMenuScope for a ShowButton state. Both paths end in
 * addButtonItem, which picks the row title and passes the button's link to onLinkClicked when the
 * row is tapped.
 */
package app.usage

import account.model.Account
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.energy3.InternalLink
import app.energy.meter.FlowDirection
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.composeViewModel
import app.mvi.currentViewModelStoreOwner
import app.mvi.rememberViewModelFactory
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.property3.Property
import app.ui.actionrow.ActionMenu
import app.ui.actionrow.ActionMenuScope
import app.ui.actionrow.Icon
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.standard
import app.fendadex.LoadAction
import app.fendadex.FendaDexCardViewModel
import app.fendadex.FendaDexCardViewModel.FendaDexButton
import app.fendadex.FendaDexCardViewModel.FendaDexViewState
import coral.ui.TitledSection
import utility.consumption.UtilityResource

/**
 * Renders nothing unless the view state is ShowButtons with at least one button; any other state
 * leaves this composable empty.
 */
@Composable
fun FendaDex(
    account: Account,
    property: Property,
    dispatchOnLaunch: Boolean,
    modifier: Modifier = Modifier,
    onLinkClicked: (InternalLink, screenName: String) -> Unit,
) {
    // The lambda captures the current account and property so that rememberUpdatedState can always
    // call it with the latest values.
    val createViewModel = { factory: FendaDexCardViewModel.FendaDexCardViewModelFactory ->
        factory.createForAccount(account, property)
    }
    // The key adds the account number and property id, so each account and property gets its own
    // view model.
    val key = "${FendaDexCardViewModel.FendaDexCardViewModelFactory::class.qualifiedName}:${account.number}:${property.id}"
    // Builds the view model once from the factory registered in the composition.
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = currentViewModelStoreOwner()
    // Throws IllegalStateException when no factory store is provided above this composable in the
    // composition.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: error("The LocalComposeViewModelFactoryStore composition local value was null.")
    // Keyed on the account and property, so the view model is rebuilt when either changes.
    val architectureViewModel = remember(account, property) {
        // The retrieved factory is cast to the concrete factory type; any other registered type
        // would throw ClassCastException here.
        currentCreateViewModel(
            factoryStore.retrieveFactory(FendaDexCardViewModel.FendaDexCardViewModelFactory::class.java)
                as FendaDexCardViewModel.FendaDexCardViewModelFactory,
        )
    }
    // Passes the account- and property-specific key, the store owner and a factory wrapping
    // architectureViewModel to composeViewModel.
    val viewModel = composeViewModel(
        key,
        viewModelStoreOwner,
        rememberViewModelFactory(architectureViewModel, viewModelStoreOwner),
    )
    val viewStateFlow = remember(viewModel) { viewModel.viewState }
    // collectAsState without an initial value requires a StateFlow, so model is the flow's current
    // value and each new emission recomposes this function.
    val model = viewStateFlow.collectAsState().value
    val onAction = viewModel::onAction
    // The effect restarts whenever dispatchOnLaunch changes. Switching it from false to true sends
    // LoadAction again, while a false value sends nothing.
    LaunchedEffect(dispatchOnLaunch) {
        if (dispatchOnLaunch) {
            onAction(LoadAction)
        }
    }

    if (model is FendaDexViewState.ShowButtons) {
        val buttons = (model as FendaDexViewState.ShowButtons).buttons
        // A null or empty list renders no section at all, so the heading never appears without
        // rows beneath it.
        if (!buttons.isNullOrEmpty()) {
            FendaDexMenu(
                modifier = modifier,
                buttons = buttons,
                onLinkClicked = onLinkClicked,
            )
        }
    }
}

@Composable
private fun FendaDexMenu(
    modifier: Modifier = Modifier,
    buttons: List<FendaDexButton>,
    onLinkClicked: (InternalLink, screenName: String) -> Unit,
) {
    // The section title is the service_fee string, and applyAccessibility marks the section as a
    // heading.
    TitledSection(
        text = stringResource(StringRes.service_fee),
        modifier = modifier.semantics { applyAccessibility(this) },
    ) {
        val context = LocalContext.current
        ActionMenu {
            menuItems(buttons, context, onLinkClicked)
        }
    }
}

/**
 * Each button becomes one row in list order, with no trailing slot and a title that names its
 * utility.
 */
private fun ActionMenuScope.menuItems(
    buttons: List<FendaDexButton>,
    context: Context,
    onLinkClicked: (InternalLink, screenName: String) -> Unit,
) {
    buttons.forEach { button ->
        addButtonItem(
            button,
            context,
            hasTrailingContent = false,
            isTitledByUtility = true,
            onLinkClicked,
        )
    }
}

/**
 * Unlike FendaDex, this adds at most one row into an enclosing ActionMenu and lets the caller
 * choose the trailing slot and the title style.
 */
@Composable
fun ActionMenuScope.FendaDexActionRow(
    account: Account,
    property: Property,
    utilityResource: UtilityResource,
    meteredDirections: Set<FlowDirection>,
    dispatchOnLaunch: Boolean,
    hasTrailingImage: Boolean,
    isTitleWithUtilityType: Boolean,
    onLinkClicked: (InternalLink, screenName: String) -> Unit,
) {
    // The key is only the utility resource name, so two rows for the same utility under one store
    // owner use the same key whatever the account or property.
    val key = utilityResource.name
    val createViewModel = { factory: FendaDexCardViewModel.FendaDexCardViewModelFactory ->
        factory.createForDirections(
            account = account,
            property = property,
            utilityResource = utilityResource,
            meteredDirections = meteredDirections
        )
    }
    // Builds the view model once from the factory registered in the composition.
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = currentViewModelStoreOwner()
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: error("The LocalComposeViewModelFactoryStore composition local value was null.")
    // remember has no keys here, so the view model is created on the first composition only. Later
    // account, property or direction values do not rebuild it.
    val architectureViewModel = remember {
        currentCreateViewModel(
            factoryStore.retrieveFactory(FendaDexCardViewModel.FendaDexCardViewModelFactory::class.java)
                as FendaDexCardViewModel.FendaDexCardViewModelFactory,
        )
    }
    val viewModel = composeViewModel(
        key,
        viewModelStoreOwner,
        rememberViewModelFactory(architectureViewModel, viewModelStoreOwner),
    )
    // With no key, the flow read on the first composition is kept for the lifetime of this
    // composable.
    val viewStateFlow = remember { viewModel.viewState }
    val model = viewStateFlow.collectAsState().value
    val onAction = viewModel::onAction
    LaunchedEffect(dispatchOnLaunch) {
        if (dispatchOnLaunch) {
            onAction(LoadAction)
        }
    }
    val context = LocalContext.current
    // Only a ShowButton state with a non-null button adds a row; in every other case nothing is
    // added to the menu.
    if (model is FendaDexViewState.ShowButton) {
        val button = (model as FendaDexViewState.ShowButton).button
        if (button != null) {
            addButtonItem(
                button,
                context,
                hasTrailingImage,
                isTitleWithUtilityType,
                onLinkClicked,
            )
        }
    }
}

/**
 * Builds one row from a title, the ic_service_fee icon drawn with Color.Unspecified so its own
 * colours show, an optional trailing slot and a click action.
 */
private fun ActionMenuScope.addButtonItem(
    button: FendaDexButton,
    context: Context,
    hasTrailingContent: Boolean,
    isTitledByUtility: Boolean,
    onLinkClicked: (InternalLink, screenName: String) -> Unit,
) {
    // On click, the button's link is passed on together with the service_fee string as the screen
    // name; that string is resolved through the Context at click time.
    addStyledRow(
        title = {
            if (isTitledByUtility) {
                // For example, an electricity button gives service_fee_for filled with
                // electricity_long. Any other utility resource gets the gas label.
                stringResource(
                    StringRes.service_fee_for,
                    stringResource(
                        when {
                            button.utilityResource.isElectricity -> StringRes.electricity_long
                            else -> StringRes.gas
                        },
                    ),
                )
            } else {
                // Without utility titling, the fixed service_fee_for_flip string is shown for
                // every utility.
                stringResource(StringRes.service_fee_for_flip)
            }
        },
        leadingIcon = {
            Icon.LocalIcon(
                icon = DrawableRes.ic_service_fee,
                tint = Color.Unspecified,
            )
        },
        trailingIcon = {
            if (hasTrailingContent) {
                TrailingSlot.standard()
            } else {
                // Returning null leaves the trailing position of the row empty.
                null
            }
        },
        action = {
            onLinkClicked(button.link, context.getString(StringRes.service_fee))
        },
    )
}

/**
 * Marking the section node as a heading lets accessibility services move to it by heading.
 */
private fun applyAccessibility(semantics: SemanticsPropertyReceiver) {
    semantics.heading()
}
