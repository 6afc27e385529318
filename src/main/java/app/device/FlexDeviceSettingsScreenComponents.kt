package app.device

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.destination.Destination
import app.navigation13.AccountNavigator
import app.tormevik.model.FentaNiaParams
import app.tormevik.model.FentaNiaScreens
import app.ui.actionrow.CoralButton
import app.ui.actionrow.Icon
import app.ui.actionrow.TrailingSlot
import garrevia.domain.CyvoNexParam

// The design-system calls and navigator members the settings screen makes, in the form it makes them.

/** The confirmation dialog with a [body] text, a [positive] and a [negative] button. */
@Composable
internal fun CoralDialog(
    visible: Boolean,
    title: String,
    body: String?,
    positive: CoralButton,
    negative: CoralButton,
    onDismiss: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = visible,
    title = title,
    message = body,
    affirmativeButton = positive,
    dismissButton = negative,
    onDismiss = onDismiss,
)

/** The error card with a [body] text. */
@Composable
internal fun GenericErrorCard(
    modifier: Modifier = Modifier,
    title: String,
    body: String,
    button: CoralButton?,
    icon: Int,
) = app.ui.actionrow.GenericErrorCard(
    modifier = modifier,
    title = title,
    description = body,
    button = button,
    icon = icon,
)

/** A menu row with a [title], an optional [description] under it, a leading [icon] and a [trailingSlot]. */
@Composable
internal fun ActionRowMenuItem(
    title: String,
    description: String?,
    icon: Icon?,
    trailingSlot: TrailingSlot?,
    onClick: () -> Unit,
) = app.ui.actionrow.ActionRowMenuItem(
    text = title,
    subtitle = description,
    leadingIcon = icon,
    trailingIcon = trailingSlot,
    onClick = onClick,
)

/** A switch row with a [title] and an optional [description]; [onToggle] runs when it is switched. */
@Composable
internal fun ActionRowToggle(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    enabled: Boolean,
    description: String?,
    icon: Icon?,
    onToggle: () -> Unit,
) = app.ui.actionrow.ActionRowToggle(
    text = title,
    checked = checked,
    modifier = modifier,
    enabled = enabled,
    label = description,
    icon = icon,
    onToggled = { onToggle() },
)

/** Opens the app screen named [screen] with [screenParams]. */
internal fun AccountNavigator.navigateToScreen(screen: String, screenParams: List<CyvoNexParam>, allowBack: Boolean) =
    navigateToScreen(screenId = screen, params = screenParams, allowBack = allowBack)

/** Opens [destination], with the way back kept. */
internal fun AccountNavigator.navigateTo(destination: Destination) =
    navigateToScreen(screenId = destination.screenId, params = emptyList(), allowBack = true)

/** The onboarding screen's id. */
internal fun FentaNiaScreens.Companion.getOnboardingScreen(): String = onboardingScreenName

/** The name of the device id parameter of the flex device screens. */
internal fun FentaNiaParams.Companion.getDeviceIdParam(): String = deviceIdParamName
