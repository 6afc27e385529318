/*
 * Electricity types, gas and water, with a fixed serial name that keeps the encoded form stable
 * across renames.
 */
package utility.consumption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.utility.domain.model.UtilityResource")
enum class UtilityResource {
    ElectricityExport,
    Electricity,
    Gas,
    Water,
    ;

    val isElectricity: Boolean get() = this == Electricity || this == ElectricityExport
}
