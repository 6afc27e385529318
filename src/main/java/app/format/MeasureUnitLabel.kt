package app.format

import android.icu.text.MeasureFormat.FormatWidth
import androidx.compose.runtime.Composable
import app.units.MeasureUnit2

/** The unit as written after a number, e.g. "kW", in [width]. */
@Composable
fun measureUnitLabel(unit: MeasureUnit2, width: FormatWidth): String = displayString(unit, width)
