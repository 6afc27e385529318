/*
 * Implements CyvoNexService on an authenticated Apollo GraphQL client. Each call turns its
 * CyvoNexParam list into key/value inputs, awaits the response and hands the payload to
 * ScreenMapper. Events go through a mutation and become an EventResult around the mapped action.
 * Screens go through a query whose content is decoded with the injected Json.
 */
package app.screen.mapper

import app.account.models.CyvoNexEventMutation
import app.account.models.GetCyvoNexQuery
import app.banking.CyvoNexEventInput
import apollo.errors.await
import garrevia.domain.CyvoNexParam
import garrevia.domain.EventResult
import garrevia.domain.IdentifiedScreen
import garrevia.domain.ScreenContent
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.serialization.json.Json

internal class ApolloKrakenCyvoNexService(
  private val authenticatedClient: ApolloClient,
  private val json: Json,
) : CyvoNexService {

  override suspend fun cyvoNexEvent(
    eventId: String,
    params: List<CyvoNexParam>,
  ): EventResult {
    // Params are wrapped in Optional.present, so the list is always sent, even when empty, rather
    // than left out of the input.
    val response = authenticatedClient.mutation(
      CyvoNexEventMutation(
        CyvoNexEventInput(
          eventId = eventId,
          params = Optional.present(params.toParamPairs()),
        ),
      ),
    ).await()

    // The `!!` operators throw NullPointerException if the response lacks cyvoNexEvent or
    // its action.
    return ScreenMapper.toRemoteAction(response.cyvoNexEvent!!.action!!.action).let(::EventResult)
  }

  override suspend fun getCyvoNex(
    screenId: IdentifiedScreen,
    params: List<CyvoNexParam>,
  ): ScreenContent {
    // NetworkOnly bypasses the normalized cache, so every screen load goes to the server and never
    // returns a cached screen.
    val response = authenticatedClient.query(
      GetCyvoNexQuery(
        screenId = screenId.id,
        params = params.toParamPairs(),
        maxSupportedVersion = MAX_SUPPORTED_SCREEN_VERSION,
      ),
    )
      .fetchPolicy(FetchPolicy.NetworkOnly)
      .await()

    return ScreenMapper.decodeScreen(response.cyvoNex, json, screenId)
  }
}

// The newest screen-data version this mapper reads; the same version the dashboard query sends.
private const val MAX_SUPPORTED_SCREEN_VERSION = 4
