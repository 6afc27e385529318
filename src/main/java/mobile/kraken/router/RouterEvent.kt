package mobile.kraken.router

/**
 * RouterViewModel filters events by type and handles only MasqueradeTimeout.
 */
sealed class RouterEvent {
  /** The masquerade session timed out. */
  data object MasqueradeTimeout : RouterEvent()
}
