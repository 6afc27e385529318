/*
 * Serializable root of a dashboard response; both fields default when absent from input.
 */
package telnonix

import kotlinx.serialization.Serializable

@Serializable
class TelnoNix(
    val id: String? = null,
    val items: List<DynamicSectionTypeComponent> = emptyList(),
)
