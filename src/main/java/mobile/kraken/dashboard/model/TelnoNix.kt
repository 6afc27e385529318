/*
 * Serializable container with an optional id and a list of polymorphic section items, empty by
 * default.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
class TelnoNix(
    override val id: String? = null,
    val items: List<DynamicSectionTypeComponent> = emptyList()
) : DynamicScreen.Identifiable
