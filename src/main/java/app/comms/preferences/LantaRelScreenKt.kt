/*
 * Renders a delivery-preferences screen driven by a view model's state flow. LantaRelScreen gets
 * the view model, collects its state and passes that state, with the onAction dispatcher, down to
 * LantaRelContent, which picks a loading, error or loaded layout. User input goes back to the view
 * model as DeliveryPreferenceEvent values sent through onAction; the only UI-held state is
 * DeliveryMethod's local selection. Navigation and toasts are read from the Loaded state as
 * one-shot effects, and each is acknowledged with an event (NavigationComplete,
 * ResponseMessageDisplayed) once it has been carried out.
 */
package app.comms.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.myaccount.LantaRelViewModel
import app.navigation4.ExtendedAppNavigator
import app.settings2.LantaRelBanner
import app.settings2.DeliveryPreferenceEvent
import app.settings2.DeliveryPreferencesState
import app.settings2.NavigationState
import app.settings2.PreferenceState
import app.settings2.PreferenceToggle
import app.settings2.UpdatingState
import coral.theme.CoralTheme
import app.ui.actionrow.ActionItem
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.CalloutCard
import app.ui.actionrow.CoralButton
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.InfoCard
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.ToastMessage
import app.ui.actionrow.radioButton
import app.ui.actionrow.roundedRectangularButton
import app.ui.config.SectionLabel
import comms.preference.ui.PreferenceToggleSlot
import coral.ui.Toast
import coral.ui.backButton
import coral.ui.toolbarWithTitle

@Composable
fun LantaRelScreen(
	navigator: ExtendedAppNavigator,
	lantaRelSlotUi: PreferenceToggleSlot
) {
	val viewModelStoreOwner = navBackStackViewModelStoreOwner()
	// The screen must be composed under a provider of LocalComposeViewModelStore; otherwise
	// composition fails here.
	val viewModelStore = LocalComposeViewModelStore.current
		?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
	// The factory is built from the instance the composition-local store returns for
	// LantaRelViewModel and is scoped to the navigation back-stack owner.
	val factory = viewModelFactory(
		viewModelStore.getViewModel(LantaRelViewModel::class.java),
		viewModelStoreOwner
	)
	// The qualified class name serves as the view model key, paired with the same back-stack owner
	// given to the factory.
	val viewModel = androidArchitectureViewModel<DeliveryPreferenceEvent, DeliveryPreferencesState>(
		LantaRelViewModel::class.qualifiedName,
		viewModelStoreOwner,
		factory
	)

	// Remembering the flow keeps one instance across recompositions, so collectAsState keeps the
	// same collection instead of resubscribing.
	val viewStateFlow = remember { viewModel.viewStateFlow }
	// state is the latest emitted value, and onAction is a bound reference that every child uses
	// to send events.
	val (state, onAction) = Pair(viewStateFlow.collectAsState().value, viewModel::onAction)

	LantaRelContent(
		state = state,
		onAction = onAction,
		slotUi = lantaRelSlotUi,
		onBackClick = navigator::goBack
	)

	val navigationState = state.toSideEffect()
	// The effect is keyed on the navigation side effect, so it restarts only when that value
	// changes, for example from null to ContactDetails, and not on every state emission.
	LaunchedEffect(navigationState) {
		when (state.toSideEffect()) {
			is NavigationState.ContactDetails ->  {
				// The keyboard is hidden before the contact-details screen opens.
				navigator.hideKeyboard()
				navigator.openMyContactDetails()
				// Sent only after both navigator calls, marking the pending navigation as handled.
				onAction(DeliveryPreferenceEvent.NavigationComplete)
			}
			// Null covers non-Loaded states and Loaded states with no pending navigation.
			null -> Unit // nothing to do
		}
	}
}

/**
 * Shows the selectable delivery methods as one radio group inside a card; enabled false greys out
 * the card and the rows.
 */
