package app.error

/**
 * The failure of a request made while the device has no connection.
 */
typealias NoInternetError = ApiError.NoInternet
