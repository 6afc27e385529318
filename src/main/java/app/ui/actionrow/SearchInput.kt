/*
 * Renders a single-line search field whose text state is owned by the caller through value and
 * onValueChange, with a themed search icon in front and a clear button behind. The clear button
 * appears only while the text is non-empty. It sends an empty string back through onValueChange
 * and returns focus to the field. One remembered FocusRequester is shared by the optional
 * first-composition auto-focus and the clear button, so both move focus to the same field.
 */
package app.ui.actionrow

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * The inner Icon has no description, so the button's own semantics carry the only spoken label:
 * the two strings joined by " - ".
 */
@Composable
private fun ClearSearchButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    IconButton(
        onClick = onClick,
        modifier = modifier
            .semantics {
                // The semantics lambda is not composable, so stringResource cannot be called here;
                // strings are read through the Context captured above instead.
                val clearText = context.getString(BrisaTecStrings.clearButtonLabel)
                val searchText = context.getString(BrisaTecStrings.clearButtonHint)
                contentDescription = "$clearText - $searchText"
            },
        content = { Icon(imageVector = Icons.Filled.Clear, contentDescription = null) },
    )
}

@Composable
internal fun SearchIcon(
    modifier: Modifier = Modifier,
) {
    // Its description is the same string as the default placeholder label, so with defaults the
    // field is announced through this icon.
    Icon(
        painter = painterResource(id = IconRes.search),
        contentDescription = stringResource(id = BrisaTecStrings.searchPlaceholder),
        modifier = modifier,
        tint = CoralTheme.colors.primary,
    )
}

/**
 * Stateless: typed text only shows once the caller feeds the new string back as value. A null
 * label leaves the placeholder slot empty.
 */
@Composable
fun SearchInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = stringResource(BrisaTecStrings.searchPlaceholder),
    colors: TextFieldColors = DefaultColors,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    autoFocus: Boolean = false
) {
    // Kept across recompositions so the effect and the clear button target one requester, which
    // works only once attached via the focusRequester modifier below.
    val focusRequester = remember { FocusRequester() }

    // Runs once on first composition; focuses the field only when autoFocus is set.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so switching autoFocus on after the first composition does
        // not request focus.
        if (autoFocus) {
            focusRequester.requestFocus()
        }
    }

    // The caller's modifier comes first; focusable and focusRequester are appended after it.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .focusable()
            .focusRequester(focusRequester),
        textStyle = CoralTheme.typography.body,
        placeholder = {
            if (label != null) {
                // Its semantics are cleared, so the placeholder text itself is not exposed as an
                // accessibility node.
                SearchInputPlaceholder(
                    value = label,
                    modifier = Modifier.clearAndSetSemantics {}
                )
            }
        },
        leadingIcon = { SearchIcon() },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // The field empties only after the caller applies the "" passed here; focus is
                // then requested so typing can resume.
                ClearSearchButton(
                    modifier = Modifier.padding(end = 8.dp),
                    onClick = {
                        onValueChange("")
                        focusRequester.requestFocus()
                    }
                )
            }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = CoralTheme.shapes.input,
        colors = colors,
    )
}

/**
 * 40% alpha primary matches the placeholder colours set in DefaultColors.
 */
@Composable
private fun SearchInputPlaceholder(
    value: String,
    modifier: Modifier = Modifier,
) {
    val colors = CoralTheme.colors
    Text(
        text = value,
        modifier = modifier,
        color = colors.primary.copy(alpha = 0.4f),
        style = CoralTheme.typography.body,
    )
}

/**
 * A composable getter, so it is rebuilt from the current theme on each read and can serve as a
 * default argument of SearchInput.
 */
private val DefaultColors: TextFieldColors
    @Composable
    get() {
        val colors = CoralTheme.colors
        // Every indicator colour is transparent, so no underline shows in any state; all
        // containers use the theme background.
        return TextFieldDefaults.colors(
            focusedTextColor = colors.textPrimary,
            unfocusedTextColor = colors.textPrimary,
            disabledTextColor = colors.primary,
            focusedContainerColor = colors.background,
            unfocusedContainerColor = colors.background,
            disabledContainerColor = colors.background,
            errorContainerColor = colors.background,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            focusedPlaceholderColor = colors.primary.copy(alpha = 0.4f),
            unfocusedPlaceholderColor = colors.primary.copy(alpha = 0.4f),
        )
    }
