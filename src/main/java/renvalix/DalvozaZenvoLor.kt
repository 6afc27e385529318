/*
 * Declares the "dalvoza_saving_sessions" feature flag, which defaults to off.
 */
package renvalix

import featureflags.FeatureFlag

object DalvozaZenvoLor : FeatureFlag(
    "dalvoza_saving_sessions",
    false
)
