package app.start

import java.io.File
import org.junit.rules.ExternalResource
import stubs.graphql.Seed

/**
 * A start test's stand-ins (a JUnit rule): [seed]'s backend and content service, the app pointed at them for each test,
 * with the flags file plus the flags [on] turned on; closed after the test, which fails if either answered a validation
 * error (an operation that selects what the stand-in's schema lacks).
 */
class Backends(seed: Seed, vararg on: String) : ExternalResource() {
    val backend = seed.backend()
    val cms = seed.cmsBackend()!!
    private val flags = File.createTempFile("flags", ".json").apply {
        deleteOnExit()
        writeText(File("stubs/graphql/resources/stubs/graphql/flags.json").readText().trimEnd().removeSuffix("}") + on.joinToString("") { ", \"$it\": true" } + "}")
    }.path

    override fun before() {
        System.setProperty("app.server.url", backend.url)
        System.setProperty("app.cms.url", cms.url)
        System.setProperty("app.cms.token", "cms-token")
        System.setProperty("launchdarkly.flags", flags)
    }

    override fun after() {
        listOf("app.server.url", "app.cms.url", "app.cms.token", "launchdarkly.flags").forEach(System::clearProperty)
        backend.close()
        cms.close()
        val errors = backend.validationErrors + cms.validationErrors
        check(errors.isEmpty()) { "the stand-in backends answered validation errors:\n" + errors.joinToString("\n") }
    }
}

/**
 * Starts the app from the launcher and signs the seed's customer ([email]) in (in Great Britain when [britain]; [first] on the
 * login screen before that), until [home] shows.
 */
fun AppScreen.signIn(britain: Boolean = false, home: String = "Tab dashboard", email: String = "ada@example.com", password: String = "correct horse", first: AppScreen.() -> Unit = {}) {
    start()
    perform("wait Login button")
    if (britain) listOf("tap Login territory united states", "tap Login territory great britain").forEach(::perform)
    first()
    listOf("type Login email=$email", "type Password=$password", "tap Login button", "wait $home").forEach(::perform)
}

/** A screen with its pictures in target/screens/[name], signed in as [signIn] does, takes [steps]; closed after. */
fun signedIn(name: String, britain: Boolean = false, home: String = "Tab dashboard", first: AppScreen.() -> Unit = {}, steps: AppScreen.() -> Unit) {
    val screen = AppScreen(File("target/screens/$name"))
    try {
        screen.signIn(britain, home, first = first)
        screen.steps()
    } finally {
        screen.close()
    }
}
