package dashboardjobs

import android.os.Looper
import app.cash.molecule.RecompositionMode
import app.cash.molecule.launchMolecule
import app.mvi.ComposeViewModel
import app.mvi.PlatformLifecycle
import app.mvi.viewStateWithLifeCycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/**
 * accountjobs.composed with the screen's events exposed: composes [viewModel] as a screen does (one Molecule
 * composition under a started lifecycle, the main looper pumped) and hands [block] its view states and the flow the
 * screen sends its actions on; for view models whose state may be null (ScreenViewModelRunner needs a non-null one).
 */
fun <A, V, T> composedWithEvents(viewModel: ComposeViewModel<A, V>, block: suspend (StateFlow<V>, MutableSharedFlow<A>) -> T): T =
    runBlocking {
        val lifecycle = object : PlatformLifecycle {
            override val currentState = MutableStateFlow(PlatformLifecycle.State.Started)
        }
        val events = MutableSharedFlow<A>(extraBufferCapacity = 16)
        val composition = Job()
        val states = CoroutineScope(coroutineContext + composition)
            .launchMolecule(RecompositionMode.Immediate) { viewModel.viewStateWithLifeCycle(lifecycle, events) }
        val looper = launch { while (isActive) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        try {
            withTimeout(30_000) { block(states, events) }
        } finally {
            composition.cancel()
            looper.cancelAndJoin()
        }
    }
