package norravel

import app.cards.DeviceCard
import app.heatpump2.ZonedHeatPumpCard
import devices.slot.DrawableIds

/** Zoned heat pumps use their own resource; other devices fall back to [deviceIconRes]. */
fun sortOrder(device: DeviceCard): Int =
    if (device is ZonedHeatPumpCard) DrawableIds.zonedHeatPump else deviceIconRes(device)
