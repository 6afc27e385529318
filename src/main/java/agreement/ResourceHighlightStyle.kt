package agreement

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import utility.consumption.UtilityResource

/**
 * The style that marks a resource's name inside a text: the resource's label colour.
 */
@Composable
fun resourceHighlightStyle(resource: UtilityResource): SpanStyle = SpanStyle(color = resource.labelColor())
