package app.flex.device

/**
 * Put in the status screen's actions state once a status action has gone through, so the device
 * state and telemetry are fetched again.
 */
internal object RefreshRequest