@Composable
private fun DeliveryMethod(
	methods: List<LantaRelBanner>,
	selected: LantaRelBanner?,
	enabled: Boolean,
	onSelect: (LantaRelBanner) -> Unit,
) {
	// The local copy is keyed on selected. If the view model changes the preferred method, say
	// from Primary to Secondary, it resets to Secondary; while selected stays the same, a local
	// tap persists.
	var selectedMethod by remember(selected) { mutableStateOf(selected) }
	StandardCardSurface(
		modifier = Modifier.fillMaxWidth(),
		enabled = enabled,
	) {
		Column(
			modifier = Modifier.selectableGroup(),
			verticalArrangement = Arrangement.spacedBy(8.dp),
		) {
			Text(
				text = stringResource(LantaRelStrings.DeliveryMethodHeading),
				modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
				color = CoralTheme.colors.textPrimary,
				style = CoralTheme.typography.sectionTitle)
			// One row per method. Selection is checked by equality, so when selected is null or
			// not in the list, no row is checked.
			methods.forEach { method ->
				val isSelected = selectedMethod == method
				radioButton(
					modifier = Modifier
						.fillMaxWidth()
						.selectable(
							selected = isSelected,
							role = Role.RadioButton,
						) {
							// Updating the local value first makes the radio reflect the tap
							// before the view model's state comes back.
							selectedMethod = method
							onSelect(method)
						},
					selected = method == selectedMethod,
					title = method.title(),
					enabled = enabled,
					summary = method.summary(),
				)
			}
		}
	}
}

/**
 * The when is exhaustive over the two LantaRelBanner subtypes, so adding a subtype needs a branch
 * here and in summary.
 */
@Composable
private fun LantaRelBanner.title(): String = when (this) {
	is LantaRelBanner.Primary -> stringResource(LantaRelStrings.DeliveryTitlePrimary)
	is LantaRelBanner.Secondary -> stringResource(LantaRelStrings.DeliveryTitleSecondary)
}

/**
 * Each summary string is formatted with the contact value the subtype carries.
 */
@Composable
private fun LantaRelBanner.summary(): String = when (this) {
	is LantaRelBanner.Primary -> stringResource(LantaRelStrings.DeliverySummaryPrimary, primaryContact)
	is LantaRelBanner.Secondary -> stringResource(LantaRelStrings.DeliverySummarySecondary, secondaryContact)
}

/**
 * Lays out the loaded form. The inner column's weight(1f) takes the remaining height and scrolls,
 * which keeps the save button fixed below it.
 */
@Composable
private fun LoadedContent(
	loaded: DeliveryPreferencesState.Loaded,
	onAction: (DeliveryPreferenceEvent) -> Unit,
	slotUi: PreferenceToggleSlot
) = Column(modifier = Modifier
	.fillMaxSize()
	.padding(CoralTheme.dimens.spacing)) {
		Column(
			verticalArrangement = Arrangement.spacedBy(16.dp),
			modifier = Modifier
			.weight(1f)
			.verticalScroll(rememberScrollState())
		) {
			Text(
				text = stringResource(LantaRelStrings.ScreenHeading),
				color = CoralTheme.colors.textPrimary,
				style = CoralTheme.typography.pageTitle)
			DeliveryMethod(
				methods = loaded.availableDeliveryMethods,
				selected = loaded.preferredDeliveryMethod,
				// Make the methods appear unclickable while saving in progress
				enabled = loaded.updatingState != UpdatingState.InProgress
			) { updatedDeliveryMethod ->
				onAction(
					DeliveryPreferenceEvent.DeliveryMethodUpdated(
						updatedDeliveryMethod
					)
				)
			}
			// Each section becomes either a card of toggles or a callout that asks for missing
			// contact details.
			loaded.preferences.forEach { section ->
				when (section) {
					is PreferenceState.Standard -> {
						StandardCardSurface(modifier = Modifier.fillMaxWidth()) {
							Column {
								// CardTitle draws a header only for ClientSpecificSection labels.
								CardTitle(
									section.label
								)

								section.toggles.forEach { toggle ->
									ToggleItem(
										toggle = toggle,
										slotUi = slotUi,
										onAction = onAction
									)
								}
							}
						}
					}
					is PreferenceState.MobileNumberRequired -> {
						// The callout's single button sends RequiredDetailsButtonClicked.
						MissingContactDetailsCard(
							title = stringResource(LantaRelStrings.MissingDetailsTitle),
							message = stringResource(LantaRelStrings.MissingDetailsMessage),
							onClick = {
								onAction(DeliveryPreferenceEvent.RequiredDetailsButtonClicked)
							}
						)
					}
				}
			}
		}

		// The button reads both flags from the loaded state: isSubmitButtonEnabled gates taps, and
		// InProgress shows the loading indicator.
		roundedRectangularButton(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = CoralTheme.dimens.spacing),
			text = stringResource(LantaRelStrings.SaveButtonText),
			enabled = loaded.isSubmitButtonEnabled,
			loading = loaded.updatingState == UpdatingState.InProgress,
			size = ButtonSize.Large,
			onClick = {
				onAction(DeliveryPreferenceEvent.SubmitButtonClicked)
			}
		)
	}

