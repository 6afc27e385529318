package app.share

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J66: a page in the in-app web view reaches the share sheet only while it is of the origin that the screen opened;
 * a page of another site, reached by a link, is not heard.
 */
@RunWith(RobolectricTestRunner::class)
class ShareJsInterfaceTest {
    @Test
    fun onlyAPageOfTheScreensOriginShares() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val share = ShareJsInterface(app, "https://help.supplier.example/refer")

        share.pageStarted("https://elsewhere.test/help.supplier.example/refer")
        share.share("from another site")
        assertNull(shadowOf(app).nextStartedActivity)

        share.pageStarted("https://HELP.supplier.example/refer/thanks")
        share.share("a referral link")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("a referral link", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT))
    }
}
