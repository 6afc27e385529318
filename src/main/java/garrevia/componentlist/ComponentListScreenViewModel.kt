/*
 * Screen-level ComposeViewModel for a component list screen. It keeps a ComponentListScreen, a
 * FeatureFlagManager and a filter view-model factory, and hands all of them to createViewState
 * along with the incoming event flow. The nested default factory builds one instance per screen
 * and reuses the same flag manager and filter factory each time.
 */
package garrevia.componentlist

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import garrevia.domain.ComponentListScreen
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import screenstate.ComponentListScreenViewState

class ComponentListScreenViewModel(
    private val screen: ComponentListScreen,
    private val featureFlagManager: FeatureFlagManager,
    private val componentListScreenFilterViewModelFactory: ComponentListScreenFilterViewModel.ViewModelFactory,
) : ComposeViewModel<ComponentListScreenViewModel.ComponentListScreenEvent, ComponentListScreenViewState>() {

    interface ComponentListScreenViewModelFactory {
        fun createViewModel(
            screen: ComponentListScreen,
        ): ComposeViewModel<ComponentListScreenEvent, ComponentListScreenViewState>
    }

    /**
     * The screen is the only per-call argument. The flag manager and filter factory come from this
     * factory's constructor.
     */
    class DefaultComponentListScreenViewModelFactory(
        private val featureFlagManager: FeatureFlagManager,
        private val componentListScreenFilterViewModelFactory: ComponentListScreenFilterViewModel.ViewModelFactory,
    ) : ComponentListScreenViewModelFactory {
        override fun createViewModel(
            screen: ComponentListScreen,
        ): ComposeViewModel<ComponentListScreenEvent, ComponentListScreenViewState> {
            return ComponentListScreenViewModel(screen, featureFlagManager, componentListScreenFilterViewModelFactory)
        }
    }

    sealed class ComponentListScreenEvent {
        /**
         * listId says which list on the screen the new text applies to.
         */
        data class UpdateSearchText(val listId: String, val text: String) : ComponentListScreenEvent()
        data object ScreenDisappear : ComponentListScreenEvent()
    }

    /**
     * Produces the view state inside composition by passing the events and stored dependencies to
     * createViewState.
     */
    @Composable
    override fun viewState(events: Flow<ComponentListScreenEvent>): ComponentListScreenViewState {
        return createViewState(
            events = events,
            screen = screen,
            featureFlagManager = featureFlagManager,
            viewModelFactory = componentListScreenFilterViewModelFactory,
        )
    }
}
