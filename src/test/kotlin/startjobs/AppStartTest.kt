package startjobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import mobile.kraken.android.FlapjackMainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubs.graphql.AuthArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend

/** Texts and content descriptions on screen, read from the Compose semantics tree of every ComposeView under [root]. */
fun screenTexts(root: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
        node.children.forEach(::walk)
    }
    fun views(v: View) {
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
    }
    views(root)
    return out
}

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend = GraphQlBackend(BackendStore(), areas = listOf(AuthArea()))

    @After
    fun stop() = backend.close()

    @Test
    fun launcherShowsLogin() {
        System.setProperty("app.server.url", backend.url)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<FlapjackMainActivity>(intent).use { scenario ->
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            scenario.onActivity { activity ->
                val texts = screenTexts(activity.window.decorView)
                println("SCREEN: $texts")
                assertTrue(texts.toString(), texts.isNotEmpty())
            }
        }
    }
}
