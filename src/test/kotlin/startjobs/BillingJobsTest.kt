package startjobs

import app.start.AppScreen
import app.start.Backends
import app.start.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.stripe.android.paymentsheet.PaymentSheet
import java.io.File
import stubs.graphql.Seed

/**
 * Billing and payments from the start: the seed's customer logs in from the launcher intent and opens the
 * billing tab of the real OctopusApp against the seeded stand-in backend, its content service and its file host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [testsupport.VectorBitmapStandIn::class])
class BillingJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)
    private val files = seed.fileHost()

    @After
    fun stop() {
        PaymentSheet.cardEntry = null
        files.close()
    }

    /** Logs the seed's customer in (in Great Britain when [britain]) and opens the billing tab; [steps] then run on it. */
    private fun onTheBillingTab(name: String, britain: Boolean = false, steps: (AppScreen) -> Unit) = signedIn(name, britain) {
        perform("tap Tab billing")
        steps(this)
    }

    /**
     * Logs the seed's customer in, in Great Britain, with the gas meter a smart prepay meter (the seed's `00-PP-GAS`,
     * its credit and its PAN) and the flags file's prepay switch (`show_smart_prepay`) on: the dashboard shows its card.
     * With [creditElectricity] the electricity meter is a smart credit meter too, so the dashboard has both balance
     * categories and its selector (account balance first).
     */
    private fun withPrepayMeter(name: String, creditElectricity: Boolean = false, steps: (AppScreen) -> Unit) {
        val meters = seed.areas.getValue("MeterReadingArea") as stubs.graphql.MeterReadingArea
        meters.properties.computeIfPresent("1001") { _, p ->
            p.copy(
                electricity = if (!creditElectricity) p.electricity else p.electricity.map { it.copy(smartDeviceId = "00-1A-2B-3C-4D-5E-6F-70", paymentMode = "CREDIT") },
                gas = p.gas.map { it.copy(smartDeviceId = "00-PP-GAS", paymentMode = "PREPAY") },
            )
        }
        val flags = File("target/prepay-flags.json")
        flags.writeText(File(System.getProperty("launchdarkly.flags")).readText().replaceFirst("{", "{\n  \"show_smart_prepay\": true,"))
        System.setProperty("launchdarkly.flags", flags.path)
        signedIn(name, britain = true) {
            perform(if (creditElectricity) "wait Balance cards pay as you go" else "wait Smart prepay gas")
            steps(this)
        }
    }

    /** J37: the billing tab lists the account's bills, and its transactions tab the pending payment and the posted transactions. */
    @Test
    fun j37BillsAndTransactions() = onTheBillingTab("j37") { screen ->
        screen.perform("wait Pending payments count 1")
        screen.perform("tap Bill summary tab bills")
        screen.perform("wait Oct 28, 2026 - Nov 27, 2026")
        screen.perform("wait Aug 28, 2026 - Sep 27, 2026")
        screen.perform("tap Bill summary tab transactions")
        screen.perform("scroll Energy bill for November")
        screen.perform("wait Direct debit payment")
    }

    /** J38: opening a bill asks the backend for its PDF's address and opens the PDF there, on the file host. */
    @Test
    fun j38BillPdf() = onTheBillingTab("j38") { screen ->
        screen.perform("tap Bill summary tab bills")
        screen.perform("wait Oct 28, 2026 - Nov 27, 2026")
        screen.perform("tap Bill summary bill option sheet button")
        val opened = screen.left.last().data.toString()
        assertTrue(opened, opened.startsWith(files.url("/bills/B-2026-")))
        assertEquals("%PDF", java.net.URI(opened).toURL().readText().take(4))
    }

    /** J38 in Germany, with the electricity ledger billing by invoice: the invoice's option opens its PDF on the file host. */
    @Test
    fun j38InvoicePdf() {
        seed.account.ledgers.computeIfPresent("A-1234ABCD") { _, ledgers ->
            ledgers.map { if (it.number == "L-ELEC") it.copy(supportsInvoices = true, supportsStatements = false) else it }
        }
        signedIn("j38-invoice", first = { listOf("tap Login territory united states", "tap Login territory germany").forEach(::perform) }) {
            // The invoice's row opens it as its option button does (the tab's first such button is the older bill's, with no PDF).
            listOf("tap Tab billing", "tap Bill summary tab bills", "wait Nov 28, 2026", "tap Nov 28, 2026").forEach(::perform)
            val opened = left.last().data.toString()
            assertEquals(files.url("/invoices/3011.pdf"), opened)
            assertEquals("%PDF", java.net.URI(opened).toURL().readText().take(4))
        }
    }

    /**
     * J51: the summary's refund button opens the refund request; an amount over the account's credit shows the code's
     * message, an amount within it is asked of the backend and the success screen shows.
     */
    @Test
    fun j51RequestRefund() = onTheBillingTab("j51") { screen ->
        screen.perform("tap Request refund button")
        screen.perform("wait Request refund recommended refund $4.20")
        screen.perform("type Request refund recommended refund $4.20=99.00")
        screen.perform("wait Request refund amount over limit")
        // The request button is disabled meanwhile: a tap sends nothing.
        screen.perform("tap Request refund button")
        val billing = seed.areas.getValue("BillingArea") as stubs.graphql.BillingArea
        assertTrue(billing.refundRequests.isEmpty())
        screen.perform("type Request refund recommended refund $4.20=4.00")
        screen.perform("wait Request refund balance after refund $20.20")
        screen.perform("tap Request refund button")
        screen.perform("wait A happy octopus")
        assertEquals(listOf(400 to "REQUESTED"), billing.refundRequests.map { it.amount to it.status })
    }

    /**
     * J40: the summary's one-off payment button opens the payment screen; the amount confirmed starts a payment for it
     * on the backend, whose intent the card SDK's stand-in refuses (it answers unpaid: the code's failure toast) until
     * the customer's card is entered (this test's switch of the stand-in): then the success screen shows.
     */
    @Test
    fun j40OneOffPayment() = onTheBillingTab("j40") { screen ->
        screen.perform("tap One-off payment")
        screen.perform("wait Payment field caption $24.20")
        screen.perform("type Payment subtitle=10.00")
        screen.perform("tap Payment confirm button")
        screen.perform("wait The card-entry sheet is not available in this build.")
        val payments = seed.areas.getValue("PaymentsArea") as stubs.graphql.PaymentsArea
        assertEquals(listOf("A-1234ABCD" to 1000), payments.standalonePayments.map { it.accountNumber to it.amount })
        PaymentSheet.cardEntry = { "pm_card_visa" }
        screen.perform("tap Payment confirm button")
        screen.perform("wait Payment success title $10.00")
    }

    /** J43: the billing tab's payment-settings button opens the payment settings with this market's options. */
    @Test
    fun j43PaymentSettings() = onTheBillingTab("j43") { screen ->
        screen.perform("tap Payment settings")
        screen.perform("wait Payment settings preview string")
        screen.perform("wait Update card details entry")
    }

    /** J48: the payment settings' option opens the choice of payment method, which offers bank details and a card. */
    @Test
    fun j48ChoosePaymentMethod() = onTheBillingTab("j48") { screen ->
        screen.perform("tap Payment settings")
        screen.perform("tap Update card details entry")
        screen.perform("wait Payment method bank details")
        screen.perform("wait Payment method card details")
    }

    /**
     * J46: in Great Britain the payment settings' account details open the direct debit's bank details from the backend;
     * an account number of the wrong length shows the code's message, and new details saved become the account's
     * new (provisional) instruction on the backend.
     */
    @Test
    fun j46BankDetails() = onTheBillingTab("j46", britain = true) { screen ->
        screen.perform("tap Payment settings")
        screen.perform("tap Account details entry")
        screen.perform("wait Account number with reference ****9911")
        screen.perform("wait 20-00-00")
        screen.perform("type Account number with reference ****9911=1234")
        screen.perform("wait Error exact digits Account number 8")
        screen.perform("type Account number with reference ****9911=12345678")
        screen.perform("tap Button save")
        screen.perform("wait Product delete success toast title")
        val billing = seed.areas.getValue("BillingArea") as stubs.graphql.BillingArea
        assertEquals("****5678" to "PROVISIONAL", billing.directDebitInstructions.getValue("A-1234ABCD").first().let { it.maskedAccountIdentifier to it.status })
    }

    /**
     * J45: in Great Britain the payment settings' payment details open the direct debit's amount; an amount over the
     * form's limit shows the code's message, and a new amount saved becomes the account's schedules' amount on the backend
     * and the code's success toast shows it.
     */
    @Test
    fun j45DirectDebitAmount() = onTheBillingTab("j45", britain = true) { screen ->
        screen.perform("tap Payment settings")
        screen.perform("tap Payment details entry")
        screen.perform("wait Update direct debit current payment amount £65.00")
        screen.perform("type Update direct debit payment amount label=2000.00")
        screen.perform("wait Update direct debit amount range error")
        screen.perform("type Update direct debit payment amount label=80.00")
        screen.perform("tap Update direct debit update direct debit button")
        screen.perform("wait Update direct debit new payment summary 1st £80.00")
        screen.perform("wait Update direct debit current payment amount £80.00")
        val billing = seed.areas.getValue("BillingArea") as stubs.graphql.BillingArea
        assertEquals(listOf(8000, 8000), billing.paymentSchedules.getValue("A-1234ABCD").map { it.paymentAmount })
    }

    /**
     * J49: in Germany the payment settings offer the bank-transfer details to a ledger that is not paid by direct debit
     * (the seed's are: this test makes their schedules bank transfers); they show the supplier's bank account and the
     * ledger's payment reference from the backend.
     */
    @Test
    fun j49BankTransferDetails() {
        val billing = seed.areas.getValue("BillingArea") as stubs.graphql.BillingArea
        billing.paymentSchedules.computeIfPresent("A-1234ABCD") { _, schedules -> schedules.map { it.copy(scheduleType = "BACS_TRANSFER") } }
        signedIn("j49", first = { listOf("tap Login territory united states", "tap Login territory germany").forEach(::perform) }) {
            perform("tap Tab billing")
            perform("tap Payment settings")
            perform("tap Bank transfer details entry")
            perform("wait GB33BUKB20201555555555")
            perform("wait A1234ABCD-E")
        }
    }

    /**
     * J50: in Japan the choice of payment method's convenience store opens the konbini set-up, whose payment day confirmed
     * becomes the account's active konbini payment method on the backend; the app opened again, the billing summary opens
     * its payment link.
     */
    @Test
    fun j50KonbiniPayment() = signedIn("j50", first = { listOf("tap Login territory united states", "tap Login territory japan").forEach(::perform) }) {
        perform("tap Tab billing")
        perform("tap Payment settings")
        perform("tap Update card details entry")
        perform("tap Payment method konbini")
        perform("tap Payment method confirm")
        perform("wait Set up konbini automatic payment view day of month title 1")
        perform("tap Confirm")
        perform("wait Set up konbini automatic payment view payment success")
        val payments = seed.areas.getValue("PaymentsArea") as stubs.graphql.PaymentsArea
        assertEquals("ACTIVE" to 1, payments.instructions.getValue("A-1234ABCD").first().let { it.status to it.paymentDay })
        // The billing tab reads the payment link when it opens: the user opens the app again.
        launch(launcherIntent())
        perform("wait Tab billing")
        perform("tap Tab billing")
        perform("wait Payment method konbini")
        perform("tap Payment method konbini")
        val slip = left.last().data.toString()
        assertEquals(files.url("/konbini/KONBINI-1.pdf"), slip)
        assertEquals("%PDF", java.net.URI(slip).toURL().readText().take(4))
    }

    /**
     * J44: in Japan the konbini set-up's payment day opens the day picker; the day turned to and confirmed becomes the
     * account's payment day on the backend.
     */
    @Test
    fun j44PaymentDay() = signedIn("j44", first = { listOf("tap Login territory united states", "tap Login territory japan").forEach(::perform) }) {
        perform("tap Tab billing")
        perform("tap Payment settings")
        perform("tap Update card details entry")
        perform("tap Payment method konbini")
        perform("tap Payment method confirm")
        perform("tap Shared edit")
        perform("pick 3rd")
        perform("tap Done")
        perform("wait Set up konbini automatic payment view day of month title 3rd")
        perform("tap Confirm")
        perform("wait Set up konbini automatic payment view payment success")
        val payments = seed.areas.getValue("PaymentsArea") as stubs.graphql.PaymentsArea
        assertEquals("ACTIVE" to 3, payments.instructions.getValue("A-1234ABCD").first().let { it.status to it.paymentDay })
    }

    /**
     * J47: the choice of payment method's card opens the card replacement, which asks the backend for the card SDK's
     * setup intent; the sheet refused (the stand-in answers unpaid) shows the code's error, and its retry with the
     * customer's card entered (this test's switch) stores the new card on the backend and shows it saved.
     */
    @Test
    fun j47ReplaceCard() = onTheBillingTab("j47") { screen ->
        screen.perform("tap Payment settings")
        screen.perform("tap Update card details entry")
        screen.perform("tap Payment method card details")
        // The confirm button takes the disclaimer ticked.
        screen.perform("tick Payment method disclaimer description")
        screen.perform("tap Payment method confirm")
        screen.perform("wait Card details error title")
        PaymentSheet.cardEntry = { secret -> "pm_new_card".takeIf { secret == "seti_ada_secret_1" } }
        screen.perform("tap Try again")
        screen.perform("wait Payment method saved title")
        val billing = seed.areas.getValue("BillingArea") as stubs.graphql.BillingArea
        assertEquals(listOf("CARD" to "pm_new_card"), billing.storedInstructions.map { it.instructionType to it.vendorReference })
    }

    /**
     * J41: a prepay meter's card on the dashboard opens its top-up; the amount confirmed is credited to the meter on the
     * backend, whose card payment the SDK's stand-in refuses (the code's failure toast) until the customer's card is
     * entered (this test's switch): then the top-up's success screen shows.
     */
    @Test
    fun j41TopUpPrepayMeter() = withPrepayMeter("j41") { screen ->
        screen.perform("wait £12.50")
        screen.perform("tap Smart prepay top up")
        screen.perform("type Payment subtitle utility=10.00")
        screen.perform("tap Payment confirm button utility")
        screen.perform("wait The card-entry sheet is not available in this build.")
        PaymentSheet.cardEntry = { "pm_card_visa" }
        screen.perform("tap Payment confirm button utility")
        screen.perform("wait Top up payment success title Gas £10.00")
        val prepay = seed.areas.getValue("PrepayTopUpArea") as stubs.graphql.PrepayTopUpArea
        assertEquals("00-PP-GAS" to 1000, prepay.topUps.last().let { it.deviceId to it.amount })
    }

    /** J17 with both balance categories: the selector shows each category's card in turn. */
    @Test
    fun j17BothBalanceCategories() = withPrepayMeter("j17-categories", creditElectricity = true) { screen ->
        screen.perform("wait Main balance title")
        screen.perform("tap Balance cards pay as you go")
        screen.perform("wait Smart prepay gas")
        screen.perform("tap Balance cards account balance")
        screen.perform("wait Main balance title")
    }

    /**
     * J37 for the prepay customer of J41 and J42 (only prepay meters): the billing tab shows the pay-as-you-go history, the
     * days of the top-ups credited to the gas meter (the backend's prepay ledger).
     */
    @Test
    fun j37PrepayHistory() = withPrepayMeter("j37-prepay") { screen ->
        screen.perform("tap Tab billing")
        screen.perform("wait 08 Dec 2026")
        screen.perform("wait 24 Nov 2026")
    }

    /**
     * J42: the prepay card's barcode button shows the meter's payment card number (PAN) from the backend; a meter the
     * backend has no number for shows the code's error.
     */
    @Test
    fun j42PrepayBarcode() = withPrepayMeter("j42") { screen ->
        val billing = seed.areas.getValue("BillingArea") as stubs.graphql.BillingArea
        val pan = billing.paymentAllocationNumbers.remove("A-1234ABCD" to "00-PP-GAS")!!
        screen.perform("tap Smart prepay barcode")
        screen.perform("wait Label error general")
        billing.paymentAllocationNumbers["A-1234ABCD" to "00-PP-GAS"] = pan
        screen.perform("tap Action retry")
        screen.perform("wait $pan")
    }
}
