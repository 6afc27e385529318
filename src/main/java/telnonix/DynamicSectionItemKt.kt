/*
 * Renders a server-described section of cards. DynamicSection draws a heading, or a blank gap when
 * there is no title, and then hands the list to DynamicCardsView, which stacks one DynamicCardView
 * per card. DynamicCardView branches on the card's subtype and translates its fields, enums and
 * optional CTA into the matching UI-library card. Two callbacks pass down unchanged through all
 * three levels: onCardViewed gets the card's name when the card is shown, and onCardClicked gets
 * the card's CTA, but only when that CTA has a non-null action.
 */
package telnonix

import app.ui.actionrow.ActionItem2 as ActionItem
import app.ui.actionrow.AlertIcon
import app.ui.actionrow.AlertLevel
import app.ui.actionrow.ButtonOrLink
import app.ui.actionrow.ButtonStyle2 as ButtonStyle
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.CardSize
import app.ui.actionrow.CampaignCard
import app.ui.actionrow.ButtonStyle as CampaignCardStyle
import app.ui.actionrow.CalloutCard
import app.ui.actionrow.ActionItem as CalloutCardAction
import app.ui.actionrow.BackgroundImageCampaignCard
import app.ui.actionrow.ImageSource
import app.ui.actionrow.ImageSpec
import app.ui.actionrow.NoticeCard
import app.ui.actionrow.Orientation
import app.ui.actionrow.Side
import app.ui.actionrow.alertCard
import app.ui.actionrow.NewsCard as newsCard
import app.ui.actionrow.BackgroundImageNewsCard as backgroundImageNewsCard
import coral.theme.CoralTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Shows one card and reports its impressions and CTA clicks. Each branch keeps the same rule: a
 * CTA whose action is null is still displayed, but clicking it never reaches onCardClicked.
 */
