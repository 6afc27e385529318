/*
 * Holds composable lambdas as properties of a singleton object, so each is created once and the
 * same instance is handed out on every use. Two are public empty RowScope slots, and one private
 * lambda draws a "Copy" label beside a copy icon.
 */
package app.ui.actionrow

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

object ActionRowMenuItemSingletons {
    val emptySlotAContent: @Composable RowScope.() -> Unit = { }
    val emptySlotBContent: @Composable RowScope.() -> Unit = { }
    private val copyRowContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Copy")
            Icon(painter = painterResource(IconRes.copy), contentDescription = null)
        }
    }
}
