/*
 * Holds the two route values; their order drives destructuring in Content.
 */
package app.lorrivik

import app.tormevik.model.FentaNiaDeviceId

public data class FlexDeviceChargeHistoryScreenDestinationNavArgs(
  public val accountNumber: String,
  public val deviceId: FentaNiaDeviceId,
)
