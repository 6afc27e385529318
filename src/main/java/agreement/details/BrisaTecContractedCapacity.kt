/*
 * Shows the contracted capacity in a Confirmation block titled from a string resource, as the
 * number followed by a resource suffix in caption style. When the capacity is null, nothing is
 * composed and the function returns null instead of Unit.
 */
package agreement.details

import agreement.MessageIds
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

@Composable
fun BrisaTecContractedCapacity(
    utilityResource: UtilityResource,
    contractedCapacity: Int?
): Unit? {
    return contractedCapacity?.let {
        Confirmation(
            title = stringResource(id = MessageIds.text20),
            utilityResource = utilityResource,
        ) {
            contractedCapacityContent(
                contractedCapacity = it
            )
        }
    }
}

@Composable
private fun contractedCapacityContent(contractedCapacity: Int) {
    Text(
        text = "$contractedCapacity${stringResource(id = MessageIds.text18)}",
        style = CoralTheme.typography.caption
    )
}
