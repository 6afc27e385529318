/*
 * Turns a screen query result into the app's ScreenContent model. decodeScreen reads the name and
 * JSON string from whichever branch of the result is set, decodes the string into a CyvoNexType
 * and hands it to toScreen, which picks one of three screen builders. Those builders, and cards
 * and footers, pass each child through toComponentModel, which dispatches to a mapping property
 * for that type, and those use the small enum and action mappers. No state is kept, but a
 * component without an id gets a fresh random UUID, so mapping the same payload twice gives
 * different ids.
 */
package app.screen.mapper

import app.account.models.GetCyvoNexQuery
import app.energy3.LinkResult
import app.screen.ScreenDeserializationException
import garrevia.domain.BackendAction
import garrevia.domain.CyvoNexAlignment
import garrevia.domain.CyvoNexAnimationIterations
import garrevia.domain.CyvoNexButtonAction
import garrevia.domain.CyvoNexButtonStyle
import garrevia.domain.CyvoNexComponent
import garrevia.domain.CyvoNexDisplayMode
import garrevia.domain.CyvoNexItemSize
import garrevia.domain.CyvoNexParam
import garrevia.domain.CyvoNexTextStyle
import garrevia.domain.CyvoNexType
import garrevia.domain.ButtonVariance
import garrevia.domain.ButtonVariant
import garrevia.domain.BeldaTraScreen
import garrevia.domain.CodeFormat
import garrevia.domain.Component
import garrevia.domain.ComponentListScreen
import garrevia.domain.FooterType
import garrevia.domain.HeaderType
import garrevia.domain.IdentifiedScreen
import garrevia.domain.ScreenContent
import garrevia.domain.ScreenId
import garrevia.domain.UnknownScreen
import garrevia.domain.WebViewAction
import garrevia.domain.WebViewScreen
import app.action.model.Action as BackendActionFragment
import com.eygraber.uri.Uri
import kotlinx.serialization.json.Json
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Maps each text style to the matching style; with no else branch, a new CyvoNexTextStyle value
 * must be mapped here before the code compiles.
 */
internal fun CyvoNexTextStyle.toTextStyle(): Component.TextStyle = when (this) {
    CyvoNexTextStyle.Hero1 -> Component.TextStyle.Hero1
    CyvoNexTextStyle.Heading1 -> Component.TextStyle.Heading1
    CyvoNexTextStyle.Heading2 -> Component.TextStyle.Heading2
    CyvoNexTextStyle.Title1 -> Component.TextStyle.Title1
    CyvoNexTextStyle.Title2 -> Component.TextStyle.Title2
    CyvoNexTextStyle.Title3 -> Component.TextStyle.Title3
    CyvoNexTextStyle.Title4 -> Component.TextStyle.Title4
    CyvoNexTextStyle.Title5 -> Component.TextStyle.Title5
    CyvoNexTextStyle.Title6 -> Component.TextStyle.Title6
    CyvoNexTextStyle.Body1 -> Component.TextStyle.Body1
    CyvoNexTextStyle.Body2 -> Component.TextStyle.Body2
    CyvoNexTextStyle.Caption1 -> Component.TextStyle.Caption1
    CyvoNexTextStyle.Caption2 -> Component.TextStyle.Caption2
    CyvoNexTextStyle.Tabular -> Component.TextStyle.Tabular
}

/**
 * A null mode falls to the else branch and becomes CONTAINED.
 */
internal fun CyvoNexDisplayMode?.toEdgeMode(): Component.DisplayMode = when (this) {
    CyvoNexDisplayMode.EDGE_TO_EDGE -> Component.DisplayMode.EDGE_TO_EDGE
    CyvoNexDisplayMode.CONTAINED -> Component.DisplayMode.CONTAINED
    else -> Component.DisplayMode.CONTAINED
}

/**
 * A null style falls to the else branch and becomes Primary.
 */
internal fun CyvoNexButtonStyle?.toButtonVariant(): ButtonVariant = when (this) {
    CyvoNexButtonStyle.Primary -> ButtonVariant.Primary
    CyvoNexButtonStyle.Secondary -> ButtonVariant.Secondary
    else -> ButtonVariant.Primary
}

/**
 * The caller chooses the fallback for a null alignment: the media mappings pass Center and the
 * text mappings pass Start.
 */
