package agreement.details

import androidx.compose.runtime.Composable
import utility.consumption.UtilityResource

/**
 * [showLineItem] under the parameter names some rows use: the content above, its label below.
 */
@Composable
internal fun lineItem(
    labelText: String,
    utilityResource: UtilityResource,
    content: @Composable () -> Unit,
) = showLineItem(label = labelText, utilityResource = utilityResource, content = content)
