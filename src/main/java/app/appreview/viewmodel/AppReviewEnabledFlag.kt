package app.appreview.viewmodel

import flags.FeatureFlag

/**
 * Whether the app asks for a review at all.
 */
object AppReviewEnabledFlag : FeatureFlag("app_review_enabled", defaultValue = false)
