package adapters4

import app.energy.control.SmartMeterReadingFrequency
import com.apollographql.apollo.api.Adapter

/**
 * The smart-meter reading frequency enum, read and written by its raw value.
 */
object StringEnumAdapterH : Adapter<SmartMeterReadingFrequency> by SmartMeterReadingFrequencyAdapter
