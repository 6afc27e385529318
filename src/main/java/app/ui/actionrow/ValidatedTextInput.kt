package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [TextInput] for screens that name its validation state [validation]. */
@Composable
fun TextInput(
    text: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    onValueChange: (String) -> Unit,
    validation: ValidationState,
) = TextInput(
    text = text,
    modifier = modifier,
    label = label,
    onValueChange = onValueChange,
    validationState = validation,
)
