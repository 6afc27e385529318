/*
 * Declares the singleton flag oe_cad_change_wifi_flow_rebuild, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object ObroVelChangeWifiFlowRebuildFlag : FeatureFlag(flagId = "oe_cad_change_wifi_flow_rebuild", defaultValue = false)
