package smartmeter.preference.viewmodel

/**
 * Where an update of the smart meter data preference stands: sent, done or failed. No status (null)
 * means no update is in progress or shown.
 */
internal enum class NetworkStatus {
    Loading,
    Loaded,
    Failed,
}
