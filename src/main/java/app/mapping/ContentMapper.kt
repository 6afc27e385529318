/*
 * Turns the dashboard JSON string carried by a query result into UI section models. decodeSections
 * decodes the string with the caller's Json instance into a TelnoNix value, then maps each section
 * component. Unknown sections are dropped; within a known section, each card component goes
 * through a mapper for its type, and unhandled card kinds are dropped. Card, CTA and media mappers
 * turn string codes into enums with fallback values and fill every missing id from generateId, so
 * those ids differ on each decode.
 */
package app.mapping

import app.account.models.GetTelnoNixQuery
import app.screen.mapper.ScreenMapper
import telnonix.CtaType
import telnonix.CtaType.ButtonVariant
import telnonix.DynamicAlertCard
import telnonix.DynamicAlertCard.AlertType
import telnonix.DynamicBackgroundCampaignCard
import telnonix.DynamicBackgroundCampaignCard.ImageOrientation
import telnonix.DynamicBackgroundImageNewsCard
import telnonix.DynamicCampaignCard
import telnonix.DynamicCampaignCard.CardImage
import telnonix.DynamicCampaignCard.CardType
import telnonix.DynamicCampaignCard.ImageAlignment
import telnonix.DynamicCard
import telnonix.DynamicCardAnimationComponent
import telnonix.DynamicCardComponent
import telnonix.DynamicCardImageComponent
import telnonix.DynamicCardMediaComponent
import telnonix.DynamicCta
import telnonix.TelnoNix
import telnonix.DynamicNewsCard
import telnonix.DynamicNewsCard.DynamicNewsCardType
import telnonix.DynamicSection
import telnonix.DynamicSectionTypeComponent
import telnonix.DynamicWhisperCard
import kotlinx.serialization.json.Json
import java.util.UUID

/**
 * Each call yields a new random id with a dd- prefix. Because it fills every missing id, such ids
 * are not stable: two mappings of the same JSON give different ids.
 */
private fun generateId(): String =
    "dd-${UUID.randomUUID()}"

/**
 * Top-level entry point: decode the dashboard blob of [GetTelnoNixQuery.DashboardScreen.onDashboard] + map to UI.
 */
fun GetTelnoNixQuery.DashboardScreen.decodeSections(
    json: Json,
): List<DynamicSection> {
    // A malformed or schema-mismatched string makes kotlinx.serialization throw here. Nothing in
    // this function catches it, so the caller receives the exception.
    val dashboard = json.decodeFromString(
        TelnoNix.serializer(),
        onDashboard.serialisedDashboardItems,
    )
    return dashboard.toSections()
}

// ─── Internal mapper ───────────────────────────────────────────────────────────

private fun TelnoNix.toSections(): List<DynamicSection> =
    items.mapNotNull { it.toSectionOrNull() }

/**
 * Returning null for UnknownComponent lets toSections skip it through mapNotNull instead of
 * failing the whole dashboard.
 */
private fun DynamicSectionTypeComponent.toSectionOrNull(): DynamicSection? = when (this) {
    is DynamicSectionTypeComponent.DynamicSectionComponent -> this.toSection()
    DynamicSectionTypeComponent.UnknownComponent -> null
}

private fun DynamicSectionTypeComponent.DynamicSectionComponent.toSection(): DynamicSection {
    // A compact news card shows a separator when the card right after it is also a compact news card.
    val mappedCards = buildList {
        // withIndex supplies the position needed to peek at the following card for the separator
        // rule.
        for ((i, c) in cards.withIndex()) {
            val card: DynamicCard? = when (c) {
                is DynamicCardComponent.DynamicAlertCardComponent -> c.toNotice()
                is DynamicCardComponent.DynamicWhisperCardComponent -> c.toTextBlock()
                is DynamicCardComponent.DynamicOutlinedCampaignCardComponent -> c.toOutlinedButton()
                is DynamicCardComponent.DynamicFilledCampaignCardComponent -> c.toButton()
                is DynamicCardComponent.DynamicBackgroundCampaignCardComponent -> c.toDrawer()
                is DynamicCardComponent.DynamicCompactNewsCardComponent -> {
                    // getOrNull returns null past the end, so the last card never gets a
                    // separator. For cards [compact, compact, large], the two compact cards get
                    // true and false.
                    val showSeparator = cards.getOrNull(i + 1) is DynamicCardComponent.DynamicCompactNewsCardComponent
                    c.toDivider(showSeparator)
                }
                is DynamicCardComponent.DynamicLargeNewsCardComponent -> c.toLargeDivider()
                is DynamicCardComponent.DynamicBackgroundImageNewsCardComponent -> c.toTile()
                else -> null
            }
            // Only non-null results are added, so cards that reach the else branch vanish while
            // the rest keep their order.
            card?.let(::add)
        }
    }
    // A section without an id gets a generated one; the title is passed through unchanged.
    return DynamicSection(id = id ?: generateId(), title = title, cards = mappedCards)
}

