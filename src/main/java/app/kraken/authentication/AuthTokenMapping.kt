/*
 * Maps between auth model types and the generated GraphQL types. AuthCredentials become login
 * input, and mutation data becomes a UserToken whose refresh expiry is an Instant. Missing
 * response fields throw ApiError.ServerError.
 */
package app.kraken.authentication

import app.account.models.GenerateLongLivedRefreshTokenMutation
import app.account.models.LoginMutation
import app.banking.ObtainJSONWebTokenInput
import app.error.ApiError
import apollo.api.Input
import authmodel.AuthCredentials
import authmodel.TokenWithExpiry
import authmodel.UserToken
import kotlinx.datetime.Instant

fun AuthCredentials.toTokenRequest(): ObtainJSONWebTokenInput {
    // With no else branch, this compiles only while these cases cover every AuthCredentials
    // subtype, and each case fills just its own fields.
    return when (this) {
        is AuthCredentials.EmailPasswordCredentials -> {
            ObtainJSONWebTokenInput(
              email = Input.optional(this.email),
              password = Input.optional(this.password),
            )
        }
        is AuthCredentials.OrgSecret -> ObtainJSONWebTokenInput(
          organizationSecretKey = Input.optional(this.orgSecret))
        is AuthCredentials.RefreshTokenRequest -> ObtainJSONWebTokenInput(
          refreshToken = Input.optional(this.refreshToken))
    }
}

fun GenerateLongLivedRefreshTokenMutation.Data.toLongLivedUserToken(krakenToken: String): UserToken {
    // The access token is the caller's krakenToken, and only the refresh token and its expiry come
    // from the response.
    return UserToken(
      token = krakenToken,
      refreshToken = TokenWithExpiry(
        token = this.obtainLongLivedRefreshToken?.refreshToken
          ?: throw ApiError.ServerError("Refresh token was null"),
        validUntil = this.obtainLongLivedRefreshToken?.refreshExpiresIn?.toLong()?.let {
            // refreshExpiresIn is read as epoch seconds, so 60 gives the instant one minute after
            // the epoch.
            Instant.fromEpochSeconds(epochSeconds = it)
        } ?: throw ApiError.ServerError("Refresh token expiration was null"),
      )
    )
}

fun LoginMutation.Data.toShortLivedUserToken(): UserToken {
    // Arguments are evaluated in order, so a missing access token is reported before a missing
    // refresh token.
    return UserToken(
      token = this.obtainKrakenToken?.token ?: throw ApiError.ServerError("Auth token was null"),
      refreshToken = TokenWithExpiry(
        token = this.obtainKrakenToken?.refreshToken
          ?: throw ApiError.ServerError("Refresh token was null"),
        validUntil = this.obtainKrakenToken?.refreshExpiresIn?.toLong()?.let {
            Instant.fromEpochSeconds(epochSeconds = it)
        } ?: throw ApiError.ServerError("Refresh token expiration was null")
      )
    )
}
