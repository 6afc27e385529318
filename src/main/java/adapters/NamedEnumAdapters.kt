package adapters

import app.energy.SettlementPoint
import app.energy.TemperatureScale
import app.energy.ThermostatMode
import com.apollographql.apollo.api.Adapter

/**
 * The load zone (settlement point) enum, read and written by its raw value.
 */
object LoadZoneAdapter : Adapter<SettlementPoint> by EnumAdapter6

/**
 * The temperature scale enum, read and written by its raw value.
 */
object TemperatureScaleAdapter : Adapter<TemperatureScale> by EnumAdapter7

/**
 * The thermostat mode enum, read and written by its raw value.
 */
object ThermostatModeAdapter : Adapter<ThermostatMode> by EnumAdapter8
