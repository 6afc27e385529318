/*
 * Lays out a full-width column that horizontally centers one card surface with a 1dp themed
 * border. The card's content comes from the shared lambda held in
 * ViewBillsOnWebsiteCardComposables.
 */
package billing.summary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme

@Composable
fun ViewBillsOnWebsiteCard() {
  // The card is padded 8dp on start, top and end only, so no space is added below it.
  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
    content = {
      StandardCardSurface(
        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
        border = BorderStroke(width = 1.dp, color = CoralTheme.colors.border),
        content = ViewBillsOnWebsiteCardComposables.cardLambda
      )
    }
  )
}
