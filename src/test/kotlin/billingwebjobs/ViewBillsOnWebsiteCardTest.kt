package billingwebjobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme.BrandTheme
import billing.summary.R
import billing.summary.ViewBillsOnWebsiteCard
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J39: the billing screen's card tells the user the bills are on the website: the website icon (described for
 * screen readers) and the card's text, in the app's theme. The card itself opens no link (it has no click action
 * in the first commit's code).
 */
@RunWith(RobolectricTestRunner::class)
class ViewBillsOnWebsiteCardTest {
    private fun View.composeRoots(): List<ViewRootForTest> = when (this) {
        is ViewRootForTest -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

    @Test
    fun showsTheWebsiteIconAndTextWithoutALink() {
        // The manifest declares no plain activity, so the card is shown in one built directly. The card's semantics
        // are read from its compose view, not through a compose test rule, whose idling would also wait on view
        // models that earlier tests left running.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val activity = controller.get()
            activity.setContent { BrandTheme { ViewBillsOnWebsiteCard() } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

            val nodes = activity.window.decorView.composeRoots().single().semanticsOwner.unmergedRootSemanticsNode.withDescendants()
            assertEquals(
                listOf(activity.getString(R.string.view_bills_on_website_text)),
                nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } },
            )
            assertEquals(
                listOf(activity.getString(R.string.view_bills_on_website_icon_description)),
                nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() },
            )
            assertEquals(0, nodes.count { it.config.getOrNull(SemanticsActions.OnClick) != null })
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
