package devicesslot

import app.device.control.DeviceControlRenderers

/** The renderers the devices tab draws device cards and quick actions with, under the name its screen imports. */
typealias DevicesSlotUi = DeviceControlRenderers
