/*
 * Section shapes behind one sealed interface: Unknown holds no data, while the section component
 * carries an optional id, title, order and card components and is Identifiable.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface DynamicSectionTypeComponent {
    @Serializable
    data object Unknown : DynamicSectionTypeComponent

    /**
     * When this class is decoded, absent fields take these defaults: null id, blank title, order
     * 100 and an empty card list.
     */
    @Serializable
    @SerialName("DDSection")
    data class DynamicSectionComponent(
        override val id: String? = null,
        val title: String = "",
        val order: Int = 100,
        val cards: List<DynamicCardComponent> = listOf()
    ) : DynamicSectionTypeComponent, DynamicScreen.Identifiable
}