internal fun CyvoNexAlignment?.toAlignment(default: Component.Alignment): Component.Alignment = when (this) {
    CyvoNexAlignment.Start -> Component.Alignment.Start
    CyvoNexAlignment.Center -> Component.Alignment.Center
    CyvoNexAlignment.End -> Component.Alignment.End
    else -> default
}

internal val CyvoNexItemSize.toSizeModel: Component.Width
    get() =
        when (this) {
            is CyvoNexItemSize.Fraction -> Component.Width.Fraction(fraction)
            is CyvoNexItemSize.Points -> Component.Width.Fraction(0.5)
        }

/**
 * Checks the fragment's optional branches in a fixed order, and the first non-null one wins, so a
 * fragment with both an event and a link becomes a BackendEvent. A screen action counts only when
 * its screenId is set; a fragment that matches nothing becomes Close, not Dismiss.
 */
internal val BackendActionFragment.toRemoteAction: BackendAction
    get() =
        when {
            // A null params list gives an empty list, and null entries are dropped before each
            // pair becomes a CyvoNexParam.
            onCyvoNexEventActionType != null -> BackendAction.BackendEvent(
                onCyvoNexEventActionType!!.eventId,
                onCyvoNexEventActionType?.params?.filterNotNull()?.map { CyvoNexParam(it.key, it.value) }
                    ?: emptyList(),
            )

            onDeeplinkActionType != null -> BackendAction.OpenDeeplink(onDeeplinkActionType!!.url)
            onLinkActionType != null -> BackendAction.OpenLink(LinkResult(Uri.parse(onLinkActionType!!.url)))
            onCloseActionType != null -> BackendAction.Dismiss
            // Params are mapped with null entries dropped, and allowBack is passed through
            // unchanged.
            onScreenActionType?.screenId != null -> BackendAction.CyvoNex(
                IdentifiedScreen(onScreenActionType!!.screenId),
                onScreenActionType!!.params.filterNotNull().map { CyvoNexParam(it.key, it.value) },
                onScreenActionType!!.allowBack,
            )

            else -> BackendAction.Close
        }

/**
 * Callers treat a missing iteration value as FOREVER.
 */
internal val CyvoNexAnimationIterations.toRepeatMode: Component.Repeat
    get() = when (this) {
        CyvoNexAnimationIterations.ONCE -> Component.Repeat.ONCE
        CyvoNexAnimationIterations.FOREVER -> Component.Repeat.FOREVER
    }

/**
 * The when is exhaustive, so a new CyvoNexButtonAction subtype needs a branch here. Link and
 * authenticated-link URLs are parsed into Uri, while a deeplink keeps its raw string.
 */
internal val CyvoNexButtonAction.toAction: BackendAction
    get() =
        when (this) {
            is CyvoNexButtonAction.CyvoNexEventAction -> BackendAction.BackendEvent(
                eventId = eventId,
                params = params.map { CyvoNexParam(it.key, it.value) }
            )

            is CyvoNexButtonAction.CloseAction -> BackendAction.Dismiss
            is CyvoNexButtonAction.DeeplinkAction -> BackendAction.OpenDeeplink(url)
            is CyvoNexButtonAction.LinkAction -> BackendAction.OpenLink(LinkResult(Uri.parse(url)))
            is CyvoNexButtonAction.AuthenticatedLinkAction -> BackendAction.OpenAuthenticatedLink(
                url = Uri.parse(url),
                title = title,
                domain = domain,
                path = path,
            )

            is CyvoNexButtonAction.ScreenAction -> BackendAction.CyvoNex(
                IdentifiedScreen(screenId),
                params.map { CyvoNexParam(it.key, it.value) },
                allowBack = allowBack,
            )

        }

/**
 * A null variance falls to the else branch and becomes Filled, and TextOnly is renamed Text.
 */
internal val ButtonVariance?.toButtonStyle: Component.RectangularButton.ButtonVariant get() =
    when (this) {
        ButtonVariance.Filled -> Component.RectangularButton.ButtonVariant.Filled
        ButtonVariance.TextOnly -> Component.RectangularButton.ButtonVariant.Text
        ButtonVariance.Outlined -> Component.RectangularButton.ButtonVariant.Outlined
        else -> Component.RectangularButton.ButtonVariant.Filled
    }

