package resources

import androidx.annotation.DrawableRes

/**
 * The drawables of the rewards hub's enrolment pages, shop card and ineligibility alerts, by the names those screens
 * use.
 */
object IconResources {
    @DrawableRes val alert_icon: Int = R.drawable.alert_icon
    @DrawableRes val shoptopus_crop: Int = R.drawable.shoptopus_crop
    @DrawableRes val dalvozaLogo: Int = R.drawable.dalvoza_logo
    @DrawableRes val constantineCinema: Int = R.drawable.dalvoza_constantine_cinema
    @DrawableRes val constantineRidingEel: Int = R.drawable.dalvoza_constantine_riding_eel
    @DrawableRes val constantineRidingMobile: Int = R.drawable.dalvoza_constantine_riding_mobile
    @DrawableRes val zenvoLorClock: Int = R.drawable.dalvoza_saving_sessions_clock
}
