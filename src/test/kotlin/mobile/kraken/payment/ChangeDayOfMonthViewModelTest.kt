package mobile.kraken.payment

import app.cash.molecule.RecompositionMode
import app.cash.molecule.launchMolecule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J44: the payment-day picker starts at the current day, offers days 1 to 28 and keeps the day the user picks.
 * (The code that sends the chosen day to the backend, SetUpKonbiniPaymentViewModel and DefaultTalleTecRepository,
 * is out of the build, so the picker is tested alone.)
 */
@RunWith(RobolectricTestRunner::class)
class ChangeDayOfMonthViewModelTest {
    @Test
    fun pickedDayIsShownAndKept() = runBlocking {
        val events = MutableSharedFlow<ChangeDayOfMonthViewModel.ViewEvent>()
        val viewModel = ChangeDayOfMonthViewModel.DefaultFactory().create(15)
        val composition = Job()
        val states = CoroutineScope(coroutineContext + composition)
            .launchMolecule(RecompositionMode.Immediate) { viewModel.viewState(events) }
        withTimeout(30_000) {
            val shown = states.first()
            assertEquals(15, shown.value)
            assertEquals(false, shown.isPickerOpened)
            assertEquals((1..28).toList(), shown.options)
            events.subscriptionCount.first { it >= 2 }
            events.emit(ChangeDayOfMonthViewModel.ViewEvent.PickerOpened)
            states.first { it.isPickerOpened }
            events.subscriptionCount.first { it >= 2 }
            events.emit(ChangeDayOfMonthViewModel.ViewEvent.DayEdited(3))
            states.first { it.value == 3 }
            events.subscriptionCount.first { it >= 2 }
            events.emit(ChangeDayOfMonthViewModel.ViewEvent.PickerClosed)
            val closed = states.first { !it.isPickerOpened }
            assertEquals(3, closed.value)
        }
        composition.cancel()
    }
}
