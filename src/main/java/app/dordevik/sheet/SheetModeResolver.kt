/*
 * Picks the sheet mode from two flags on an optional j_2 and an availability check, preferring
 * Lite when asked, then Full, then Lite again, else null.
 */
package app.dordevik.sheet

import com.stripe.android.model.j_2
import featureflags.FeatureFlags

internal object SheetModeResolver {
    fun resolveMode(
        elementsSession: j_2?,
        isFullSdkAvailable: SdkAvailabilityCheck = DeviceConnectionState,
    ): ConnectionsSheetMode? =
        when {
            // Order matters: an explicit Lite preference wins before Full is tried. With a null
            // session both flags read false, so the result is Full or Lite, never null. Example:
            // with prefer and disable both set and Full unavailable, the result is null.
            elementsSession.prefersLite && elementsSession.isLiteDisabled.not() -> ConnectionsSheetMode.Lite

            isFullSdkAvailable() && FeatureFlags.sdkDisabled.isEnabled.not() -> ConnectionsSheetMode.Full

            elementsSession.isLiteDisabled.not() -> ConnectionsSheetMode.Lite

            else -> null
        }

    private val j_2?.prefersLite: Boolean
        get() =
            this?.l()
                ?.get(j_2.h_2.ELEMENTS_PREFER_FC_LITE) == true

    private val j_2?.isLiteDisabled: Boolean
        get() =
            this?.l()
                ?.get(j_2.h_2.ELEMENTS_DISABLE_FC_LITE) == true
}
