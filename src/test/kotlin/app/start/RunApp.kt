package app.start

import com.apollographql.apollo.cache.normalized.apolloStore
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.URLClassLoader
import java.time.Duration
import kotlin.system.exitProcess
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.graphql.Seed

/** System properties that carry main()'s steps and screenshot folder into the Robolectric run (its sandbox loads its own copy of these classes). */
private const val STEPS = "app.start.steps"
private const val SCREENS = "app.start.screens"

/**
 * The start command (`mvn -q test-compile exec:exec@run-app`): serves the seeded stand-in backend (stubs/graphql seed.json,
 * or `--seed FILE`) on 127.0.0.1, points the app at it (`app.server.url`, and `app.cms.url` at the content service),
 * launches the app's launcher activity under Robolectric and performs the steps given as arguments or in `--steps FILE`,
 * one a line (or in a file named by the environment variable APP_STEPS; `#` starts a comment line): `tap <text or
 * content description>`, `type <field label>=<text>`, `scroll <text>`, `back`, `wait <text>` (up to 20 s),
 * `link <uri>` (the app started with a VIEW intent), `widget` (the home-screen widget placed and updated as the launcher
 * does), `widget <label>` (its view that reads it tapped). After the start and each step it prints the screen's text and
 * saves target/screens/NN-step.png; the first step that fails ends the run (exit status 1).
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val steps = mutableListOf<String>()
        // The steps file and seed may also come from the environment (APP_STEPS, APP_SEED): exec:exec@run-app passes no arguments.
        System.getenv("APP_STEPS")?.let { steps += File(it).readLines() }
        var seedFile: File? = System.getenv("APP_SEED")?.let(::File)
        val rest = args.iterator()
        for (arg in rest) when (arg) {
            "--steps" -> steps += File(rest.next()).readLines()
            "--seed" -> seedFile = File(rest.next())
            else -> steps += arg
        }
        val seed = Seed.load(seedFile)
        val backend = seed.backend()
        val cms = seed.cmsBackend()
        val files = seed.fileHost()
        System.setProperty("app.server.url", backend.url)
        // The feature-flag service's values (its stand-in reads this file; APP_FLAGS names another).
        System.setProperty("launchdarkly.flags", System.getenv("APP_FLAGS") ?: "stubs/graphql/resources/stubs/graphql/flags.json")
        testsupport.AndroidKeyStoreStandIn.install()
        cms?.let { System.setProperty("app.cms.url", it.url) }
        // The content service's key, the one the stand-in content service takes (DashboardArea).
        System.setProperty("app.cms.token", "cms-token")
        // The Bluetooth devices in range (stubs/devices; APP_BLE_DEVICES names others, comma-separated, or none when empty)
        // and the phone's Wi-Fi network's name.
        System.setProperty("app.ble.devices", System.getenv("APP_BLE_DEVICES") ?: "stubs.devices.ChargerStandIn")
        System.getenv("APP_WIFI")?.let { System.setProperty("app.wifi.ssid", it) }
        // The picture that the phone's camera films (stubs/libraries/androidx/camera), e.g. a device's QR code.
        System.getenv("APP_CAMERA_IMAGE")?.let { System.setProperty("app.camera.image", it) }
        System.setProperty(STEPS, steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.joinToString("\n"))
        System.getProperty(SCREENS) ?: System.setProperty(SCREENS, "target/screens")
        File(System.getProperty(SCREENS)).listFiles { file -> file.name.endsWith(".png") }?.forEach { it.delete() }
        println("backend ${backend.url} (serving ${seed.served.joinToString { it.javaClass.simpleName }}); content service ${cms?.url}; files ${files.url("/")}")
        val passed = runInRobolectric(AppSession::class.java)
        backend.close()
        cms?.close()
        files.close()
        println(if (passed) "app ran" else "app failed")
        exitProcess(if (passed) 0 else 1)
    }

    /**
     * Runs the JUnit [classes], prints their failures and answers whether they passed. Robolectric's native graphics
     * copy the system fonts from the first "fonts/" folder its class loader finds, and the app's package `fonts`
     * (target/classes) comes before the native runtime's jar on the class path; so the run goes through a class loader
     * of its own with the native runtime's jars first.
     */
    fun runInRobolectric(vararg classes: Class<*>): Boolean {
        val (runtime, rest) = System.getProperty("java.class.path").split(File.pathSeparator).partition { "nativeruntime" in File(it).name }
        val loader = URLClassLoader((runtime + rest).map { File(it).toURI().toURL() }.toTypedArray(), ClassLoader.getPlatformClassLoader())
        Thread.currentThread().contextClassLoader = loader
        val result = loader.loadClass(JUnitCore::class.java.name).getMethod("runClasses", Array<Class<*>>(0) { Any::class.java }.javaClass)
            .invoke(null, classes.map { loader.loadClass(it.name) }.toTypedArray())
        (result.javaClass.getMethod("getFailures").invoke(result) as List<*>).forEach { println(it!!.javaClass.getMethod("getTrace").invoke(it)) }
        return result.javaClass.getMethod("wasSuccessful").invoke(result) as Boolean
    }
}

