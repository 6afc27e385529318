/*
 * Declares the feature flag keyed "legal_documents_enabled", which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object LegalDocumentsEnabledFlag : FeatureFlag(name = "legal_documents_enabled", defaultValue = false)