/**
 * RedirectCapture is the only branch, so every WebViewAction becomes a Capture with its event id,
 * params and parsed continuation URI.
 */
internal val WebViewAction.toChartModel: BackendAction.WebRedirect.Capture get() =
    when (this) {
        is WebViewAction.RedirectCapture -> BackendAction.WebRedirect.Capture(
            eventId = eventId,
            params = params.map { CyvoNexParam(it.key, it.value) },
            continuationUri = Uri.parse(continuationUri),
        )

    }

/**
 * A missing id becomes a random UUID string, and a missing button style becomes Primary.
 */
internal val CyvoNexComponent.PillButtonComponent.toInputModel: Component.PillButton
    get() = Component.PillButton(
        id = id ?: UUID.randomUUID().toString(),
        title = title,
        style = buttonStyle.toButtonVariant(),
        action = buttonAction.toAction,
    )

/**
 * Two inputs feed the result: buttonStyle becomes the model's variant (Primary or Secondary), and
 * the component's variant becomes the model's style (Filled, Text or Outlined). Each falls back to
 * its first value when null.
 */
internal val CyvoNexComponent.RectangularButtonComponent.toTextModel: Component.RectangularButton
    get() = Component.RectangularButton(
        id = id ?: UUID.randomUUID().toString(),
        title = title,
        variant = buttonStyle.toButtonVariant(),
        style = variant.toButtonStyle,
        action = buttonAction.toAction,
    )

/**
 * An animation that leaves out optional fields is centred, half width, contained, repeats forever
 * and stays visible to accessibility.
 */
internal val CyvoNexComponent.MediaComponent.AnimationMedia.toIconModel: Component.Picture.Animation
    get() = Component.Picture.Animation(
        id = id ?: UUID.randomUUID().toString(),
        url = mediaUrl,
        alignment = horizontalAlignment.toAlignment(Component.Alignment.Center),
        width = width?.toSizeModel ?: Component.Width.Fraction(0.5),
        mode = displayMode.toEdgeMode(),
        repeat = animationIterations?.toRepeatMode ?: Component.Repeat.FOREVER,
        label = accessibilityLabel,
        hidden = accessibilityHidden ?: false,
    )

/**
 * Uses the same defaults as the animation mapping, except that an image has no repeat setting.
 */
internal val CyvoNexComponent.MediaComponent.ImageMedia.toIconButtonModel: Component.Picture.Image
    get() = Component.Picture.Image(
        id = id ?: UUID.randomUUID().toString(),
        url = mediaUrl,
        alignment = horizontalAlignment.toAlignment(Component.Alignment.Center),
        width = width?.toSizeModel ?: Component.Width.Fraction(0.5),
        mode = displayMode.toEdgeMode(),
        label = accessibilityLabel,
        hidden = accessibilityHidden ?: false,
    )

internal val CodeFormat.toBarcodeFormat: Component.Code.CodeFormat get() = when (this) {
    CodeFormat.QRCode -> Component.Code.CodeFormat.QRCode
    CodeFormat.Code128 -> Component.Code.CodeFormat.Code128
    CodeFormat.Text -> Component.Code.CodeFormat.Text
}

/**
 * The value and format are passed through as they are, and no encoding happens here.
 */
internal val CyvoNexComponent.CodeComponent.toTextFieldModel: Component.Code
    get() = Component.Code(
        id = id ?: UUID.randomUUID().toString(),
        value = value,
        format = format.toBarcodeFormat,
        label = accessibilityLabel,
        hidden = accessibilityHidden ?: false,
    )

/**
 * The action and both icons are optional and stay null when absent; the icons are mapped as basic
 * images.
 */
internal val CyvoNexComponent.ListComponent.Item.toTabModel: Component.List2.ListItem
    get() = Component.List2.ListItem(
        id = id ?: UUID.randomUUID().toString(),
        title = title,
        action = action?.toAction,
        leadingIcon = leadingIcon?.toButtonModel,
        trailingIcon = trailingIcon?.toButtonModel,
    )

/**
 * Items keep their order, and an empty items list gives an empty List2.
 */
internal val CyvoNexComponent.ListComponent.toTabsModel: Component.List2
    get() = Component.List2(
        id = id ?: UUID.randomUUID().toString(),
        heading = heading,
        items = items.map { it.toTabModel },
    )

