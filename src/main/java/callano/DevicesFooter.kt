/*
 * Renders the footer of a devices screen from a loaded view state: one full-width pill per footer
 * button, then an optional static promo card, stacked with 16dp spacing. Taps are not handled
 * here. A button tap passes its Button to a caller lambda, and a promo tap passes the card's CTA
 * Uri. The promo card is dropped whenever the state's telnoNixFeatureFlagEnabled is set, and the
 * footer renders nothing when there are no buttons and no card. A separate composable maps a
 * nullable DevicesFooterViewModel navigation event to one of four callbacks, then reports it
 * through onNavigationHandled.
 */
package callano

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coral.theme.CoralTheme
import callano.viewmodel.DevicesFooterViewModel
import callano.viewmodel.DevicesFooterViewModel.Button
import callano.viewmodel.DevicesFooterViewModel.State
import callano.viewmodel.DevicesFooterViewModel.StaticPromoCard
import app.ixralor.StandardCard
import app.energy3.InternalLink
import app.link.Uri
import app.resources.R
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.PillButton

/**
 * Public entry point that forwards every argument unchanged to the private loaded renderer.
 */
@Composable
fun DevicesFooter(
    viewState: State.Loaded,
    modifier: Modifier = Modifier,
    onFooterButtonTapped: (Button) -> Unit,
    onPromoCardCtaTapped: (Uri) -> Unit,
) = DevicesFooterLoaded(
    viewState = viewState,
    modifier = modifier,
    onFooterButtonTapped = onFooterButtonTapped,
    onPromoCardCtaTapped = onPromoCardCtaTapped,
)


@Composable
private fun DevicesFooterLoaded(
    viewState: State.Loaded,
    modifier: Modifier = Modifier,
    onFooterButtonTapped: (Button) -> Unit,
    onPromoCardCtaTapped: (Uri) -> Unit,
) {
    // The card is resolved once so the early exit and the later render use the same result.
    val staticPromoCard = getStaticPromoCardResponse(viewState)
    // Returning before the Column matters because an empty Column would still take 32dp of height
    // from its vertical padding.
    if (viewState.buttons.isEmpty() && staticPromoCard == null) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Buttons render in list order, all above the promo card.
        viewState.buttons.forEach { button ->
            FooterButton(
                button = button,
                onFooterButtonClick = onFooterButtonTapped,
            )
        }

        if (staticPromoCard != null) {
            FooterStaticPromoCard(
                staticPromoCard = staticPromoCard,
                onPromoCardCtaTapped = onPromoCardCtaTapped
            )
        }
    }
}

/**
 * An enabled flag hides the card even when the state holds one. When the flag is off, the state's
 * card, possibly null, passes through, so both cases meet at the caller's null check.
 */
private fun getStaticPromoCardResponse(viewState: State.Loaded) =
    if (viewState.telnoNixFeatureFlagEnabled) {
        null
    } else {
        viewState.staticPromoCard
    }

@Composable
private fun FooterButton(
    button: Button,
    onFooterButtonClick: (Button) -> Unit,
) {
    // An AddDevice button becomes a large primary pill with the add-device label and icon, and the
    // same Button instance is handed back on tap.
    when (button) {
        is Button.AddDevice -> PillButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.add_device),
            style = ButtonStyle2.Primary,
            size = ButtonSize.Large,
            leadingIcon = R.drawable.add_device_icon,
            onClick = { onFooterButtonClick.invoke(button) },
        )
    }
}

@Composable
private fun FooterStaticPromoCard(
    modifier: Modifier = Modifier,
    staticPromoCard: StaticPromoCard,
    onPromoCardCtaTapped: (Uri) -> Unit
) {
    // The promo image is only shown while the font scale is below 2
    val configuration = LocalConfiguration.current
    // At a fontScale of 1.3 this is true, so the image shows with a Column weight of 1.25. At 2.0
    // it is false, so there is no image and the Column fills the row with a 16dp start padding.
    val shouldUseLargeFont = configuration.fontScale < 2.0f

    // Coil loads imageUrl asynchronously, and the painter is remembered at this call site across
    // recompositions.
    val imagePainter = rememberAsyncImagePainter(model = staticPromoCard.imageUrl)

    // Both the card and its CTA pill send ctaUrl, so either tap leads to the same destination.
    // IntrinsicSize.Min gives the fillMaxHeight children a height to match.
    StandardCard(
        modifier = modifier.height(IntrinsicSize.Min),
        onClick = { onPromoCardCtaTapped(staticPromoCard.ctaUrl) },
        containerColor = CoralTheme.colors.cardBackground,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first so the Row paints over it. It is scaled to the card's height and
            // anchored top-end, and a null contentDescription keeps it out of accessibility.
            Image(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.promo_card_background),
                contentDescription = null,
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.FillHeight,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weights 1 and 1.25, the row splits about 44% image and 56% text, since
                // 1/2.25 ≈ 0.44.
                if (shouldUseLargeFont) {
                    Image(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .padding(start = 16.dp, top = 16.dp),
                        painter = imagePainter,
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                    )
                }
                // With the image shown, its own 16dp start padding and the Row's 8dp gap sit
                // before the text, so the Column needs no start padding.
                Column(
                    modifier = Modifier
                        .weight(if (shouldUseLargeFont) 1.25f else 1f)
                        .padding(
                            start = if (shouldUseLargeFont) 0.dp else 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = staticPromoCard.title,
                        style = CoralTheme.typography.title,
                        color = CoralTheme.colors.textPrimary,
                        textAlign = TextAlign.Left,
                    )

                    Text(
                        text = staticPromoCard.body,
                        style = CoralTheme.typography.body,
                        color = CoralTheme.colors.textPrimary,
                        textAlign = TextAlign.Left,
                    )

                    // This mini pill repeats the card's click action rather than adding a separate
                    // one.
                    PillButton(
                        text = staticPromoCard.ctaTitle,
                        style = ButtonStyle2.Primary,
                        size = ButtonSize.Mini,
                        onClick = { onPromoCardCtaTapped(staticPromoCard.ctaUrl) },
                    )
                }
            }
        }
    }
}

/**
 * Runs within composition. Each non-null event calls its matching callback with the event's fields
 * first, then onNavigationHandled.
 */
@Composable
fun handleDeviceFooterNavigation(
    event: DevicesFooterViewModel.NavigationState?,
    onShowAddDevice: (String, String) -> Unit,
    onShowDevicesEnableNotificationsPrompt: (String, String) -> Unit,
    onShowIneligibleToAddDevice: (String) -> Unit,
    onOpenLink: (InternalLink) -> Unit,
    onNavigationHandled: () -> Unit,
) {
    when (event) {
        is DevicesFooterViewModel.NavigationState.ShowAddDevice -> {
            onShowAddDevice(event.selectedAccountNumber, event.selectedProperty)
            onNavigationHandled()
        }

        is DevicesFooterViewModel.NavigationState.ShowDevicesEnableNotificationsPrompt -> {
            onShowDevicesEnableNotificationsPrompt(event.selectedAccountNumber, event.selectedProperty)
            onNavigationHandled()
        }

        is DevicesFooterViewModel.NavigationState.ShowIneligibleToAddDevice -> {
            // Only the account number is forwarded here. The ineligible case takes no property.
            onShowIneligibleToAddDevice(event.selectedAccountNumber)
            onNavigationHandled()
        }

        is DevicesFooterViewModel.NavigationState.OnOpenLink -> {
            onOpenLink(event.link)
            onNavigationHandled()
        }

        // A null event means nothing is pending, so no callback runs, not even
        // onNavigationHandled.
        null -> { }
    }
}
