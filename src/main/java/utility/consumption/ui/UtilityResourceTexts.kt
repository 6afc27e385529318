package utility.consumption.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import utility.consumption.UtilityResource

/**
 * The heading of a submitted reading for [utilityResource]; the part that
 * [utilityResourceSubtitle] gives is drawn highlighted within it.
 */
@Composable
fun utilityResourceTitle(utilityResource: UtilityResource): String = stringResource(
    when (utilityResource) {
        UtilityResource.Electricity -> R.string.utility_resource_title_electricity
        UtilityResource.ElectricityExport -> R.string.utility_resource_title_electricity_export
        UtilityResource.Gas -> R.string.utility_resource_title_gas
        UtilityResource.Water -> R.string.utility_resource_title_water
    },
)

/** The highlighted part of [utilityResourceTitle] for [utilityResource]: the fuel's name. */
@Composable
fun utilityResourceSubtitle(utilityResource: UtilityResource): String = stringResource(
    when (utilityResource) {
        UtilityResource.Electricity -> R.string.utility_resource_subtitle_electricity
        UtilityResource.ElectricityExport -> R.string.utility_resource_subtitle_electricity_export
        UtilityResource.Gas -> R.string.utility_resource_subtitle_gas
        UtilityResource.Water -> R.string.utility_resource_subtitle_water
    },
)
