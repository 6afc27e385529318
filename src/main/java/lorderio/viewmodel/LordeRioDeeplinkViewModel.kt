/*
 * Turns one account's status stream into a view state that either offers an authenticated link or
 * reports it unavailable. The view model hands its composable viewState to a package-level
 * function with the same name. That function collects the stream as a LoadState, which starts at
 * Loading. It also starts a refresh fetch that is keyed on the account and the fetch use case.
 * Stream errors and a null status both become Unavailable, and a non-null status yields a link
 * built once per account and factory. FactoryImpl holds the shared dependencies and builds one
 * view model per account number.
 */
package lorderio.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.energy3.AuthenticatedInternalLink
import app.error.DomainException
import app.lorderio.LordeRioStatusUseCase
import app.lorderio.FetchLordeRioStatusUseCase
import app.lorderio.HeadlessUrlFactory
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import lorderio.viewmodel.LordeRioDeeplinkViewModel.DeeplinkLink
import lorderio.viewmodel.LordeRioDeeplinkViewModel.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

public class LordeRioDeeplinkViewModel(
    private val lordeRioStatus: LordeRioStatusUseCase,
    private val fetchLordeRioStatus: FetchLordeRioStatusUseCase,
    private val getLordeRioLink: HeadlessUrlFactory,
    private val logger: AppLogger,
    private val accountNumber: String,
) : ComposeViewModel<Any, LordeRioDeeplinkViewModel.ViewState>() {
    
    /**
     * Loaded appears only after the stream emits a non-null status, while Unavailable covers both
     * a stream failure and a null status.
     */
    public sealed class ViewState {
        public data object Loading : ViewState()

        public data class Loaded(public val lordeRioDeeplinkLink: DeeplinkLink) : ViewState()

        public data object Unavailable : ViewState()
    }

    @Composable
    override fun viewState(events: Flow<Any>): ViewState {
        // The package-qualified name selects the top-level viewState, not this member of the same
        // name.
        return lorderio.viewmodel.viewState(
            events,
            accountNumber,
            lordeRioStatus,
            fetchLordeRioStatus,
            getLordeRioLink,
            logger
        )
    }

    /**
     * Title passes its link to the base constructor, so link and lordeRioDeeplinkLink hold the
     * same value.
     */
    public sealed class DeeplinkLink(public val link: AuthenticatedInternalLink) {
        public data class Title(public val lordeRioDeeplinkLink: AuthenticatedInternalLink) : DeeplinkLink(lordeRioDeeplinkLink)
    }

    public interface Factory : ComposeViewModelFactory<Any, ViewState> {
        public fun createViewModel(accountNumber: String): LordeRioDeeplinkViewModel
    }

    public class FactoryImpl(
        private val lordeRioStatus: LordeRioStatusUseCase,
        private val fetchLordeRioStatus: FetchLordeRioStatusUseCase,
        private val getLordeRioLink: HeadlessUrlFactory,
        private val logger: AppLogger,
    ): Factory {
        /**
         * Each call builds a new view model for the given account, and it shares the dependencies
         * held by this factory.
         */
        override fun createViewModel(accountNumber: String): LordeRioDeeplinkViewModel =
            lorderio.viewmodel.LordeRioDeeplinkViewModel(
                lordeRioStatus = lordeRioStatus,
                fetchLordeRioStatus = fetchLordeRioStatus,
                getLordeRioLink = getLordeRioLink,
                logger = logger,
                accountNumber = accountNumber
            )
    }
}

@Composable
private fun loaded(
    accountNumber: String,
    getLordeRioLink: HeadlessUrlFactory,
): ViewState {
    // remember is keyed on the account and the factory, so create runs once and runs again only
    // when either key changes, not on every recomposition.
    val lordeRioLink: AuthenticatedInternalLink =
        remember(accountNumber, getLordeRioLink) {
            getLordeRioLink.create(accountNumber)
        }
    return ViewState.Loaded(DeeplinkLink.Title(lordeRioLink))
}

/**
 * Each emitted status, null included, becomes Loaded, and any upstream exception ends the flow
 * with a single Error. The propertyId passed in is always null.
 */
private fun mapToLordeRioStatusLoadState(
    lordeRioStatus: LordeRioStatusUseCase,
    accountNumber: String,
): Flow<LoadState> =
    lordeRioStatus(
        accountNumber = accountNumber,
        propertyId = null,
    )
        .map<_, LoadState>(LoadState::Loaded)
        .catch {
            emit(LoadState.Error)
        }

@Composable
private fun viewState(
    events: Flow<Any>,
    accountNumber: String,
    lordeRioStatus: LordeRioStatusUseCase,
    fetchLordeRioStatus: FetchLordeRioStatusUseCase,
    getLordeRioLink: HeadlessUrlFactory,
    logger: AppLogger,
): ViewState {
    // remember keeps the same Flow across recompositions, so collectAsState does not restart
    // collection, and the state reads Loading until the first emission.
    val loadState by
        remember(accountNumber, lordeRioStatus) {
            mapToLordeRioStatusLoadState(
                lordeRioStatus = lordeRioStatus,
                accountNumber = accountNumber,
            )
        }
            .collectAsState(initial = LoadState.Loading)

    // Refreshes the status; a failed fetch is only logged.
    LaunchedEffect(accountNumber, fetchLordeRioStatus) {
        try {
            fetchLordeRioStatus(
                accountNumber = accountNumber,
                propertyId = null,
            )
        } catch (e: DomainException) {
            // Only DomainException is handled here; any other exception from the fetch is not
            // caught by this block.
            logger.reportError(e)
        }
    }

    // The when covers all three LoadState cases. Loading stays Loading and Error becomes
    // Unavailable.
    return when (loadState) {
        LoadState.Loading -> ViewState.Loading
        LoadState.Error -> ViewState.Unavailable
        is LoadState.Loaded -> {
            // loadState is a delegated property, so it cannot be smart-cast, and the explicit cast
            // reads the status from its current value.
            val status = (loadState as LoadState.Loaded?)?.status
            if (status != null) {
                // loaded is composable and is called only on this branch, so its remembered link
                // leaves composition whenever the status becomes null or the state changes.
                loaded(accountNumber, getLordeRioLink)
            } else {
                ViewState.Unavailable
            }
        }
    }
}
