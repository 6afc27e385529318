package app.usage.model

/** The bucket size telemetry usage is fetched in: the telemetry grouping the usage repository reads. */
typealias UsageGrouping = energy.octopus.network.model.TelemetryGrouping
