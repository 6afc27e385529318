package flexsettings

import app.tormevik.model.FentaNiaDeviceId

/** The flex device settings screen's arguments: the device and the account it belongs to. */
public data class FlexDeviceSettingsScreenDestinationNavArgs(
    public val deviceId: FentaNiaDeviceId,
    public val accountNumber: String,
)
