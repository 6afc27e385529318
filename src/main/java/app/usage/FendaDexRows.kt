package app.usage

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModelFactoryStore
import app.ui.actionrow.ActionMenuScope
import app.ui.actionrow.Icon
import app.ui.actionrow.TrailingSlot

/** The factory registered in the store under [clazz]. */
internal fun <F : Any> ComposeViewModelFactoryStore.retrieveFactory(clazz: Class<F>): F = get(clazz)

/** Adds a text row with the given icons to the menu; [action] runs on a click. */
internal fun ActionMenuScope.addStyledRow(
    title: @Composable () -> String,
    leadingIcon: @Composable () -> Icon?,
    trailingIcon: @Composable () -> TrailingSlot?,
    action: () -> Unit,
) {
    actionRow(text = title, leadingContent = leadingIcon, trailingContent = trailingIcon, onClick = action)
}
