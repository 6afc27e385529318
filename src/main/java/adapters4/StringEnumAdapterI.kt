package adapters4

import app.energy.control.Smets2DeviceType
import com.apollographql.apollo.api.Adapter

/**
 * The SMETS2 device type enum, read and written by its raw value.
 */
object StringEnumAdapterI : Adapter<Smets2DeviceType> by Smets2DeviceTypeAdapter