@Composable
fun DynamicCardView(
    card: DynamicCard,
    onCardClicked: (CtaType) -> Unit,
    onCardViewed: (String) -> Unit,
) {
    // Keyed on the card, so the view is reported when the card first composes and again only when
    // a different (non-equal) card is passed in. Ordinary recompositions with the same card do not
    // report it again, and cards without a cardName are never reported.
    LaunchedEffect(card) {
        card.cardName?.let { onCardViewed(it) }
    }
    when (card) {
        is DynamicAlertCard -> {
            // The CTA subtype picks the look: primary and secondary become styled buttons, a link
            // becomes a link, and a null CTA (or any other subtype) gets no action. onClick stays
            // null unless the CTA exists and has an action. The lambda reads card.cta again at
            // click time and casts it to non-null, which the null check above allows.
            alertCard(
                title = card.title,
                description = card.body,
                modifier = Modifier.fillMaxWidth(),
                alertLevel = when (card.alertType) {
                    DynamicAlertCard.AlertType.Warning -> AlertLevel.Warning
                    DynamicAlertCard.AlertType.Info -> AlertLevel.Info
                    // A Message alert uses the library's Default level, since there is no level of
                    // that name.
                    DynamicAlertCard.AlertType.Message -> AlertLevel.Default
                },
                alertIcon = card.icon?.let { AlertIcon.Remote(it) },
                action = when (val cta = card.cta) {
                    is CtaType.PrimaryButtonType -> ButtonOrLink.Button(
                        style = ButtonStyle.Primary,
                        variant = mapButtonVariant(cta.buttonVariant),
                        text = cta.text,
                    )
                    is CtaType.SecondaryButtonType -> ButtonOrLink.Button(
                        style = ButtonStyle.Secondary,
                        variant = mapButtonVariant(cta.buttonVariant),
                        text = cta.text,
                    )
                    is CtaType.LinkType -> ButtonOrLink.Link(
                        text = cta.text,
                    )
                    else -> null
                },
                onClick = if (card.cta?.action == null) null else {
                    { onCardClicked(card.cta as CtaType) }
                },
            )
        }

        is DynamicWhisperCard -> {
            // Callout cards use a list of actions rather than a single one. A card without a CTA
            // gets an empty list. Each action always has a click handler, but the handler checks
            // cta.action when clicked and does nothing if it is null.
            CalloutCard(
                modifier = Modifier.fillMaxWidth(),
                style = NoticeCard(showIcon = true),
                title = card.title,
                body = card.body,
                actions = when (val cta = card.cta) {
                    is CtaType.PrimaryButtonType -> listOf(
                        CalloutCardAction.Button(
                            text = cta.text,
                            style = ButtonStyle.Primary,
                            onClick = { cta.action?.let { onCardClicked(cta) } }
                        )
                    )
                    is CtaType.SecondaryButtonType -> listOf(
                        CalloutCardAction.Button(
                            text = cta.text,
                            style = ButtonStyle.Secondary,
                            onClick = { cta.action?.let { onCardClicked(cta) } }
                        )
                    )
                    is CtaType.LinkType -> listOf(
                        CalloutCardAction.Link(
                            text = cta.text,
                            onClick = { cta.action?.let { onCardClicked(cta) } }
                        )
                    )
                    else -> emptyList()
                },
            )
        }

        is DynamicCampaignCard -> {
            // Unlike the other branches, onActionClick is always a lambda. The check for a CTA and
            // its action happens inside it, when the click occurs.
            CampaignCard(
                title = card.title,
                subtitle = card.body,
                modifier = Modifier.fillMaxWidth(),
                buttonStyle = when (card.type) {
                    // The Base card type maps to the Default style. The other types map one-to-one
                    // by name.
                    DynamicCampaignCard.CardType.Base -> CampaignCardStyle.Default
                    DynamicCampaignCard.CardType.Primary -> CampaignCardStyle.Primary
                    DynamicCampaignCard.CardType.Secondary30 -> CampaignCardStyle.Secondary30
                    DynamicCampaignCard.CardType.Secondary -> CampaignCardStyle.Secondary
                    DynamicCampaignCard.CardType.Outlined -> CampaignCardStyle.Outlined
                },
                image = card.image?.let { img ->
                    val contentDescription = if (img.isAccessibilityHidden) null else img.accessibilityLabel
                    // The content description is null when the image is marked hidden for
                    // accessibility, so it is not announced. Animation images pass mediaUrl as the
                    // Lottie resource and carry no description at all.
                    when (img) {
                        is DynamicCampaignCard.CardImage.StaticImage -> ImageSpec.ResourceImage.Async(
                            url = img.mediaUrl,
                            contentDescription = contentDescription
                        )

                        is DynamicCampaignCard.CardImage.AnimationImage -> ImageSpec.LottieAsset(
                            lottieRes = img.mediaUrl
                        )
                    }
                },
                side = when (card.imageAlignment) {
                    // This choice sets which side of the card the image sits on.
                    DynamicCampaignCard.ImageAlignment.Left -> Side.Left
                    DynamicCampaignCard.ImageAlignment.Right -> Side.Right
                },
                actionItem = when (val cta = card.cta) {
                    is CtaType.PrimaryButtonType -> ActionItem.Button(
                        text = cta.text,
                        style = ButtonStyle.Primary,
                        variant = mapButtonVariant(cta.buttonVariant),
                    )
                    is CtaType.SecondaryButtonType -> ActionItem.Button(
                        text = cta.text,
                        style = ButtonStyle.Secondary,
                        variant = mapButtonVariant(cta.buttonVariant),
                    )
                    is CtaType.LinkType -> ActionItem.Link(
                        text = cta.text,
                    )
                    else -> null
                },
                onActionClick = { card.cta?.let { if (it.action != null) onCardClicked(it) } },
            )
        }

        is DynamicBackgroundCampaignCard -> {
            // The background image is required here and is always loaded from the card's image
            // URL. Its type picks the orientation, not a colour style.
            BackgroundImageCampaignCard(
                title = card.title,
                subtitle = card.body,
                image = ImageSpec.ResourceImage.Async(url = card.image),
                cardStyle = when (card.type) {
                    DynamicBackgroundCampaignCard.ImageOrientation.Vertical -> Orientation.Vertical
                    DynamicBackgroundCampaignCard.ImageOrientation.Horizontal -> Orientation.Horizontal
                },
                modifier = Modifier.fillMaxWidth(),
                actionItem = when (val cta = card.cta) {
                    is CtaType.PrimaryButtonType -> ActionItem.Button(
                        text = cta.text,
                        style = ButtonStyle.Primary,
                        variant = mapButtonVariant(cta.buttonVariant),
                    )

                    is CtaType.SecondaryButtonType -> ActionItem.Button(
                        text = cta.text,
                        style = ButtonStyle.Secondary,
                        variant = mapButtonVariant(cta.buttonVariant),
                    )

                    is CtaType.LinkType -> ActionItem.Link(
                        text = cta.text,
                    )

                    else -> null
                },
                onActionClick = if (card.cta?.action == null) null else {
                    { onCardClicked(card.cta as CtaType) }
                },
            )
        }

        is DynamicNewsCard -> {
            // News cards show no CTA label. The whole card becomes clickable only when the CTA has
            // an action.
            newsCard(
                title = card.title,
                body = card.body,
                image = ImageSource.AsyncImageAsset(card.image),
                modifier = Modifier.fillMaxWidth(),
                cardSize = when (card.type) {
                    DynamicNewsCard.DynamicNewsCardType.Compact -> CardSize.Compact
                    DynamicNewsCard.DynamicNewsCardType.Large -> CardSize.Large
                },
                onClick = if (card.cta?.action == null) null else {
                    { onCardClicked(card.cta as CtaType) }
                },
            )
            // The separator is drawn below the news card, in the same slot of the parent column.
            if (card.hasSeparator) {
                // Separator covers one third of the width, the rest stays empty
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The 16dp gap is taken from the row width first, and the rest is split 1:2 by
                    // weight. For example, a 316dp row leaves 300dp, giving a 100dp divider and a
                    // 200dp spacer.
                    HorizontalDivider(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        thickness = 2.dp,
                        color = CoralTheme.colors.divider
                    )
                    Spacer(modifier = Modifier.weight(2f))
                }
            }
        }

        is DynamicBackgroundImageNewsCard -> {
            // Only the CTA's text is used, shown as the subtitle. Its button or link type and its
            // variant are ignored, and a missing CTA leaves the subtitle null.
            backgroundImageNewsCard(
                topic = card.topic,
                title = card.title,
                modifier = Modifier.fillMaxWidth(),
                image = ImageSource.AsyncImageAsset(card.image),
                subtitle = when (val cta = card.cta) {
                    is CtaType.PrimaryButtonType -> cta.text
                    is CtaType.SecondaryButtonType -> cta.text
                    is CtaType.LinkType -> cta.text
                    else -> null
                },
                onClick = if (card.cta?.action == null) null else {
                    { onCardClicked(card.cta as CtaType) }
                }
            )
        }
    }
}

