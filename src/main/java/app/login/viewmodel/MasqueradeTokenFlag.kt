/*
 * Singleton FeatureFlag built from a string key and the value false.
 */
package app.login.viewmodel

import featureflags.FeatureFlag

object MasqueradeTokenFlag : FeatureFlag(
    "masquerade_enabled",
    false,
)
