package beldelia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.energy3.InternalLink
import promo.PromoEvent
import promo.TariffPromoState
import theme.AppTheme

/**
 * Component to display a promotional tariff card.
 * @param url The URL passed to [onCardClick] when the card is clicked.
 * @param message The message to display as the card's body.
 * @param action A pending action; an open-link action opens its link and then reports a dismiss event.
 * @param onAction Callback receiving promo events.
 * @param onCardClick Callback triggered when the user clicks the card.
 * @param onOpenLink Callback triggered to open an internal link.
 */
@Composable
fun SylaRaCard(
    modifier: Modifier = Modifier,
    url: String,
    message: String,
    action: TariffPromoState.PromoAction?,
    onAction: (PromoEvent) -> Unit,

    onCardClick: (String) -> Unit,
    onOpenLink: (InternalLink) -> Unit,
) {
    // Keyed on onCardClick and url, so the click lambda is rebuilt only when either of them
    // changes.
    StandardCard(
        modifier = modifier,
        onClick = remember(onCardClick, url) { { onCardClick(url) } },
    ) {
        Row(
            modifier = Modifier
                .padding(
                    vertical = 12.dp,
                    horizontal = 24.dp,
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is decorative, so a null description keeps accessibility services from
            // announcing it.
            Image(
                painter = painterResource(R.drawable.tariff_switch_card_image),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .clip(AppTheme.shapes.small),
            )
            Spacer(
                modifier = Modifier.width(12.dp),
            )
            // weight(1f) gives the text the leftover width. Long messages then wrap, and the arrow
            // stays pinned at the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(
                    text = stringResource(R.string.tariff_switch_card_title),
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.titleSmall,
                )
                Text(
                    text = message,
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.bodySmall,
                )
            }
            Spacer(
                modifier = Modifier.width(8.dp),
            )
            Icon(
                painter = painterResource(R.drawable.tariff_switch_card_arrow),
                contentDescription = null,
                tint = AppTheme.colors.primaryText,
            )
        }
    }

    // This runs in an effect keyed on action, so it runs once per new action rather than on every
    // recomposition.
    LaunchedEffect(action) {
        when (action) {
            is TariffPromoState.PromoAction.OpenLink -> {
                onOpenLink(action.link)
                // Dismiss is reported only after the link has been handed to onOpenLink.
                onAction(PromoEvent.Dismissed)
            }
            // A null action means nothing is pending, so only the card is shown.
            null -> Unit
        }
    }
}
