/*
 * Declares the singleton flag electricity_fact_labels_included, defaulting to false.
 */
package app.flags

import featureflag.FeatureFlag

object ElectricityFactLabelsIncludedFlag : FeatureFlag(flagId = "electricity_fact_labels_included", defaultValue = false)
