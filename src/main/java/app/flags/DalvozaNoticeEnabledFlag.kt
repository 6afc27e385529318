/*
 * Declares the singleton flag dalvoza_notice_enabled, whose default value is false.
 */
package app.flags

import featureflag.FeatureFlag

object DalvozaNoticeEnabledFlag : FeatureFlag(flagId = "dalvoza_notice_enabled", defaultValue = false)
