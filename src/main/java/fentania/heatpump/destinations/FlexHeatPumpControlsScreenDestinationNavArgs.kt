package fentania.heatpump.destinations

import app.tormevik.model.FentaNiaDeviceId

/**
 * The arguments of the heat pump controls screen: the device whose controls it shows.
 */
public data class FlexHeatPumpControlsScreenDestinationNavArgs(
    public val deviceId: FentaNiaDeviceId,
)
