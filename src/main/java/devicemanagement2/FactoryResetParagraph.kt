package devicemanagement2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R

/**
 * The paragraph above the factory-reset steps.
 */
object FactoryResetParagraph {
    @Composable
    fun paragraph(): String = stringResource(R.string.factory_reset_paragraph)
}
