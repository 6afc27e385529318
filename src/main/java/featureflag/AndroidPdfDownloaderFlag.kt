/*
 * Declares the flag keyed "android-pdf-downloader" (hyphenated), which defaults to false.
 */
package featureflag

import flags.FeatureFlag

object AndroidPdfDownloaderFlag : FeatureFlag("android-pdf-downloader", defaultValue = false)
