/*
 * A Compose password input that wraps TextInput, keeping the typed text in a caller-owned
 * MutableState that is overwritten on every change. A locally remembered flag decides whether the
 * characters are masked. The trailing IconButton flips that flag, and its eye icon appears only
 * once the text is non-blank. Pressing the keyboard's Done action calls onDonePressed.
 */
package login.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.password
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.login.screen.BillingAnalytics
import app.ui.actionrow.TextInput
import coral.theme.CoralTheme
import coral.theme.themedColor

@Composable
fun PasswordTextField(
    modifier: Modifier,
    state: MutableState<String>,
    label: String,
    enabled: Boolean = true,
    onDonePressed: () -> Unit,
) {
    // The flag lives only in this composition through remember, so the field starts masked (false)
    // whenever it enters composition, and the caller cannot see or set it.
    val passwordVisible = remember { mutableStateOf(false) }
    val visualTransformation = if (passwordVisible.value) {
        VisualTransformation.None
    } else {
        // While masked, each character is drawn as a mask glyph; only the display changes, and the
        // text stored in state stays as typed.
        PasswordVisualTransformation()
    }

    // password() semantics tell accessibility services that the node holds a password. The enabled
    // value disables both the text field and the visibility button.
    TextInput(
        state.value,
        modifier.semantics { password() },
        label,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = {
            onDonePressed()
        }),
        trailingIcon = {
            IconButton(
                onClick = { passwordVisible.value = !passwordVisible.value },
                enabled = enabled,
            ) {
                // Blankness is taken from the current text, so "" or "   " hides the icon. The
                // IconButton itself still stays in the trailing slot.
                PasswordVisibilityToggle(passwordVisible.value, state.value.isBlank())
            }
        },
        onValueChange = { text -> state.value = text },
        enabled = enabled
    )
}

/**
 * Picks the icon from the current state, visible or hidden, and tints it with the theme's primary
 * color. The null contentDescription means no label is announced for the icon.
 */
@Composable
private fun PasswordVisibilityToggle(
    passwordVisible: Boolean,
    passwordBlank: Boolean
) {
    // The toggle icon is only shown once something has been typed.
    if (!passwordBlank) {
        Icon(
            painter = painterResource(
                if (passwordVisible) {
                    BillingAnalytics.iconPasswordVisible
                } else {
                    BillingAnalytics.iconPasswordHidden
                }
            ),
            contentDescription = null,
            tint = themedColor(CoralTheme.colors.primary)
        )
    }
}
