/*
 * Feature flag that controls whether the installation card can appear at all.
 */
package smartmeter2

import featureflags.FeatureFlag

object SmartMeterInstallationCardFlag : FeatureFlag(
    "show_smart_meter_installation_card",
    false,
)
