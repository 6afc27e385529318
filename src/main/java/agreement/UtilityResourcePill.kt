/*
 * Draws a pill for a utility resource by turning the resource into a colour, a label and an icon,
 * then passing them to pillLabel with the theme's label typography.
 */
package agreement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coral.theme.CoralTheme
import coral.ui.pillLabel
import utility.consumption.UtilityResource
import utility.consumption.UtilityResource.Electricity
import utility.consumption.UtilityResource.ElectricityExport
import utility.consumption.UtilityResource.Gas
import utility.consumption.UtilityResource.Water

@Composable
internal fun UtilityResourcePill(
    utilityResource: UtilityResource,
    isImport: Boolean,
    modifier: Modifier = Modifier,
) {
    pillLabel(
        modifier = modifier,
        text = utilityResource.displayText(isImport),
        typo = CoralTheme.typography.label,
        color = utilityResource.color(),
        icon = utilityResource.iconRes(isImport),
    )
}

@Composable
private fun UtilityResource.color() = when (this) {
    // Both electricity variants share one colour; only the label and icon depend on isImport.
    Electricity, ElectricityExport -> CoralTheme.colors.electricity
    Gas -> CoralTheme.colors.gas
    Water -> TODO("Use water assets")
}

@Composable
private fun UtilityResource.displayText(isImport: Boolean) = stringResource(
    when (this) {
        // The wording depends on isImport alone, so ElectricityExport with isImport true still
        // gets the import label.
        Electricity, ElectricityExport -> if (isImport) R.string.utility_resource_electricity_import else R.string.utility_resource_electricity_export
        Gas -> R.string.utility_resource_gas
        Water -> TODO("Use water assets")
    },
)

/**
 * Returns a raw drawable ID without resolving it, so unlike the colour and label helpers it needs
 * no composable context.
 */
private fun UtilityResource.iconRes(isImport: Boolean) = when (this) {
    Electricity, ElectricityExport -> if (isImport) R.drawable.ic_electricity_import else R.drawable.ic_electricity_export
    Gas -> R.drawable.ic_gas
    Water -> TODO("Use water assets")
}
