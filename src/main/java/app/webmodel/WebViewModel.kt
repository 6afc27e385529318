package app.webmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.mvi.ComposeViewModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlinx.coroutines.flow.Flow

/**
 * The in-app web page: tracks whether the page is still loading, so the screen can cover it with
 * the loading indicator.
 */
class WebViewModel : ComposeViewModel<WebViewModel.Action, WebViewModel.State>() {

    @Composable
    override fun viewState(events: Flow<Action>): State {
        var state by remember { mutableStateOf(State()) }
        LaunchedEffect(events) {
            events.collect { action ->
                when (action) {
                    is Action.LoadingChanged -> state = state.copy(isLoading = action.isLoading)
                }
            }
        }
        return state
    }

    sealed class Action {
        data class LoadingChanged(val isLoading: Boolean) : Action()
    }

    /**
     * Starts as loading until the web view reports otherwise.
     */
    data class State(val isLoading: Boolean = true)
}

@Module
@InstallIn(ActivityComponent::class)
internal object WebViewModelModule {
    @Provides
    @IntoMap
    @ClassKey(WebViewModel::class)
    fun provideWebViewModel(): ComposeViewModel<*, *> = WebViewModel()
}
