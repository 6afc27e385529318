package viewmodel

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
 * The signed-in web page (session cookies set by the screen): tracks whether the page is still loading, so the screen can cover it with
 * the loading indicator.
 */
class AuthenticatedWebViewModel : ComposeViewModel<AuthenticatedWebViewModel.Action, AuthenticatedWebViewModel.ViewState>() {

    @Composable
    override fun viewState(events: Flow<Action>): ViewState {
        var state by remember { mutableStateOf(ViewState()) }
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
    data class ViewState(val isLoading: Boolean = true)
}

@Module
@InstallIn(ActivityComponent::class)
internal object AuthenticatedWebViewModelModule {
    @Provides
    @IntoMap
    @ClassKey(AuthenticatedWebViewModel::class)
    fun provideAuthenticatedWebViewModel(): ComposeViewModel<*, *> = AuthenticatedWebViewModel()
}
