package app.cards

/** Device quick action that leads to more devices (the devices footer); it resolves to quickactions.MoreDevices. */
data object MoreDevicesAction : DeviceCardEventBase()