/**
 * A basic image carries only its id, URL and accessibility fields, with no alignment, width or
 * mode.
 */
internal val CyvoNexComponent.MediaComponent.BasicImageMedia.toButtonModel: Component.Picture.BasicImage
    get() = Component.Picture.BasicImage(
        id = id ?: UUID.randomUUID().toString(),
        url = mediaUrl,
        label = accessibilityLabel,
        hidden = accessibilityHidden ?: false,
    )

/**
 * Card items go back through toComponentModel, so a card can hold any component type, including
 * nested cards and lists.
 */
internal val CyvoNexComponent.CardComponent.toContainerModel: Component.Card
    get() = Component.Card(
        id = id ?: UUID.randomUUID().toString(),
        items = items.map { it.toComponentModel },
    )

/**
 * Maps a screen's lead media with the same three mappings that toComponentModel uses.
 */
internal val CyvoNexComponent.MediaComponent.toActionModel: Component.Picture
    get() =
        when (this) {
            is CyvoNexComponent.MediaComponent.AnimationMedia -> toIconModel
            is CyvoNexComponent.MediaComponent.ImageMedia -> toIconButtonModel
            is CyvoNexComponent.MediaComponent.BasicImageMedia -> toButtonModel
        }

/**
 * Text defaults to Start alignment, unlike media, which defaults to Center.
 */
internal val CyvoNexComponent.TextComponent.toLabelModel: Component.Text
    get() = Component.Text(
        id = id ?: UUID.randomUUID().toString(),
        value = value,
        style = textStyle.toTextStyle(),
        highlight = isHighlighted,
        alignment = textAlignment.toAlignment(Component.Alignment.Start),
    )

/**
 * Built the same way as plain text, and the markdown value is passed through unparsed.
 */
internal val CyvoNexComponent.MarkdownTextComponent.toItemModel: Component.MarkdownText
    get() = Component.MarkdownText(
        id = id ?: UUID.randomUUID().toString(),
        value = value,
        style = textStyle.toTextStyle(),
        highlight = isHighlighted,
        alignment = textAlignment.toAlignment(Component.Alignment.Start),
    )

/**
 * A present refreshFrequency becomes a delay through toDurationMillis: 250 becomes one second and
 * 5000 stays five seconds. A null frequency leaves the delay null. The footer can still be null
 * when toSectionModel finds neither items nor a background image.
 */
internal fun CyvoNexType.ComponentListType.toListScreen(
    screenName: String?,
): ScreenContent =
    ComponentListScreen(
        delayUntilRefresh =
            refreshFrequency?.let { toDurationMillis(it) },
        screenName = screenName,
        items =
            items.map {
                // The list has no else branch, so a component type added to CyvoNexComponent
                // must be mapped in toComponentModel before this compiles.
                it.toComponentModel
            },
        header = header?.toFormModel,
        footer = footer?.toSectionModel,
    )

internal fun CyvoNexType.WebViewType.toDialogScreen(
    screenName: String?,
): ScreenContent =
    WebViewScreen(
        screenName = screenName,
        uri = Uri.parse(uri),
        continuationAction = this.continuationAction?.toChartModel,
    )

/**
 * The body and checkboxes are both markdown lists mapped in order. The primary button is required
 * and the secondary button is optional.
 */
internal fun CyvoNexType.BeldaTraType.toLayoutScreen(
    screenName: String?,
): ScreenContent =
    BeldaTraScreen(
        screenName = screenName,
        header = header,
        media = media?.toActionModel,
        body = body.map { it.toItemModel },
        checkboxes = checkboxes.map { it.toItemModel },
        primaryButton = primaryButton.toTextModel,
        secondaryButton = secondaryButton?.toTextModel,
    )

/**
 * Items win and give a Standard footer, which also keeps any background image. A background image
 * alone gives a Decorative footer, and neither gives null. An empty items list is still non-null,
 * so it gives a Standard footer with no items.
 */
