/*
 * Main activity that runs the base class's creation and then installs its Compose content with
 * setContent.
 */
package mobile.kraken.android

import android.os.Bundle
import androidx.activity.compose.setContent

class OctopusMainActivity : BaseMainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
        }
    }
}