@Composable
private fun ToggleItem(
	toggle: PreferenceToggle,
	slotUi: PreferenceToggleSlot,
	onAction: (DeliveryPreferenceEvent) -> Unit
) {
	// slotUi draws the toggle. Its callback turns the new on/off value into a PreferenceToggled
	// event keyed by toggle.key.
	slotUi.renderPreferenceToggle(preference = toggle) { isOn ->
		onAction(
			DeliveryPreferenceEvent.PreferenceToggled(
				key = toggle.key,
				toggled = isOn
			)
		)
	}
}

@Composable
private fun MissingContactDetailsCard(
	title: String,
	message: String,
	onClick: () -> Unit
) {

	CalloutCard(
		modifier = Modifier.fillMaxWidth(),
		style = InfoCard(showIcon = true),
		title = title,
		body = message,
		actions = listOf(
			ActionItem.Button(
				text = stringResource(LantaRelStrings.RequiredDetailsButtonText),
				onClick = onClick
			)
		)
	)
}

/**
 * Only a Loaded state can carry navigation. Loading and error states map to null, so the screen's
 * effect does nothing for them.
 */
fun DeliveryPreferencesState.toSideEffect(): NavigationState? {
	return when (this) {
		is DeliveryPreferencesState.Loaded -> navigationState
		else -> null
	}
}

@Composable
private fun CardTitle(
	label: SectionLabel
) {
	// Any other label renders nothing, so those cards start directly with their toggles.
	if (label == SectionLabel.ClientSpecificSection) {
		Column(
			verticalArrangement = Arrangement.spacedBy(8.dp),
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.padding(top = 16.dp)
		) {
			Text(
				text = stringResource(LantaRelStrings.SectionTitle),
				style = CoralTheme.typography.sectionTitle,
				color = CoralTheme.colors.textPrimary
			)
			Text(
				text = stringResource(LantaRelStrings.SectionSubtitle),
				style = CoralTheme.typography.bodyText,
				color = CoralTheme.colors.textPrimary
			)
		}
	}
}

@Composable
private fun LantaRelContent(
	state: DeliveryPreferencesState,
	onAction: (DeliveryPreferenceEvent) -> Unit,
	slotUi: PreferenceToggleSlot,
	onBackClick: () -> Unit
) {
	Scaffold(
		modifier = Modifier.fillMaxSize(),
		topBar = {
			toolbarWithTitle(
				actions = { backButton(onClick = onBackClick) },
			)
		}
	) { padding ->
		Box(
			contentAlignment = Alignment.TopStart,
			modifier = Modifier
				.background(CoralTheme.colors.background)
				.padding(padding)
				.fillMaxSize()
		) {
			// Render content based on state
			when (state) {
				// Loading is matched by equality as a single object; the other two branches are
				// type checks.
				DeliveryPreferencesState.Loading -> {
					LoadingIndicator(
						modifier = Modifier.fillMaxSize()
					)
				}

				is DeliveryPreferencesState.LoadingError -> {
					GenericErrorCard(
						modifier = Modifier.align(Alignment.Center),
						title = stringResource(LantaRelStrings.LoadErrorTitle),
						description = stringResource(LantaRelStrings.LoadErrorMessage),
						button = CoralButton(
							text = stringResource(LantaRelStrings.RetryButtonText)
						) {
							// Retry sends Refresh, which is the only way out of the error layout
							// shown here.
							onAction(DeliveryPreferenceEvent.Refresh)
						}
					)
				}

				is DeliveryPreferencesState.Loaded -> {
					LoadedContent(
						loaded = state,
						onAction = onAction,
						slotUi = slotUi
					)
					// The toast handler is composed only in the Loaded branch, because
					// updatingState exists only there.
					ToastHandler(
						updatingState = state.updatingState,
						onDisplayed = {
							onAction(DeliveryPreferenceEvent.ResponseMessageDisplayed)
						}
					)
				}
			}
		}
	}
}

@Composable
private fun ToastHandler(
	updatingState: UpdatingState,
	onDisplayed: () -> Unit
) {
	// Failure and Success each produce a toast; every other updating state passes null.
	// onToastShown is forwarded so the caller can send ResponseMessageDisplayed.
	Toast(
		toast = when (updatingState) {
			is UpdatingState.Failure -> ToastMessage.error(
				message = stringResource(LantaRelStrings.ErrorToastMessage),
			)

			UpdatingState.Success -> ToastMessage.success(
				message = stringResource(LantaRelStrings.SuccessToastMessage),
			)

			else -> null
		},
		onToastShown = onDisplayed
	)
}
