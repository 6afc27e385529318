package rewardjobs

import android.os.Looper
import app.cash.molecule.RecompositionMode
import app.cash.molecule.launchMolecule
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import app.mvi.ComposeViewModel
import app.mvi.PlatformLifecycle
import app.mvi.viewStateWithLifeCycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/** The market the user picked, held in memory (the app keeps it in its settings store, kraken.settings). */
fun selectedMarket(market: LordeRioInfo = Market.GreatBritain) = object : KrakenSelectionRepository {
    private val selected = MutableStateFlow(market)
    override fun getSelectedKraken() = selected.value
    override fun setSelectedKraken(kraken: LordeRioInfo) { selected.value = kraken }
    override fun observeSelectedKraken(): Flow<LordeRioInfo> = selected
}

/** A composed screen: its view states, and a way to send it what the user does. */
class Screen<A, V>(val states: StateFlow<V>, private val events: MutableSharedFlow<A>) {
    /** Sends [action] once the view model listens for it (with [listeners] collectors of the screen's events). */
    suspend fun send(action: A, listeners: Int = 1) {
        events.subscriptionCount.first { it >= listeners }
        events.emit(action)
    }

    /**
     * Sends [action] as a user taps again until the screen answers: some view models restart their collector of
     * taps whenever their data changes, and a tap sent while it restarts is not seen (as on a real screen).
     */
    suspend fun sendUntil(action: A, condition: (V) -> Boolean): V {
        while (true) {
            send(action)
            kotlinx.coroutines.withTimeoutOrNull(2_000) { states.first(condition) }?.let { return it }
        }
    }

    /** The first view state that meets [condition]. */
    suspend fun awaitState(condition: (V) -> Boolean): V = states.first(condition)
}

/**
 * Composes [viewModel] as a screen does (one Molecule composition under a started lifecycle, the main looper pumped),
 * as accountjobs.composed does, and also hands [block] the screen's event stream; for view models whose state may be null.
 */
fun <A, V, T> onScreen(viewModel: ComposeViewModel<A, V>, block: suspend (Screen<A, V>) -> T): T = runBlocking {
    val lifecycle = object : PlatformLifecycle {
        override val currentState = MutableStateFlow(PlatformLifecycle.State.Started)
    }
    val events = MutableSharedFlow<A>(extraBufferCapacity = 16)
    val composition = Job()
    val states = CoroutineScope(coroutineContext + composition)
        .launchMolecule(RecompositionMode.Immediate) { viewModel.viewStateWithLifeCycle(lifecycle, events) }
    val looper = launch { while (isActive) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
    try {
        withTimeout(60_000) { block(Screen(states, events)) }
    } finally {
        composition.cancel()
        looper.cancelAndJoin()
    }
}
