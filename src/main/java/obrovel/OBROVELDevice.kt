/*
 * A Device whose active state mirrors isLive; model is stored but kept private.
 */
package obrovel

import app.devices2.Device

data class OBROVELDevice(
  override val id: String,
  private val isLive: Boolean,
  private val model: String?,
) : Device {
  override val isActive: Boolean
    get() = isLive
}
