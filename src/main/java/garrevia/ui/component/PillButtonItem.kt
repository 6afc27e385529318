/*
 * Draws a backend pill button sized to its text, with its colour mapped from the backend style.
 * The click is passed straight through, so the caller decides what it reports.
 */
package garrevia.ui.component

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.PillButton
import garrevia.domain.Component
import garrevia.ui.mapper.BackendStyleMapper

@Composable
fun PillButtonItem(item: Component.PillButton, onClick: () -> Unit) {
    PillButton(
        modifier = Modifier.wrapContentSize(),
        text = item.title,
        style = BackendStyleMapper.mapToCoralColor(item.style),
        onClick = onClick
    )
}
