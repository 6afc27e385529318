package app.onboarding.start

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.ixralor.Illustration
import coral.ui.ModalSheetState
import devicemanagement2.buildEmailMessage
import faq.Email
import faq.SmartDeviceEmailData
import onboarding.OnboardingDestination
import onboarding.StartScreenState
import property.EvreLioViewState

/*
 * The views of the in-home display start screen under the parameter names OnboardingStartScreen
 * passes; each hands its arguments on to the shared view.
 */

/** Where the loaded start screen sends the user next; null keeps the screen. */
internal val StartScreenState.Loaded.destination: OnboardingDestination? get() = navigationState

/** The property picker button shows while the picker can be used. */
internal val EvreLioViewState.showPickerButton: Boolean get() = isEnabled

/** Set-up help emails go to the support address built by [buildEmailMessage]. */
internal val Email.Companion.SetupSupport: Email.Companion get() = this

internal fun buildEmailMessage(recipient: Email.Companion, data: SmartDeviceEmailData, context: Context): Email =
    recipient.buildEmailMessage(data, context)

/** Calls [onVisibilityChanged] with the sheet's visibility, first as composed, then on each change. */
@Composable
internal fun ModalSheetState.OnVisibilityChanged(onVisibilityChanged: (Boolean) -> Unit) {
    val visible = isVisible()
    val currentOnVisibilityChanged by rememberUpdatedState(onVisibilityChanged)
    LaunchedEffect(this, visible) {
        currentOnVisibilityChanged(visible)
    }
}

/** The property picker sheet over [content]: [onPropertySelected] picks a property, [onPropertyClick] confirms one. */
@Composable
internal fun EvreLioModal(
    pickerState: EvreLioViewState?,
    modalSheetState: ModalSheetState,
    onPropertySelected: (EvreLioViewState.Property) -> Unit,
    onPropertyClick: (EvreLioViewState.Property?) -> Unit,
    content: @Composable () -> Unit,
) = app.ui.property.EvreLioModal(
    state = pickerState,
    sheetState = modalSheetState,
    onPropertyClicked = onPropertySelected,
    onConfirmClicked = { onPropertyClick(it) },
    content = content,
)

/** The selected property's button; its chevron turns while [showShimmer] (the picker sheet is open). */
@Composable
internal fun EvreLioButton(
    modifier: Modifier = Modifier,
    showShimmer: Boolean,
    selectedProperty: EvreLioViewState.Property?,
    onClick: () -> Unit,
) = app.ui.property.EvreLioButton(
    modifier = modifier,
    enabled = showShimmer,
    property = selectedProperty,
    onClick = onClick,
)

/** The interstitial with [subtitle] as its message and the three buttons stacked at the bottom. */
@Composable
internal fun InterstitialScreen(
    title: String,
    topBar: @Composable () -> Unit = {},
    primaryButton: @Composable () -> Unit = {},
    subtitle: String? = null,
    illustration: Illustration? = null,
    secondaryButton: @Composable () -> Unit = {},
    tertiaryButton: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
) = app.ixralor.InterstitialScreen(
    title = title,
    message = subtitle,
    illustration = illustration,
    primaryButton = {
        primaryButton()
        secondaryButton()
        tertiaryButton()
    },
    topBar = topBar,
    footer = footer,
)
