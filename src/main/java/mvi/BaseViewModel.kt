package mvi

import analytics.AnalyticsProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import logging.Logger

/**
 * A view model that holds one [State] the screen observes through [state] and changes it with
 * [setState]. It starts as [initialState]; the first read of [state] runs [initialize].
 * Work started through [scope] runs on the provider's screen dispatcher and ends with the view
 * model; an uncaught error there is logged.
 */
abstract class BaseViewModel<S : BaseViewModel.State, A : BaseViewModel.Action>(
    private val analyticsProvider: AnalyticsProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val logger: Logger,
) : ViewModel() {

    /** What a screen shows. */
    interface State

    /** What a screen asks of its view model. */
    interface Action

    private val mutableState: MutableStateFlow<S> by lazy { MutableStateFlow(initialState()) }

    /** The current state of the screen. */
    val state: StateFlow<S> by lazy { mutableState.asStateFlow().also { initialize() } }

    /** Called once, right after the state is first built. */
    protected abstract fun initialize()

    /** The state the screen starts with. */
    protected abstract fun initialState(): S

    /** Replaces the state with what [reducer] makes of the current one. */
    protected fun setState(reducer: S.() -> S) {
        mutableState.update(reducer)
    }

    protected fun analytics(): AnalyticsProvider = analyticsProvider

    protected fun scope(): CoroutineScope =
        viewModelScope + dispatcherProvider.dispatcher() + CoroutineExceptionHandler { _, throwable ->
            logger.error(throwable)
        }
}
