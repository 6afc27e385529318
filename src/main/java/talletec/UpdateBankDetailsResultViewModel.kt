/*
 * Declares the result screen shown after a bank details update: its events, navigation targets and
 * view state. Instances are made only by the factory's create, which pairs the per-screen argument
 * with the shared mapper and analytics dependencies. The composable viewState override passes the
 * event flow and these dependencies to the top-level viewState function, which builds the
 * ViewState and keeps it updated.
 */
package talletec

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import bankdetails.model.BankDetailsUpdateResultScreenArg
import kotlinx.coroutines.flow.Flow

/**
 * The constructor is private, so other code gets instances through
 * UpdateBankDetailsResultViewModelFactoryImpl.create.
 */
public class UpdateBankDetailsResultViewModel private constructor(
    private val resultArg: BankDetailsUpdateResultScreenArg,
    private val getResultScreenDetails: BankFieldsResultMapper,
    private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<
    UpdateBankDetailsResultViewModel.ResultEvent, UpdateBankDetailsResultViewModel.ViewState
    >() {

    @Composable
    override fun viewState(events: Flow<ResultEvent>): ViewState = viewState(
        events = events,
        resultArg = resultArg,
        getResultScreenDetails = getResultScreenDetails,
        analyticsProvider = analyticsProvider,
    )

    public interface UpdateBankDetailsResultViewModelFactory :
        ComposeViewModelFactory<ResultEvent, ViewState> {
        public fun create(arg: BankDetailsUpdateResultScreenArg): UpdateBankDetailsResultViewModel
    }

    public class UpdateBankDetailsResultViewModelFactoryImpl(
        private val getResultScreenDetails: BankFieldsResultMapper,
        private val analyticsProvider: AnalyticsProvider,
    ) : UpdateBankDetailsResultViewModelFactory {
        override fun create(arg: BankDetailsUpdateResultScreenArg): UpdateBankDetailsResultViewModel =
            UpdateBankDetailsResultViewModel(
                resultArg = arg,
                getResultScreenDetails = getResultScreenDetails,
                analyticsProvider = analyticsProvider,
            )
    }

    public sealed class ResultEvent {
        public object Retry : ResultEvent()
        public object Close : ResultEvent()
        public object Done : ResultEvent()
    }

    // Idle means no navigation is pending; Retry sets NavigateBack and Close sets NavigateToHome.
    public sealed class NavigationState {
        public object NavigateBack : NavigationState()
        public object NavigateToHome : NavigationState()
        public object Idle : NavigationState()
    }

    // navigationState starts as Idle and errorMessage as null; screenDetails has no default and
    // must be given when the state is built.
    public data class ViewState(
        val navigationState: NavigationState = NavigationState.Idle,
        val screenDetails: SelectionState,
        val errorMessage: String? = null,
    )
}
