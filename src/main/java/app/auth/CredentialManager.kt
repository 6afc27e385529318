package app.auth

/** The platform's credential manager (androidx.credentials). */
typealias CredentialManager = androidx.credentials.CredentialManager
