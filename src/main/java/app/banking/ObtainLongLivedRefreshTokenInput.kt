package app.banking

/** The schema's ObtainLongLivedRefreshTokenInput, written by PlatformTokenInputAdapter. */
typealias ObtainLongLivedRefreshTokenInput = banking.PlatformTokenInput
