/*
 * Holds a single composable lambda that draws WiFiDetailsContent inside a Column with 6dp
 * horizontal padding, so callers share the same lambda instance instead of creating a new one.
 */
package app.devicemanagement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object WiFiDetailsViewSingletons {
  val wiFiDetailsLambda: @Composable () -> Unit = {
    Column(
      modifier = Modifier.padding(horizontal = 6.dp)
    ) {
      WiFiDetailsContent()
    }
  }
}
