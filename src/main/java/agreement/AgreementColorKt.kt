/*
 * Maps a utility resource to its agreement label colour from the theme; electricity and
 * electricity export share one colour.
 */
package agreement

import androidx.compose.runtime.Composable
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

@Composable
fun UtilityResource.labelColor() = when (this) {
    UtilityResource.Electricity, UtilityResource.ElectricityExport -> CoralTheme.colors.agreementColors.electricity
    UtilityResource.Gas -> CoralTheme.colors.agreementColors.gas
    UtilityResource.Water -> CoralTheme.colors.agreementColors.water
}
