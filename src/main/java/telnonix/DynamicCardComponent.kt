/*
 * Models the card payloads that a serialized feed can describe, as one closed family of data
 * classes under a common interface so callers can match on every card kind exhaustively with
 * `when`. Each class name used on the wire comes from its class-level `@SerialName`, and each
 * property's `@SerialName` maps a snake_case key onto a camelCase property. Properties with
 * defaults may be absent from the input, while properties without defaults must be present or
 * decoding of that card fails.
 */
package telnonix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed, new card kinds can only be added in this module, and a `when`
 * over it must then cover the new case.
 */
sealed interface DynamicCardComponent {
    /**
     * Only `alertType`, `title` and `body` are required; a missing optional key such as `icon_url`
     * decodes as null.
     */
    @Serializable
    @SerialName("DDCardAlert")
    data class DynamicAlertCardComponent(
        @SerialName("id") val id: String? = null,
        @SerialName("alert_type") val alertType: String,
        @SerialName("card_name") val cardName: String? = null,
        @SerialName("title") val title: String,
        @SerialName("body") val body: String,
        @SerialName("icon_url") val iconUrl: String? = null,
        @SerialName("cta") val cta: DynamicCta? = null,
    ) : DynamicCardComponent

    /**
     * Both `background_image_url` and `background_image_position` are required here, whereas
     * `body` may be omitted.
     */
    @Serializable
    @SerialName("DDCardCampaignBackground")
    data class DynamicBackgroundCampaignCardComponent(
        @SerialName("id") val id: String? = null,
        @SerialName("card_name") val cardName: String? = null,
        @SerialName("title") val title: String,
        @SerialName("body") val body: String? = null,
        @SerialName("background_image_url") val image: String,
        @SerialName("background_image_position") val imagePosition: String,
        @SerialName("cta") val cta: DynamicCta? = null,
    ) : DynamicCardComponent

    /**
     * Unlike the campaign cards, this one needs a `topic` and has no `body`.
     */
    @Serializable
    @SerialName("DDCardNewsBackground")
    data class DynamicBackgroundImageNewsCardComponent(
        @SerialName("id") val id: String? = null,
        @SerialName("card_name") val cardName: String? = null,
        @SerialName("title") val title: String,
        @SerialName("topic") val topic: String,
        @SerialName("background_image_url") val image: String,
        @SerialName("cta") val cta: DynamicCta? = null,
    ) : DynamicCardComponent

    /**
     * Has the same required keys as the large news card (`title`, `body`, `image_url`); only the
     * serial name tells them apart.
     */
    @Serializable
    @SerialName("DDCardNewsCompact")
    data class DynamicCompactNewsCardComponent(
        @SerialName("id") val id: String? = null,
        @SerialName("card_name") val cardName: String? = null,
        @SerialName("title") val title: String,
        @SerialName("body") val body: String,
        @SerialName("image_url") val image: String,
        @SerialName("cta") val cta: DynamicCta? = null,
    ) : DynamicCardComponent

    /**
     * The input key `colour` fills `color`. The image is a structured `CardImage` rather than a
     * URL string, and it is optional.
     */
    @Serializable
    @SerialName("DDCardCampaignFilled")
    data class DynamicFilledCampaignCardComponent(
        @SerialName("id") val id: String? = null,
        @SerialName("card_name") val cardName: String? = null,
        @SerialName("title") val title: String,
        @SerialName("body") val body: String? = null,
        @SerialName("colour") val color: String? = null,
        @SerialName("image") val image: CardImage? = null,
        @SerialName("cta") val cta: DynamicCta? = null,
    ) : DynamicCardComponent

    /**
     * Needs `title`, `body` and `image_url`; `id`, `card_name` and `cta` may be omitted.
     */
    @Serializable
    @SerialName("DDCardNewsLarge")
    data class DynamicLargeNewsCardComponent(
        @SerialName("id") val id: String? = null,
        @SerialName("card_name") val cardName: String? = null,
        @SerialName("title") val title: String,
        @SerialName("body") val body: String,
        @SerialName("image_url") val image: String,
        @SerialName("cta") val cta: DynamicCta? = null,
    ) : DynamicCardComponent

    /**
     * Matches the filled campaign card except that it has no `colour` key.
     */
    @Serializable
    @SerialName("DDCardCampaignOutlined")
    data class DynamicOutlinedCampaignCardComponent(
        @SerialName("id") val id: String? = null,
        @SerialName("card_name") val cardName: String? = null,
        @SerialName("title") val title: String,
        @SerialName("body") val body: String? = null,
        @SerialName("image") val image: CardImage? = null,
        @SerialName("cta") val cta: DynamicCta? = null,
    ) : DynamicCardComponent

    /**
     * Needs only `title` and `body` and carries no image field at all.
     */
    @Serializable
    @SerialName("DDCardWhisper")
    data class DynamicWhisperCardComponent(
        @SerialName("id") val id: String? = null,
        @SerialName("card_name") val cardName: String? = null,
        @SerialName("title") val title: String,
        @SerialName("body") val body: String,
        @SerialName("cta") val cta: DynamicCta? = null,
    ) : DynamicCardComponent

    /**
     * Has no properties, so every reference is the same instance, and its equality and `toString`
     * come from `data object`.
     */
    @Serializable
    @SerialName("mobile.kraken.telnonix.DynamicCardComponent.Unknown")
    data object Unknown : DynamicCardComponent
}
