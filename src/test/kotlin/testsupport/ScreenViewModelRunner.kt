package testsupport

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.cash.molecule.AndroidUiDispatcher
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ComposeViewModel
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import flagclient.FeatureFlagClientDataStore
import flags.FeatureFlagDataStore
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf

/**
 * Runs a view model as a screen does: wrapped in the app's ArchitectureComposeViewModel (one Molecule
 * composition on the main thread) under a resumed lifecycle, kept in a ViewModelStore that is cleared
 * at the end. The test thread is the main looper's thread, so every wait pumps that looper.
 */
class ScreenViewModelRunner<A : Any, V : Any>(viewModel: ComposeViewModel<A, V>) : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    private val store = ViewModelStore()

    @Suppress("UNCHECKED_CAST")
    private val screen: ArchitectureComposeViewModel<A, V> = ViewModelProvider(store, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ArchitectureComposeViewModel(viewModel, registry) as T
    })[ArchitectureComposeViewModel::class.java] as ArchitectureComposeViewModel<A, V>

    init {
        releaseUiDispatcher()
        registry.currentState = Lifecycle.State.RESUMED
        pump()
    }

    val state: V get() = screen.viewStateFlow.value

    /** Sends [action] as the screen does, then lets the view model handle it. */
    fun dispatch(action: A) {
        screen.dispatch(action)
        pump()
    }

    /** Pumps the main looper until the view state meets [condition]; fails with the last state after 30 s. */
    fun awaitState(condition: (V) -> Boolean): V {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition(state)) {
            if (System.currentTimeMillis() > deadline) {
                val last = state
                close()
                error("view state never met the condition; last: $last")
            }
            Thread.sleep(5)
            pump()
        }
        return state
    }

    fun pump() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    fun close() {
        registry.currentState = Lifecycle.State.DESTROYED
        store.clear()
        pump()
    }
}

/**
 * Molecule's AndroidUiDispatcher.Main (and Compose UI's, which drives an activity's composition) lives as long as the
 * Robolectric sandbox, across test classes. When a test ends while work is queued on it (a network answer coming back
 * after the screen closed), Robolectric's looper reset drops the posted dispatch but the dispatcher still counts it as
 * scheduled, and posts nothing again: every later screen would stay in its first state. Running its queues here,
 * before a screen starts, clears that.
 */
fun releaseUiDispatcher() {
    for (main in listOf(AndroidUiDispatcher.Main, androidx.compose.ui.platform.AndroidUiDispatcher.Main)) {
        val dispatcher = main[ContinuationInterceptor]!!
        dispatcher.javaClass.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(dispatcher)
        dispatcher.javaClass.getDeclaredMethod("performFrameDispatch", Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(dispatcher, System.nanoTime())
    }
}

/** The app's flag manager over the flag SDK stand-in, with the flag service holding [flagsJson]. */
fun featureFlags(flagsJson: String): FeatureFlagDataStore {
    val file = File.createTempFile("flags", ".json").apply { writeText(flagsJson); deleteOnExit() }
    System.setProperty("launchdarkly.flags", file.path)
    val app = ApplicationProvider.getApplicationContext<Application>()
    val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled).mobileKey("key").build()
    return FeatureFlagDataStore(FeatureFlagClientDataStore(LDClient.init(app, config, LDContext.builder("user").build(), 0)))
}

/**
 * The app's logger (app.logging.CrashReportingAppLogger) is not in the build; this one fails the test if the
 * code under test reports an error.
 */
object FailOnErrorLogger : app.logging.AppLogger {
    // A cancelled job is no error of the code under test (a screen closed, a previous test's work run late).
    override fun logError(throwable: Throwable) {
        if (throwable !is kotlinx.coroutines.CancellationException) throw AssertionError("unexpected error log", throwable)
    }
    override fun logDebug(message: String) = Unit
    override fun logInfo(message: String) = Unit
}
