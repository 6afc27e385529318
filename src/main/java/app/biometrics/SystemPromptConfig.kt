/*
 * Holds resolved prompt text and PIN support; negativeButtonText applies only when supportsPin is
 * false.
 */
package app.biometrics

internal data class SystemPromptConfig(
  val supportsPin: Boolean,
  val title: String,
  val description: String,
  val negativeButtonText: String,
)
