/*
 * Exchanges credentials for backend auth tokens by sending GraphQL mutations through the injected
 * Apollo client. Each response is then mapped by the AuthTokenMapping extensions. The long-lived
 * path needs an existing token and an authorization value, while the short-lived path needs only
 * AuthCredentials.
 */
package app.kraken.authentication

import com.apollographql.apollo.ApolloClient
import app.account.models.GenerateLongLivedRefreshTokenMutation
import app.account.models.LoginMutation
import app.banking.ObtainLongLivedRefreshTokenInput
import apollo.errors.await
import apollo.fetch
import authmodel.AuthCredentials
import authmodel.UserToken

/* Communicates with the backend through Apollo to interact with Auth Tokens */


class ApolloKrakenAuthenticationService(
  private val unauthenticatedClient: ApolloClient,
) : KrakenAuthenticationService {

    override suspend fun generateLongLivedUserToken(
      krakenToken: String,
      authorization: String,
    ): UserToken {
        // The authorization value is sent as this call's Authorization header, and the passed
        // krakenToken becomes the returned access token.
        return unauthenticatedClient
          .mutation(
            GenerateLongLivedRefreshTokenMutation(
              input = ObtainLongLivedRefreshTokenInput(platformToken = krakenToken)
            )
          )
          .fetch(true)
          .addHttpHeader("Authorization", authorization)
          .await().toLongLivedUserToken(krakenToken = krakenToken)
    }

    override suspend fun generateShortLivedUserToken(obtainKrakenTokenInput: AuthCredentials): UserToken {
        return unauthenticatedClient
          .mutation(
            LoginMutation(
              input = obtainKrakenTokenInput.toTokenRequest()
            )
          )
          .fetch(true)
          .await().toShortLivedUserToken()
    }
}
