/*
 * Declares the singleton flag dalvoza_reward_history_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaRewardHistoryEnabledFlag : FeatureFlag(flagId = "dalvoza_reward_history_enabled", defaultValue = false)
