/*
 * Singleton feature flag, built from a fixed key and false.
 */
package welrano

import featureflag.FeatureFlag

object WelraNoFlag : FeatureFlag("cost_of_usage_enabled", false)
