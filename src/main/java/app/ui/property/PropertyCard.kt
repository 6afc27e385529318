/*
 * Shows a full-width card with a flash icon and a property name. The enabled flag is passed only
 * as the condition to applyModifierIf for a 2 dp theme border drawn in the card's own small shape.
 * onClick is handed to the card regardless of enabled.
 */
package app.ui.property

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import coral.theme.CoralTheme
import modifiers.applyModifierIf

@Composable
fun PropertyCard(
  propertyName: String,
  enabled: Boolean,
  onClick: () -> Unit,
) {
  StandardCard(
    modifier = Modifier
      .fillMaxWidth()
      .applyModifierIf(
        condition = enabled,
        modifier = Modifier.border(
          width = 2.dp,
          color = CoralTheme.colors.border,
          shape = CoralTheme.shapes.small,
        ),
      ),
    containerColor = CoralTheme.colors.surface,
    shape = CoralTheme.shapes.small,
    onClick = onClick,
  ) {
    // Padding is 16 dp inside the card, with another 16 dp between the icon and the name.
    Row(
      modifier = Modifier.padding(16.dp),
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // sizeIn sets only maximums, so the icon is capped at 30 dp each way while a smaller
      // drawable keeps its own size.
      Image(
        painter = painterResource(id = R.drawable.ic_energy_flash),
        contentDescription = null,
        modifier = Modifier.sizeIn(
          maxWidth = 30.dp,
          maxHeight = 30.dp,
        ),
      )
      // No maxLines or overflow is set, so a long property name can wrap onto several lines.
      Text(
        text = propertyName,
        color = CoralTheme.colors.text,
        style = CoralTheme.typography.body,
      )
    }
  }
}
