/*
 * Declares the flag keyed "meter_readings_switchboard_prompt", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object MeterReadingsSwitchboardPromptFlag : FeatureFlag("meter_readings_switchboard_prompt", defaultValue = false)
