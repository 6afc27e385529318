package app.kraken.authentication

import authmodel.AuthCredentials
import authmodel.UserToken

/* Communicates with the backend through Apollo to interact with Auth Tokens */

interface KrakenAuthenticationService {

    /**
     * Exchanges an existing kraken token, plus an Authorization header value, for a longer-lived
     * refresh token.
     */
    suspend fun generateLongLivedUserToken(
      krakenToken: String,
      authorization: String,
    ): UserToken

    /**
     * Logs in with credentials and returns both tokens.
     */
    suspend fun generateShortLivedUserToken(
      obtainKrakenTokenInput: AuthCredentials
    ): UserToken
}
