/*
 * Lists the four ERCOT load zones that a wholesale product type can be tied to.
 */
package agreement

import kotlinx.serialization.SerialName

@SerialName("mobile.kraken.agreement.ErcotLoadZone")
enum class ErcotLoadZone {
    Houston,
    North,
    South,
    West
}