/**
 * Converts the CTA's button variant into the library's own enum: Filled to Filled and Outlined to
 * Outlined.
 */
@Composable
private fun mapButtonVariant(buttonVariant: CtaType.ButtonVariant): ButtonVariant =
    when (buttonVariant) {
        CtaType.ButtonVariant.Filled -> ButtonVariant.Filled
        CtaType.ButtonVariant.Outlined -> ButtonVariant.Outlined
    }

/**
 * Every card in the section is composed at once, in list order, with 12dp between cards. An empty
 * list gives an empty column.
 */
@Composable
fun DynamicCardsView(
    dynamicSection: DynamicSection,
    onCardClicked: (CtaType) -> Unit,
    onCardViewed: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        dynamicSection.cards.forEach { card ->
            DynamicCardView(card, onCardClicked, onCardViewed)
        }
    }
}

/**
 * Both callbacks default to doing nothing, so a caller can show a section without tracking clicks
 * or views.
 */
@Composable
fun DynamicSection(
    dynamicSection: DynamicSection,
    modifier: Modifier = Modifier,
    style: TextStyle = CoralTheme.typography.headline,
    color: Color = CoralTheme.colors.textPrimary,
    onCardClicked: (CtaType) -> Unit = {},
    onCardViewed: (String) -> Unit = { _ -> },
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
    ) {
        // A null or empty title is replaced by a 20dp spacer, so the cards still start lower than
        // the section's top edge. The column's 8dp spacing still applies after either the spacer
        // or the title.
        if (dynamicSection.title.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))
        } else {
            // The 16dp top padding is added inside the title's slot, on top of any spacing from
            // the parent.
            Text(
                text = dynamicSection.title,
                style = style,
                color = color,
                modifier = Modifier.padding(top = 16.dp)
            )
        }

        // The same callbacks are passed on, so click and view events from every card reach the
        // caller of DynamicSection.
        DynamicCardsView(dynamicSection, onCardClicked, onCardViewed)

    }
}
