/*
 * Declares the flag keyed "submit_meter_readings_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object SubmitMeterReadingsEnabledFlag : FeatureFlag("submit_meter_readings_enabled", defaultValue = false)
