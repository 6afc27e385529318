/*
 * Declares the singleton flag dalvoza_reward_history_shoptopus_enabled, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaRewardHistoryShoptopusEnabledFlag : FeatureFlag(flagId = "dalvoza_reward_history_shoptopus_enabled", defaultValue = false)