/**
 * alertType is matched case-sensitively. "info" and "warning" map to their enums, and any other
 * value falls back to Message.
 */
private fun DynamicCardComponent.DynamicAlertCardComponent.toNotice(): DynamicAlertCard {
    val alertIdentifier = id ?: generateId()
    return DynamicAlertCard(
        id = alertIdentifier,
        cardName = cardName,
        title = title,
        body = body,
        icon = iconUrl,
        alertType = when (this.alertType) {
            "info" -> AlertType.Info
            "warning" -> AlertType.Warning
            else -> AlertType.Message
        },
        cta = cta?.toIllustration(),
    )
}

private fun DynamicCardComponent.DynamicWhisperCardComponent.toTextBlock(): DynamicWhisperCard {
    val blockIdentifier = id ?: generateId()
    return DynamicWhisperCard(
        id = blockIdentifier,
        cardName = cardName,
        title = title,
        body = body,
        cta = cta?.toIllustration(),
    )
}

/**
 * image is converted by toAction, but alignment is read from the raw image through a nullable
 * receiver. A missing image therefore still yields Left alignment.
 */
private fun DynamicCardComponent.DynamicOutlinedCampaignCardComponent.toOutlinedButton(): DynamicCampaignCard {
    val buttonIdentifier = id ?: generateId()
    return DynamicCampaignCard(
        id = buttonIdentifier,
        cardName = cardName,
        title = title,
        body = body,
        image = image?.toAction(),
        imageAlignment = image.toAlignment(),
        type = CardType.Outlined,
        cta = cta?.toIllustration(),
    )
}

/**
 * color picks the card type: for example, "secondary30" gives Secondary30, and an unrecognized
 * value gives Base. The outlined mapper, by contrast, always uses Outlined.
 */
private fun DynamicCardComponent.DynamicFilledCampaignCardComponent.toButton(): DynamicCampaignCard {
    val buttonIdentifier = id ?: generateId()
    return DynamicCampaignCard(
        id = buttonIdentifier,
        cardName = cardName,
        title = title,
        body = body,
        image = image?.toAction(),
        imageAlignment = image.toAlignment(),
        type = when (this.color) {
            "primary" -> CardType.Primary
            "secondary" -> CardType.Secondary
            "secondary30" -> CardType.Secondary30
            else -> CardType.Base
        },
        cta = cta?.toIllustration(),
    )
}

/**
 * imagePosition "from_left" maps to ImageOrientation.Vertical, and every other value maps to
 * Horizontal.
 */
private fun DynamicCardComponent.DynamicBackgroundCampaignCardComponent.toDrawer(): DynamicBackgroundCampaignCard {
    val drawerIdentifier = id ?: generateId()
    return DynamicBackgroundCampaignCard(
        id = drawerIdentifier,
        cardName = cardName,
        title = title,
        body = body,
        image = image,
        type = when (this.imagePosition) {
            "from_left" -> ImageOrientation.Vertical
            else -> ImageOrientation.Horizontal
        },
        cta = cta?.toIllustration(),
    )
}

/**
 * hasSeparator comes from the look-ahead in toSection, since this mapper cannot see neighboring
 * cards.
 */
private fun DynamicCardComponent.DynamicCompactNewsCardComponent.toDivider(hasSeparator: Boolean): DynamicNewsCard {
    val dividerIdentifier = id ?: generateId()
    return DynamicNewsCard(
        id = dividerIdentifier,
        cardName = cardName,
        title = title,
        body = body,
        image = image,
        type = DynamicNewsCardType.Compact,
        cta = cta?.toIllustration(),
        hasSeparator = hasSeparator,
    )
}

/**
 * Large news cards never show a separator, whatever follows them.
 */