/** Not a test (Surefire's name patterns skip it): the app's run inside Robolectric, for RunApp. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppSession {
    @Test
    fun run() {
        val steps = System.getProperty(STEPS).orEmpty().lines().filter { it.isNotBlank() }
        val screen = AppScreen(File(System.getProperty(SCREENS) ?: "target/screens"))
        try {
            screen.start()
            screen.report(0, "start")
            steps.forEachIndexed { i, step ->
                println("== step ${i + 1}: $step")
                try {
                    screen.perform(step)
                } finally {
                    screen.report(i + 1, step)
                }
            }
        } finally {
            screen.close()
        }
    }
}

/** The app's activities as a user sees them: a stack of Robolectric activity controllers, their windows and their Compose semantics. */
class AppScreen(private val shots: File) {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** The intents with which the app sent the user to other apps (a browser, the app store), in order. */
    val left = mutableListOf<Intent>()

    /** The launcher activity of the manifest, with the launcher's intent. */
    fun launcherIntent(): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo
            ?: error("the manifest has no launcher activity")
        return intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun start() {
        // Frames come as the clock moves (pump), not at each request: an endless animation (a spinner) would keep the looper busy.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        testsupport.releaseUiDispatcher()
        // A fresh install: the app's Apollo store (app.cache's, a top-level value) outlives each test's application in
        // this JVM, with what an earlier test's login (another market's ledgers) fetched.
        dagger.hilt.EntryPoints.get(app, unnamed.WidgetEntryPoint::class.java).unauthenticatedClient().apolloStore.clearAll()
        testsupport.startManifestProviders(app)
        // The device has biometrics enrolled (Robolectric's biometric manager); the `biometric` step answers its prompt.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        testsupport.readyBluetooth(app)
        // With a picture to film, the user lets the app use the camera.
        System.getProperty("app.camera.image")?.let { shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA) }
        launch(launcherIntent())
    }

    /** Starts the activity [intent] names on top of the current one, and lets it settle. */
    fun launch(intent: Intent) {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(activityClass, intent).setup()
        settle()
    }

    /** Shows an activity built elsewhere (already set up) as the top of the app. */
    fun show(controller: ActivityController<out Activity>) {
        stack += controller
        settle()
    }

    fun perform(step: String) {
        val verb = step.substringBefore(' ')
        val argument = step.substringAfter(' ', "").trim()
        when (verb) {
            "tap" -> tap(argument)
            "type" -> type(argument.substringBefore('='), argument.substringAfter('=', ""))
            "scroll" -> scroll(argument)
            "back" -> back()
            "wait" -> waitFor(argument)
            "link" -> link(argument)
            "tick" -> tick(argument)
            "push" -> push(argument)
            "notification" -> tapNotification(argument)
            "biometric" -> org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            "allow" -> allow()
            "widget" -> widget(argument)
            "slide" -> slide(argument.toFloat())
            "pick" -> pick(argument)
            "swipe" -> swipe(argument)
            else -> error("unknown step '$step' (tap, type, scroll, back, wait, link, tick, push, notification, biometric, allow, widget, slide, pick, swipe)")
        }
        settle()
        drawWindows()
    }

    /**
     * Draws the windows on screen: Compose measures content that changed without a layout request (a cross-fade's next
     * screen, the dashboard's cards) only when its window draws, and Robolectric's windows draw only when asked.
     */
    private fun drawWindows() = roots().filter { it.width > 0 && it.height > 0 }
        .forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    /** Prints the screen's text and saves its picture as NN-step.png. */
    fun report(number: Int, step: String) {
        println("== screen after ${if (number == 0) "start" else "step $number"}: ${stack.lastOrNull()?.get()?.javaClass?.simpleName ?: "(the app is closed)"}")
        texts().forEach { println("   $it") }
        val file = File(shots, "%02d-%s.png".format(number, step.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40)))
        if (snapshot(file)) println("   [picture: $file]")
    }

    fun close() {
        while (stack.isNotEmpty()) runCatching { stack.removeAt(stack.size - 1).pause().stop().destroy() }
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        // The app's process ends. Its Apollo store (app.cache's, a top-level value) outlives the application in this JVM,
        // and so did the cache watchers each app left subscribed to it: they heard every later test's writes and slowed
        // its screens (the charger's controls then missed their start refresh, DevicesJobsTest). The next app
        // gets the store's change events anew, heard by its own watchers alone.
        val store = dagger.hilt.EntryPoints.get(app, unnamed.WidgetEntryPoint::class.java).unauthenticatedClient().apolloStore
        val changes = MutableSharedFlow<Set<String>>(0, 64, BufferOverflow.SUSPEND)
        store.javaClass.getDeclaredField("changedKeysEvents").apply { isAccessible = true }.set(store, changes)
        store.javaClass.getDeclaredField("changedKeys").apply { isAccessible = true }.set(store, changes.asSharedFlow())
    }

    private fun tap(label: String) {
        val node = find(label) { clickable(it) != null }
        if (node != null) {
            val control = clickable(node)!!
            if (pressable(control, label)) control.config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        val view = roots().reversed().flatMap(::allViews).firstOrNull { it.isClickable && it.isShown && viewLabels(it).any { l -> l.equals(label, true) } }
        if (view != null) {
            if (pressable(view, label)) view.performClick()
            return
        }
        // A block that takes taps as a gesture and has no click action (a schedule's period): a touch at its middle.
        val (root, block) = composeRoots().reversed().firstNotNullOfOrNull { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { n -> labels(n).any { it.contains(label, true) } }?.let { root to it }
        } ?: error("nothing to tap reads '$label'")
        val at = block.boundsInRoot.center
        val time = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x, at.y, 0)) }
    }

    /**
     * Whether a finger's press reaches [control] (read as [label]): a disabled control (Compose's `Disabled`, a view that
     * is not enabled) takes none, and the step says so and changes nothing.
     */
    private fun pressable(control: Any, label: String): Boolean {
        val enabled = if (control is View) control.isEnabled else SemanticsProperties.Disabled !in (control as SemanticsNode).config
        if (!enabled) println("   '$label' is disabled: the step does nothing")
        return enabled
    }

    /** Moves the screen's slider (a schedule period's temperature) to [value], as a drag that ends there. */
    private fun slide(value: Float) {
        val slider = mergedNodes().lastOrNull { SemanticsActions.SetProgress in it.config } ?: error("no slider")
        if (pressable(slider, "slider")) slider.config[SemanticsActions.SetProgress].action!!.invoke(value)
    }

    /** Drags the picker (a pager) that holds [label] until [label] stands at its middle, holds it there and lets go. */
    private fun pick(label: String) = drag(label) { target, picker -> target.center to Offset(target.center.x, picker.center.y) }

    /** Swipes the pager that holds [label] to its next page: a drag to the left across most of its width. */
    private fun swipe(label: String) = drag(label) { _, pager -> pager.center + Offset(pager.width * 0.4f, 0f) to pager.center - Offset(pager.width * 0.4f, 0f) }

    /** Drags between the points [path] gives for [label] and its pager, holds the end there and lets go. */
    private fun drag(label: String, path: (target: androidx.compose.ui.geometry.Rect, pager: androidx.compose.ui.geometry.Rect) -> Pair<Offset, Offset>) {
        val target = find(label) { true } ?: error("no '$label' on screen")
        val picker = generateSequence(target.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config } ?: error("'$label' is in no picker")
        val root = composeRoots().last { r -> r.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).any { it.id == target.id } }
        val (from, end) = path(target.boundsInRoot, picker.boundsInRoot)
        val down = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, at: Offset) = root.view.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, at.x, at.y, 0))
        touch(MotionEvent.ACTION_DOWN, from)
        for (step in 1..10) {
            pump()
            touch(MotionEvent.ACTION_MOVE, from + (end - from) * (step / 10f))
        }
        repeat(6) { pump() }
        touch(MotionEvent.ACTION_MOVE, end)
        repeat(6) { pump() }
        touch(MotionEvent.ACTION_UP, end)
        settle(quietMs = 300)
    }

    /** Ticks the screen's first box that is not ticked (a check box with no label of its own), or the one nearest [label]. */
    private fun tick(label: String) {
        val boxes = mergedNodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off && SemanticsActions.OnClick in it.config }
        val near = label.takeIf { it.isNotEmpty() }?.let { find(it) { true } ?: error("no '$it' on screen") }
        val box = (if (near == null) boxes.firstOrNull() else boxes.minByOrNull { (it.boundsInRoot.center - near.boundsInRoot.center).getDistance() })
            ?: error("no box to tick")
        if (pressable(box, "box")) box.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(label: String, text: String) {
        val nodes = mergedNodes()
        val field = find(label) { SemanticsActions.SetText in it.config }
            // A label written above the field: the first text field after it.
            ?: nodes.indexOfFirst { n -> labels(n).any { it.contains(label, true) } }.takeIf { it >= 0 }
                ?.let { i -> nodes.drop(i).firstOrNull { SemanticsActions.SetText in it.config } }
            ?: error("no text field labelled '$label'")
        // The text is set without asking for the focus: a field whose text the screen replaced meanwhile would measure
        // its old text's layout when it takes the focus.
        if (pressable(field, label)) field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Scrolls the list that holds [label] until it is in view, or down the screen's lists until it turns up. */
    private fun scroll(label: String) {
        repeat(40) {
            val target = find(label) { true }
            val before = texts()
            if (target != null) {
                val list = generateSequence(target.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config } ?: return
                val viewport = list.boundsInRoot
                val bounds = target.boundsInRoot
                if (bounds.top >= viewport.top && bounds.bottom <= viewport.bottom) return
                list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, bounds.top - viewport.top)
            } else {
                val lists = mergedNodes().filter { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                val list = lists.maxByOrNull { it.boundsInRoot.height * it.boundsInRoot.width } ?: error("no '$label' on screen and nothing to scroll")
                list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.boundsInRoot.height * 0.8f)
            }
            settle(quietMs = 300)
            if (target == null && texts() == before) error("no '$label' on screen, and the list scrolls no further")
        }
        error("could not bring '$label' into view")
    }

    /** The back key, to the top window (a dialog's or the activity's). */
    private fun back() {
        val root = roots().lastOrNull() ?: error("the app is closed")
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun waitFor(text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (texts().none { it.contains(text, true) }) {
            check(System.currentTimeMillis() < deadline) { "'$text' did not show within 20 s; the screen reads ${texts()}" }
            pump()
            drawWindows()
        }
    }

    /** Starts the app with a VIEW intent for [uri]: the activity that takes it, else the launcher activity. */
    private fun link(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        launch(intent.setComponent(info?.let { ComponentName(it.packageName, it.name) } ?: launcherIntent().component))
    }

    /**
     * Delivers a push message to the app's messaging service as the push service does (the service that the manifest
     * names for its messaging event, started by the system, then `onMessageReceived`), and waits until the app posts
     * its notification. [data] is the message's data, `key=value` pairs separated by `;`; `{backend}` stands for the
     * stand-in backend's address. The device's notification permission is the user's: granted here, as at the prompt.
     */
    private fun push(data: String) {
        val backend = System.getProperty("app.server.url").orEmpty().substringBefore("/graphql")
        val message = data.split(';').filter { '=' in it }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=').trim().replace("{backend}", backend) }
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val info = app.packageManager.resolveService(event, 0)?.serviceInfo ?: error("the manifest has no messaging service")
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val before = notifications().size
        val service = Robolectric.buildService(Class.forName(info.name).asSubclass(com.google.firebase.messaging.FirebaseMessagingService::class.java), event).create().get()
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm.googleapis.com").setData(message).build())
        val deadline = System.currentTimeMillis() + 20_000
        while (notifications().size <= before) {
            check(System.currentTimeMillis() < deadline) { "the app posted no notification for $message" }
            pump()
        }
        notifications().last().let { n ->
            println("   notification: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}" +
                n.actions.orEmpty().joinToString("") { " [${it.title}]" })
        }
    }

    /**
     * The app's home-screen widget as the launcher holds it (id 1, of the manifest's widget receiver): `widget` places it
     * and updates it as the launcher does (an APPWIDGET_UPDATE to the receiver); `widget <label>` taps its view that
     * reads [label]. Then waits up to 20 s for the widget to draw again and prints what it shows.
     */
    private fun widget(label: String) {
        val manager = android.appwidget.AppWidgetManager.getInstance(app)
        val widgets = shadowOf(manager)
        val update = Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val receiver = app.packageManager.queryBroadcastReceivers(update, 0).firstOrNull()?.activityInfo ?: error("the manifest has no widget")
        val component = ComponentName(receiver.packageName, receiver.name)
        if (manager.getAppWidgetInfo(1) == null) widgets.putWidgetInfo(1, android.appwidget.AppWidgetProviderInfo().apply { provider = component })
        val before = widgetTexts()
        if (label.isEmpty()) {
            app.sendBroadcast(update.setComponent(component).putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        } else {
            val view = widgets.getViewFor(1)?.let(::allViews)?.firstOrNull { viewLabels(it).any { l -> l.equals(label, true) } } ?: error("the widget shows no '$label'")
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.takeIf { pressable(it, label) }?.performClick()
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (widgetTexts().let { it.isEmpty() || it == before } && System.currentTimeMillis() < deadline) pump()
        check(widgetTexts().isNotEmpty()) { "the widget did not draw" }
        println("   widget: " + widgetTexts().joinToString(" | "))
    }

    /** What the widget shows, one item a line. */
    fun widgetTexts(): List<String> = shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).getViewFor(1)?.let(::allViews)?.flatMap(::viewLabels).orEmpty()

    /** The notifications the app has posted, oldest first. */
    fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps the posted notification whose title is [label] (`title`), or its action button (`title / button`). */
    private fun tapNotification(label: String) {
        val title = label.substringBefore(" / ").trim()
        val notification = notifications().lastOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }
            ?: error("no notification titled '$title'")
        val intent = if (" / " in label) {
            val button = label.substringAfter(" / ").trim()
            notification.actions.orEmpty().firstOrNull { it.title?.toString() == button }?.actionIntent ?: error("the notification has no button '$button'")
        } else {
            notification.contentIntent
        }
        intent.send()
        // The activity it starts comes up, or the receiver's work (off the main thread) is done.
        val deadline = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < deadline) pump()
    }

    /**
     * Answers yes to the system's permission prompt that the app opened: the activity pauses under the prompt, the
     * permissions are granted (the notification permission turns the app's notifications on), the activity takes the
     * answer and resumes.
     */
    private fun allow() {
        val controller = stack.last()
        val request = shadowOf(controller.get()).lastRequestedPermission ?: error("the app asked for no permission")
        val permissions = request.requestedPermissions
        controller.pause()
        settle(quietMs = 300)
        shadowOf(app).grantPermissions(*permissions)
        if (android.Manifest.permission.POST_NOTIFICATIONS in permissions) shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        controller.get().onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        controller.resume()
    }

    /** Runs the main looper until the screen's text has stayed the same for [quietMs] (at most [maxMs]). */
    private fun settle(maxMs: Long = 10_000, quietMs: Long = 700) {
        val end = System.currentTimeMillis() + maxMs
        var last = texts()
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            pump()
            val now = texts()
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - since >= quietMs) {
                return
            }
        }
    }

    /** One frame of the main looper; activities the app started are brought up, finished ones taken down. */
    private fun pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
        while (true) {
            val started = shadowOf(app).nextStartedActivity ?: break
            val info = app.packageManager.resolveActivity(started, 0)?.activityInfo
            if (started.component?.packageName == app.packageName || info?.packageName == app.packageName) {
                launch(Intent(started).setComponent(started.component ?: ComponentName(info!!.packageName, info.name)))
            } else {
                println("   -> leaves the app: $started")
                left += started
            }
        }
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume()
        }
    }

    /** The views of the windows on screen, those that Compose hosts too (a web page's view among them). */
    fun views(): List<View> {
        fun all(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
        return roots().flatMap(::all)
    }

    /** The windows on screen, bottom first: the top activity's and the dialogs and pop-ups over it. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        val below = stack.dropLast(1).map { it.get().window.decorView }.toSet()
        return views.filter { it !in below && it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    private fun composeRoots(): List<ViewRootForTest> = roots().flatMap(::allViews).filterIsInstance<ViewRootForTest>()

    private fun viewLabels(view: View): List<String> =
        listOfNotNull((view as? TextView)?.text?.toString(), view.contentDescription?.toString()).filter { it.isNotBlank() }

    /** The screen's text, one item a line: each Compose node's text, field text and content description, and plain views' text. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
            node.config.getOrNull(SemanticsProperties.Text)?.let { texts -> out += texts.map { it.text } }
            node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }?.let { out += it }
            node.children.forEach(::walk)
        }
        for (view in roots().flatMap(::allViews)) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            else if (view.isShown) out += viewLabels(view)
        }
        return out
    }

    /** The nodes as accessibility sees them (merged), the top window's first. */
    private fun mergedNodes(): List<SemanticsNode> =
        composeRoots().reversed().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The node that reads [label] (exactly, then ignoring case, then as a part, then as its test tag) and meets [accept]. */
    private fun find(label: String, accept: (SemanticsNode) -> Boolean): SemanticsNode? {
        val nodes = mergedNodes()
        for (match in listOf<(String) -> Boolean>({ it == label }, { it.equals(label, true) }, { it.contains(label, true) })) {
            nodes.firstOrNull { node -> labels(node).any(match) && accept(node) }?.let { return it }
        }
        // An icon button with no words (the device controls' settings): its test tag.
        return nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == label && accept(it) }
    }

    private fun clickable(node: SemanticsNode): SemanticsNode? =
        generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }

    /** Draws the windows on screen into a PNG; false when there is nothing to draw. */
    private fun snapshot(file: File): Boolean {
        val windows = roots().filter { it.width > 0 && it.height > 0 }
        val base = stack.lastOrNull()?.get()?.window?.decorView?.takeIf { it.width > 0 } ?: windows.firstOrNull() ?: return false
        return runCatching {
            val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            for (window in windows) {
                // Robolectric lays no window out on the screen: dialogs and pop-ups are placed by their gravity and offsets.
                val params = window.layoutParams as? WindowManager.LayoutParams
                val at = Rect()
                if (window === base || params == null) at.set(0, 0, window.width, window.height)
                else Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, base.width, base.height), params.x, params.y, at)
                if (params != null && window !== base && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                window.draw(canvas)
                canvas.restore()
            }
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onFailure { println("   (no picture: $it)") }.getOrDefault(false)
    }
}
