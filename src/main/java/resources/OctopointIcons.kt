package resources

import androidx.annotation.RawRes

/** The points (Octopoint) animations of the rewards hub's enrolment pages. */
object OctopointIcons {
    @RawRes val octopointSparkle: Int = R.raw.octopoint_sparkle
}