private fun DynamicCardComponent.DynamicLargeNewsCardComponent.toLargeDivider(): DynamicNewsCard {
    val dividerIdentifier = id ?: generateId()
    return DynamicNewsCard(
        id = dividerIdentifier,
        cardName = cardName,
        title = title,
        body = body,
        image = image,
        type = DynamicNewsCardType.Large,
        cta = cta?.toIllustration(),
        hasSeparator = false,
    )
}

/**
 * Unlike the other news mappers, this one passes topic instead of body and sets no card type or
 * separator.
 */
private fun DynamicCardComponent.DynamicBackgroundImageNewsCardComponent.toTile(): DynamicBackgroundImageNewsCard =
    DynamicBackgroundImageNewsCard(
        id = id ?: generateId(),
        cardName = cardName,
        title = title,
        topic = topic,
        image = image,
        cta = cta?.toIllustration(),
    )

/**
 * Each CTA subtype maps to its CtaType counterpart, with a generated id when one is missing.
 * Button variants accept "filled" and "outlined", and any other value falls back to Filled. The
 * action goes through ScreenMapper only when present, so a CTA without one keeps a null action.
 * The when has no else, so a new DynamicCta subtype stops this compiling until it is handled.
 */
private fun DynamicCta.toIllustration(): CtaType = when (val cta = this) {
    is DynamicCta.PrimaryButtonCta -> CtaType.PrimaryButtonType(
        id = cta.id ?: generateId(),
        name = cta.ctaName,
        text = cta.buttonText,
        buttonVariant = when (cta.buttonVariance) {
            "filled" -> ButtonVariant.Filled
            "outlined" -> ButtonVariant.Outlined
            else -> ButtonVariant.Filled
        },
        action = cta.action?.let { ScreenMapper.toScreenAction(it) },
    )

    is DynamicCta.SecondaryButtonCta -> CtaType.SecondaryButtonType(
        id = cta.id ?: generateId(),
        name = cta.ctaName,
        text = cta.buttonText,
        buttonVariant = when (cta.buttonVariant) {
            "filled" -> ButtonVariant.Filled
            "outlined" -> ButtonVariant.Outlined
            else -> ButtonVariant.Filled
        },
        action = cta.action?.let { ScreenMapper.toScreenAction(it) },
    )

    is DynamicCta.LinkCta -> CtaType.LinkType(
        id = cta.id ?: generateId(),
        name = cta.ctaName,
        text = cta.linkText,
        action = cta.action?.let { ScreenMapper.toScreenAction(it) },
    )

    is DynamicCta.CtaOnly -> CtaType.CtaOnlyType(
        id = cta.id ?: generateId(),
        name = cta.ctaName,
        action = cta.action?.let { ScreenMapper.toScreenAction(it) },
    )
}

/**
 * Only "end" gives Right. Any other value, null media and any media subtype besides these two all
 * give Left.
 */
private fun DynamicCardMediaComponent?.toAlignment(): ImageAlignment = when (this) {
    is DynamicCardImageComponent ->
        if (horizontalAlignment == "end") ImageAlignment.Right else ImageAlignment.Left

    is DynamicCardAnimationComponent ->
        if (horizontalAlignment == "end") ImageAlignment.Right else ImageAlignment.Left

    else -> ImageAlignment.Left
}

/**
 * Copies the image fields as they are, keeping the raw horizontalAlignment string alongside the
 * alignment toAlignment derives from it.
 */
private fun DynamicCardImageComponent.toLinkAction(): CardImage.StaticImage =
    CardImage.StaticImage(
        id = id ?: generateId(),
        mediaUrl = mediaUrl,
        horizontalAlignment = horizontalAlignment,
        accessibilityLabel = accessibilityLabel,
        isAccessibilityHidden = accessibilityHidden,
    )

/**
 * Same copy as toLinkAction, producing the animation variant of CardImage.
 */
private fun DynamicCardAnimationComponent.toButtonAction(): CardImage.AnimationImage =
    CardImage.AnimationImage(
        id = id ?: generateId(),
        mediaUrl = mediaUrl,
        horizontalAlignment = horizontalAlignment,
        accessibilityLabel = accessibilityLabel,
        isAccessibilityHidden = accessibilityHidden,
    )

/**
 * Other media subtypes map to null, which leaves the card without an image.
 */
private fun DynamicCardMediaComponent.toAction(): CardImage? = when (this) {
    is DynamicCardImageComponent -> toLinkAction()
    is DynamicCardAnimationComponent -> toButtonAction()
    else -> null
}
