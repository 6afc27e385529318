package unitformat

import android.icu.text.MeasureFormat.FormatWidth
import androidx.compose.runtime.Composable
import app.format.displayString
import app.units.MeasureUnit2

/**
 * The name of [unit] at [width]; see [app.format.displayString].
 */
@Composable
fun formatUnit(unit: MeasureUnit2, width: FormatWidth): String = unit.displayString(width)
