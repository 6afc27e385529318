package coral.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen's dimensions follow the window's width: from 600 dp the medium ones, from 840 dp (a large tablet) the expanded ones. */
@RunWith(RobolectricTestRunner::class)
class WindowSizeTest {
    private fun sizeOfAScreen(qualifiers: String): WindowSize? {
        RuntimeEnvironment.setQualifiers(qualifiers)
        var size: WindowSize? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { size = screenWidthSize() }
        return size
    }

    @Test
    fun aLargeTabletIsExpandedAndASmallOneMedium() {
        assertEquals(WindowSize.Expanded, sizeOfAScreen("w900dp-h1200dp"))
        assertEquals(WindowSize.Medium, sizeOfAScreen("w700dp-h1000dp"))
    }
}