internal val FooterType.toSectionModel: ScreenContent.Background?
    get() =
        when {
            items !== null -> ScreenContent.Background.Standard(
                id = id ?: UUID.randomUUID().toString(),
                backgroundImage = backgroundImage?.toButtonModel,
                fixed = fixed,
                items = items!!.map { item -> item.toComponentModel },
            )

            backgroundImage !== null -> ScreenContent.Background.Decorative(
                id = id ?: UUID.randomUUID().toString(),
                image = backgroundImage!!.toButtonModel,
                fixed = fixed,
            )

            else -> null
        }

/**
 * Any exception inside the try, from decoding or from mapping afterwards, is rethrown as
 * ScreenDeserializationException with the screen id, so callers see one exception type. A missing
 * payload is not an error and gives UnknownScreen.
 */
internal fun GetCyvoNexQuery.CyvoNex?.decodeScreen(
    json: Json,
    screenId: ScreenId,
): ScreenContent =
    try {
        val screenName = this.screenName()
        // A null receiver, or a result with neither branch set, gives null here, and the return
        // leaves the whole function from inside the try without decoding.
        val screenData = this.screenData() ?: return UnknownScreen
        json.decodeFromString(CyvoNexType.serializer(), screenData).toScreen(screenName)
    } catch (exception: Exception) {
        throw ScreenDeserializationException(screenId.id, exception)
    }

/**
 * This when must stay exhaustive. Each new CyvoNexComponent subtype needs its own branch
 * here, which covers cards, lists of components and footers.
 */
internal val CyvoNexComponent.toComponentModel: Component get() =
    when (this) {
        is CyvoNexComponent.MediaComponent.AnimationMedia -> toIconModel
        is CyvoNexComponent.CardComponent -> toContainerModel
        is CyvoNexComponent.ListComponent -> toTabsModel
        is CyvoNexComponent.MediaComponent.ImageMedia -> toIconButtonModel
        is CyvoNexComponent.MediaComponent.BasicImageMedia -> toButtonModel
        is CyvoNexComponent.PillButtonComponent -> toInputModel
        is CyvoNexComponent.RectangularButtonComponent -> toTextModel
        is CyvoNexComponent.TextComponent -> toLabelModel
        is CyvoNexComponent.MarkdownTextComponent -> toItemModel
        is CyvoNexComponent.CodeComponent -> toTextFieldModel
    }

/**
 * Prefers the component-list branch: when it is set, its screenData is returned even if null, and
 * the generic branch is never read.
 */
private fun GetCyvoNexQuery.CyvoNex?.screenData(): String? {
    return if (this?.onComponentListType != null) {
        this.onComponentListType?.screenData
    } else if (this?.onGenericCyvoNex != null) {
        this.onGenericCyvoNex?.screenData
    } else {
        null
    }
}

/**
 * Checks the branches in the same order as screenData, so the name and the data always come from
 * the same branch.
 */
private fun GetCyvoNexQuery.CyvoNex?.screenName(): String? {
    return if (this?.onComponentListType != null) {
        this.onComponentListType?.name
    } else if (this?.onGenericCyvoNex != null) {
        this.onGenericCyvoNex?.name
    } else {
        null
    }
}

/**
 * Unlike the footer, the header needs its background image. The title is optional, and the bar
 * items keep their order as basic images.
 */
internal val HeaderType.toFormModel: ScreenContent.Header
    get() =
        ScreenContent.Header(
            id = id ?: UUID.randomUUID().toString(),
            backgroundImage = backgroundImage.toButtonModel,
            title = title?.toSubmitModel,
            barItems = barItems.map { it.toButtonModel },
        )

internal val HeaderType.Title.toSubmitModel: ScreenContent.Header.Title
    get() =
        ScreenContent.Header.Title(
            leadingImage = leadingImage?.toButtonModel,
            value = title,
        )

/**
 * The when is exhaustive, so a new CyvoNexType subtype needs a branch here. Each builder receives
 * the screen name from the query result.
 */
internal fun CyvoNexType.toScreen(screenName: String?): ScreenContent =
    when (this) {
        is CyvoNexType.ComponentListType -> toListScreen(screenName)
        is CyvoNexType.BeldaTraType -> toLayoutScreen(screenName)
        is CyvoNexType.WebViewType -> toDialogScreen(screenName)
    }

// Refresh interval, never shorter than one second.
internal fun toDurationMillis(frequencyInMillis: Int): Duration =
    frequencyInMillis.milliseconds.coerceAtLeast(1.seconds)
