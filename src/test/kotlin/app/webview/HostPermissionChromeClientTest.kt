package app.webview

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J66: an in-app web page may use the camera, microphone or location only when it is served by the
 * supplier's portal (or one of its subdomains); every other site is refused.
 */
@RunWith(RobolectricTestRunner::class)
class HostPermissionChromeClientTest {
    private val client = HostPermissionChromeClient {}

    /** The web view's request for [resources] from a page at [origin], recording the answer. */
    private class Request(private val origin: String) : PermissionRequest() {
        var answer: String? = null
        override fun getOrigin(): Uri = Uri.parse(origin)
        override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
        override fun grant(resources: Array<out String>?) { answer = "granted ${resources?.toList()}" }
        override fun deny() { answer = "denied" }
    }

    private fun cameraAnswer(origin: String) = Request(origin).also { client.onPermissionRequest(it) }.answer

    private fun locationAllowed(origin: String): Boolean {
        var allowed: Boolean? = null
        client.onGeolocationPermissionsShowPrompt(origin, GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        return checkNotNull(allowed)
    }

    @Test
    fun onlyThePortalAndItsSubdomainsGetDevicePermissions() {
        val camera = "granted [${PermissionRequest.RESOURCE_VIDEO_CAPTURE}]"
        assertEquals(camera, cameraAnswer("https://portal.example"))
        assertEquals(camera, cameraAnswer("https://help.PORTAL.example."))
        assertEquals("denied", cameraAnswer("https://xportal.example"))
        assertEquals("denied", cameraAnswer("https://portal.example.attacker.test"))

        assertEquals(true, locationAllowed("https://maps.portal.example"))
        assertEquals(false, locationAllowed("https://elsewhere.test"))
        assertEquals(false, locationAllowed("not a url"))
    }
}
