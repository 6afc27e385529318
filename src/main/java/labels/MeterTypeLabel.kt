package labels

import androidx.compose.runtime.Composable
import energy.MeterType

/**
 * The name of the meter's kind; see [metertype.meterTypeLabel].
 */
@Composable
fun meterTypeLabel(meterType: MeterType): String = metertype.meterTypeLabel(meterType)
