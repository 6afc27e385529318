package billingwebjobs

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.theme.BrandTheme
import billing.summary.R
import billing.summary.ViewBillsOnWebsiteCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J39: the billing screen's card tells the user the bills are on the website: the website icon (described for
 * screen readers) and the card's text, in the app's theme. The card itself opens no link (it has no click action
 * in the first commit's code; the billing screen that would place it is out of the build).
 */
@RunWith(RobolectricTestRunner::class)
class ViewBillsOnWebsiteCardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun showsTheWebsiteIconAndTextWithoutALink() {
        // The manifest declares no plain activity, so the card is shown in one built directly.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val activity = controller.get()
            activity.setContent { BrandTheme { ViewBillsOnWebsiteCard() } }

            rule.onNodeWithText(activity.getString(R.string.view_bills_on_website_text)).assertIsDisplayed()
            rule.onNodeWithContentDescription(activity.getString(R.string.view_bills_on_website_icon_description)).assertIsDisplayed()
            assertEquals(0, rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
