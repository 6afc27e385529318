package adapters4

import app.energy.control.TelemetryGrouping
import com.apollographql.apollo.api.Adapter

/**
 * The telemetry grouping enum, read and written by its raw value.
 */
object GroupingAdapter : Adapter<TelemetryGrouping> by TelemetryGroupingAdapter
