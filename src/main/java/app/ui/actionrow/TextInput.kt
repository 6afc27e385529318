/*
 * Renders a themed Material3 TextField whose border color follows the validation state and whether
 * text is empty, and whose background follows the enabled flag, both animated between values. The
 * caller owns the text and receives every edit through onValueChange. Border and background
 * modifiers are applied only when readOnly is false. When autoFocus is set, the field requests
 * focus once, on first composition. Label and placeholder slots are built only for non-empty
 * strings. All of TextField's own container and indicator colors are transparent, so the custom
 * border is the only visible outline.
 */
package app.ui.actionrow

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import theme.contentColorOn
import util.thenIf

@Composable
fun TextInput(
    text: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    supportingText: String? = null,
    singleLine: Boolean = true,
    textSize: TextSize = TextSize.Regular,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    keyboardActions: KeyboardActions = KeyboardActions(),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    validationState: ValidationState = ValidationState.None,
    autoFocus: Boolean = false
) {
    // One style serves both the typed text and the placeholder, so the two always match in size.
    val labelTextStyle = when (textSize) {
        TextSize.Regular -> CoralTheme.typography.body
        TextSize.Large -> CoralTheme.typography.bodyLarge
    }
    val color = when (
        validationState
    ) {
        // With no validation state, the border darkens as soon as text exists: an empty string
        // gives neutral, and a single character switches it to neutralStrong.
        ValidationState.None -> if (text.isEmpty()) CoralTheme.colors.neutral else CoralTheme.colors.neutralStrong
        ValidationState.Invalid -> CoralTheme.colors.negative
        ValidationState.Valid -> CoralTheme.colors.positive
    }
    // animateColorAsState fades to each new target color instead of jumping when validation or
    // emptiness changes.
    val borderColor by animateColorAsState(color, label = "borderColor")
    val backgroundColor by animateColorAsState(
        if (enabled) CoralTheme.colors.background else CoralTheme.colors.backgroundDisabled,
        label = "backgroundColor"
    )

    // AutoFocus
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this effect runs only when the composable enters composition, so turning
    // autoFocus on later never requests focus.
    LaunchedEffect(Unit) {
        if (autoFocus) {
            focusRequester.requestFocus()
        }
    }
    // requestFocus needs this requester attached somewhere in the modifier chain, but the chain
    // only gets it when autoFocus is true.
    val myModifier = Modifier.focusable().focusRequester(focusRequester)

    // BorderStroke
    val borderStroke = BorderStroke(1.dp, borderColor)
    // Border and background share the input shape so the fill stays inside the same outline.
    val defaultModifier = Modifier
        .border(borderStroke, CoralTheme.shapes.input)
        .background(backgroundColor, CoralTheme.shapes.input)

    // Border and background are only applied when not read-only
    val inputModifier = modifier.thenIf(!readOnly, defaultModifier)
    // The caller's modifier comes first, then border and background, then focus. For example,
    // readOnly true with autoFocus true yields the caller's modifier plus only the focus
    // modifiers.
    val modifierInput = inputModifier.thenIf(autoFocus, myModifier)

    // Label, only when set
    val labelContent: (@Composable () -> Unit)? = if (!label.isNullOrEmpty()) {
        { Text(text = label, color = CoralTheme.colors.neutral) }
    } else {
        // Passing null instead of an empty lambda leaves the label slot unused rather than
        // rendering an empty Text.
        null
    }
    // Placeholder from supportingText, only when set
    val placeholderContent: (@Composable () -> Unit)? = if (!supportingText.isNullOrEmpty()) {
        {
            // The supporting text is shown in TextField's placeholder slot at 40% alpha, not below
            // the field.
            Text(
                text = supportingText,
                color = CoralTheme.colors.neutral.copy(alpha = 0.4f),
                style = labelTextStyle
            )
        }
    } else {
        null
    }

    // Transparent container and indicator colors suppress Material's own fill and underline,
    // including in the error state, so only the modifiers above draw the frame.
    val textFieldColors = TextFieldDefaults.colors(
        focusedTextColor = contentColorOn(CoralTheme.colors.background),
        unfocusedTextColor = contentColorOn(CoralTheme.colors.background),
        disabledTextColor = CoralTheme.colors.neutral,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedLabelColor = contentColorOn(CoralTheme.colors.background),
        unfocusedLabelColor = CoralTheme.colors.neutral,
        disabledLabelColor = CoralTheme.colors.neutral,
        focusedPlaceholderColor = CoralTheme.colors.neutral.copy(alpha = 0.4f),
        unfocusedPlaceholderColor = CoralTheme.colors.neutral.copy(alpha = 0.4f)
    )

    // Display TextField
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifierInput,
        enabled = enabled,
        textStyle = labelTextStyle,
        label = labelContent,
        placeholder = placeholderContent,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = CoralTheme.shapes.input,
        colors = textFieldColors
    )
}
