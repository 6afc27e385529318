/*
 * Declares the singleton flag oe_charger_ocpp_check_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object OeChargerOcppCheckEnabledFlag : FeatureFlag(flagId = "oe_charger_ocpp_check_enabled", defaultValue = false)
