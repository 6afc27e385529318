/*
 * Holds as one immutable value the vertical padding, summary height and three text styles used for
 * Smart Prepay.
 */
package app.dashboard.balance

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class SmartPrepayDimens(
    val verticalPadding: Dp,
    val summaryHeight: Dp,
    val bigTextStyle: TextStyle,
    val smallTextStyle: TextStyle,
    val explanationTextStyle: TextStyle,
)
