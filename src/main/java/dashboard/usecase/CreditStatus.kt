/*
 * Maps each property meter type to whether the main balance card may show: only
 * HasOnlyPrepayMeters hides it.
 */
package dashboard.usecase

import app.meters.PrepayRepository.PropertyMeterType

internal fun PropertyMeterType.hasCredit(): Boolean = when (this) {
    PropertyMeterType.HasCreditAndPrepayMeters -> true
    PropertyMeterType.HasCreditOrNone -> true
    PropertyMeterType.HasOnlyPrepayMeters -> false
}
