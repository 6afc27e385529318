package billingjobs

import app.analytics4.CompositeAnalyticsProvider
import app.meters.ApolloPaymentAllocationNumberService
import app.meters.AuthTokenSource
import app.pan.CachingPanGenerator
import app.prepay.barcode2.BarcodeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.BillingArea
import testsupport.ScreenViewModelRunner

/** J42: the barcode screen shows the payment card number (PAN) the backend issues for the account's prepay meter. */
@RunWith(RobolectricTestRunner::class)
class BarcodeViewModelTest {
    private val billingArea = BillingArea().apply {
        paymentAllocationNumbers["A-12AB34CD" to "00-11-22-33-44-55-66-77"] = "9826000012345678901"
    }
    private val backend = signedInBackend(billingArea, accountNumber = null)

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheBackendsCardNumberForTheMeter() {
        // app/di4/RepositoryModule (out of the build) hands this service in as the AuthTokenSource with a cast.
        val tokenSource = ApolloPaymentAllocationNumberService(signedIn(backend)) as AuthTokenSource
        val runner = ScreenViewModelRunner(
            BarcodeViewModel.ViewModelFactoryImpl(accounts("A-12AB34CD"), CachingPanGenerator(tokenSource), CompositeAnalyticsProvider(emptyList()))
                .createViewModel("00-11-22-33-44-55-66-77"),
        )

        val shown = runner.awaitState { it !is BarcodeViewModel.ViewState.Loading }
        assertEquals(BarcodeViewModel.ViewState.Loaded(barcode = "9826000012345678901"), shown)
        runner.close()
    }
}
