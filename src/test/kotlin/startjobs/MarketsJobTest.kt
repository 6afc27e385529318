package startjobs

import app.start.Backends
import app.start.signedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.graphql.Seed

/**
 * J1's choice of market: the seed's customer signed in to each market but Great Britain, as the start tests
 * sign in; the dashboard, the billing tab and the meter reading's first screen (where the market offers it) show the
 * seed's values as that market reads them, and the Backends rule fails a market whose queries the stand-in can't answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MarketsJobTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)

    /** Signed in to the market the login screen names [market] (the device's, the United States, when null), takes [steps]. */
    private fun market(market: String?, vararg steps: String) =
        signedIn("j1-${market ?: "united states"}", first = { market?.let { listOf("tap Login territory united states", "tap Login territory $it").forEach(::perform) } }) {
            steps.forEach(::perform)
        }

    /** The billing tab's bills as the markets that bill by ledger list them: the seed's statements of the ledger. */
    private val statements = arrayOf("wait Oct 28, 2026 - Nov 27, 2026", "wait Sep 28, 2026 - Oct 27, 2026")

    @Test
    fun unitedStates() = market(null, "wait $24.20", "tap Tab billing", "wait Current balance", "wait ENERGY BILL FOR NOVEMBER", "tap Bill summary tab bills", *statements)

    @Test
    fun newZealand() = market("new zealand", "wait NZ$24.20", "tap Tab billing", "wait NZ$42.50", "tap Bill summary tab bills", *statements)

    @Test
    fun japan() = market("japan", "wait ¥2,420", "tap Tab billing", "wait ¥4,250", *statements)

    /** France, Spain: no balance on the billing tab (their settings show none); the ledger picker lists the supply points. */
    @Test
    fun france() = market("france", "tap Tab billing", "wait ENERGY BILL FOR NOVEMBER", "tap Bill summary tab bills", *statements, "tap Account picker electricity", "wait 09111642617347", "wait GI123456")

    @Test
    fun spain() = market("spain", "tap Tab billing", *statements, "tap Account picker electricity", "wait ES0021000012345678AB", "wait ES0230000012345678CD")

    /**
     * Italy: the payment plan and the older bill beside the statements; the dashboard's reading card lists the meters by
     * POD and PDR, and the gas one's reading shows its last reading (read by its PDR).
     */
    @Test
    fun italy() = market("italy", "tap Tab billing", "wait €65.00", "wait Jan 1, 2020 - Dec 31, 2020", *statements, "tap Tab dashboard",
        "tap Submit meter reading dumb meter title", "wait IT001E12345678", "tap Meter selection gas title", "wait Meter reading last reading other 5040")

    /**
     * Germany: the billing tab shows the balance, the bills the older one; the reading's first screen shows the register's
     * last reading, and a new reading, confirmed, leaves the confirmation for the done screen.
     */
    @Test
    fun germany() = market("germany", "tap Tab billing", "wait €42.50", "tap Bill summary tab bills", *statements, "wait Jan 1, 2020 - Dec 31, 2020",
        "tap Tab dashboard", "tap Quick action submit meter reading", "wait Meter reading last reading 12834", "type Meter reading value label=13030",
        "tap Meter reading submit", "tap Meter reading confirm", "wait Meter reading success")

    /**
     * Spain's payment settings offer the direct debit's account details, which open Spain's form (IBAN and address): with
     * the optional address lines 2 and 3 left empty the details save (the backend holds the IBAN), while an empty account
     * holder keeps the button disabled (its tap sends nothing).
     */
    @Test
    fun spainPaymentSettings() {
        val billing = seed.areas.getValue("BillingArea") as stubs.graphql.BillingArea
        val before = billing.directDebitInstructions["A-1234ABCD"].orEmpty().size
        market("spain", "tap Tab billing", *statements, "tap Payment settings", "wait Account details entry", "tap Account details entry", "wait Iban", "wait Account holder",
            "type Iban=ES9121000418450200051332", "type Address line 1=Calle Mayor 1", "type Town city=Madrid", "type Postal code=28001", "tap Button update",
            "type Account holder=Ada Lovelace", "tap Button update", "wait Product delete success toast title")
        val instructions = billing.directDebitInstructions.getValue("A-1234ABCD")
        assertEquals(before + 1, instructions.size)
        assertEquals("Ada Lovelace" to "ES9121000418450200051332", instructions.first().let { it.accountHolder to it.accountNumber })
    }
}
