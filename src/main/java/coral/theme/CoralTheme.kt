package coral.theme

import androidx.compose.runtime.Composable

/**
 * Each property reads the nearest provided composition-local value, so it can only be read from
 * composable code.
 */
object CoralTheme {

    val colors: BillingSummary
        @Composable
        get() = LocalColors.current

    val dimens: MeterIdentifier
        @Composable
        get() = LocalDimens.current

    val typography: CoralTypography
        @Composable
        get() = LocalTypography.current

    val shapes: BillType
        @Composable
        get() = LocalShapes.current

    val configuration: DevicesEnableNotificationsState
        @Composable
        get() = LocalConfiguration.current
}
