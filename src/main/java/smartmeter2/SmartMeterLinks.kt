package smartmeter2

import app.energy3.InternalLink

/** The public (register-interest) link, in the call form the smart meter card uses; null when none is configured. */
fun GetSmartMeterLinksUseCase.getLink(): InternalLink? = link
