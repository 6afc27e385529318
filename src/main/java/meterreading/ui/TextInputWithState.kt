/*
 * Adapts the design system's input state to the action row's text input. The value, label,
 * keyboard settings and change callback pass straight through, and the state only decides how the
 * field is drawn.
 */
package meterreading.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.TextInput
import app.ui.actionrow.ValidationState
import designsystem.InputState

/**
 * [TextInput] holding [value], drawn as invalid while [state] is [InputState.Error].
 */
@Composable
internal fun TextInput(
    value: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    state: InputState = InputState.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit,
) {
    // Only InputState.Error draws the field as invalid; Default and any other state give no
    // validation mark.
    TextInput(
        text = value,
        modifier = modifier,
        label = label,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChange = onValueChange,
        validationState = if (state == InputState.Error) ValidationState.Invalid else ValidationState.None,
    )
}
