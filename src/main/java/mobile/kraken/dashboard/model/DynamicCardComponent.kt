/*
 * Defines the cards a dynamic screen can hold as serializable data classes that share one marker
 * interface. Each class has a serial name, so kotlinx.serialization can choose the class from the
 * type discriminator in the payload. Every concrete card except Unknown also implements
 * DynamicScreen.Identifiable through an optional id, and most cards carry an optional call to
 * action.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Card Components within [DynamicScreen]
 * Serial names begin with `DD` (Dynamic Dashboard).
 */
interface DynamicCardComponent {

    /**
     * Properties without a default (alert_type, title, body) must be present in the JSON, or
     * decoding fails. id, icon_url and cta may be left out and then decode as null.
     */
    @Serializable
    @SerialName("DDCardAlert")
    data class DynamicAlertCardComponent(
        override val id: String? = null,
        @SerialName("alert_type") val alertType: String,
        val title: String,
        val body: String,
        @SerialName("icon_url") val iconUrl: String? = null,
        val cta: DynamicCtaComponent? = null,
    ) : DynamicScreen.Identifiable, DynamicCardComponent {
        /**
         * Known alert_type values. alertType is a plain String, so any other text still decodes.
         */
        companion object {
            const val INFO = "info"
            const val MESSAGE = "message"
            const val WARNING = "warning"
        }
    }

    /**
     * The JSON key background_image_url maps to image here, while the compact and large news cards
     * read image from image_url.
     */
    @Serializable
    @SerialName("DDCardNewsBackground")
    data class DynamicBackgroundImageNewsCardComponent(
        override val id: String? = null,
        val title: String,
        val topic: String,
        @SerialName("background_image_url") val image: String,
        val cta: DynamicCtaComponent? = null,
    ) : DynamicScreen.Identifiable, DynamicCardComponent

    @Serializable
    @SerialName("DDCardNewsCompact")
    data class DynamicCompactNewsCardComponent(
        override val id: String? = null,
        val title: String,
        val body: String,
        @SerialName("image_url") val image: String,
        val cta: DynamicCtaComponent? = null,
    ) : DynamicScreen.Identifiable, DynamicCardComponent

    /**
     * background_image_position is required with no default, even though body may be absent.
     */
    @Serializable
    @SerialName("DDCardCampaignBackground")
    data class DynamicBackgroundCampaignCardComponent(
        override val id: String? = null,
        val title: String,
        val body: String? = null,
        @SerialName("background_image_url") val image: String,
        @SerialName("background_image_position") val imagePosition: String,
        val cta: DynamicCtaComponent? = null,
    ) : DynamicScreen.Identifiable, DynamicCardComponent {
        /**
         * Expected values for imagePosition. Nothing in the class checks them.
         */
        companion object {
            const val FROM_LEFT = "from_left"
            const val FROM_BOTTOM = "from_bottom"
        }
    }

    /**
     * color is read from the colour key and is null when absent. image is a nested asset object
     * rather than a URL string, as it is in the outlined card.
     */
    @Serializable
    @SerialName("DDCardCampaignFilled")
    data class DynamicFilledCampaignCardComponent(
        override val id: String? = null,
        val title: String,
        val body: String? = null,
        @SerialName("colour") val color: String? = null,
        val image: DynamicCardAssetComponent? = null,
        val cta: DynamicCtaComponent? = null,
    ) : DynamicScreen.Identifiable, DynamicCardComponent {
        /**
         * Expected values for color.
         */
        companion object {
            const val SECONDARY = "secondary"
            const val SECONDARY30 = "secondary30"
            const val PRIMARY = "primary"
        }
    }

    @Serializable
    @SerialName("DDCardCampaignOutlined")
    data class DynamicOutlinedCampaignCardComponent(
        override val id: String? = null,
        val title: String,
        val body: String? = null,
        val image: DynamicCardAssetComponent? = null,
        val cta: DynamicCtaComponent? = null,
    ) : DynamicScreen.Identifiable, DynamicCardComponent

    /**
     * Has the same fields and keys as the compact news card, so only the serial name tells them
     * apart.
     */
    @Serializable
    @SerialName("DDCardNewsLarge")
    data class DynamicLargeNewsCardComponent(
        override val id: String? = null,
        val title: String,
        val body: String,
        @SerialName("image_url") val image: String,
        val cta: DynamicCtaComponent? = null,
    ) : DynamicScreen.Identifiable, DynamicCardComponent

    /**
     * The only concrete card with no image field.
     */
    @Serializable
    @SerialName("DDCardWhisper")
    data class DynamicWhisperCardComponent(
        override val id: String? = null,
        val title: String,
        val body: String,
        val cta: DynamicCtaComponent? = null,
    ) : DynamicScreen.Identifiable, DynamicCardComponent

    /**
     * Fallback card for card types that are not implemented
     */
    @Serializable
    data object Unknown : DynamicCardComponent
}
