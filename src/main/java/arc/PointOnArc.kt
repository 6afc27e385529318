package arc

import androidx.compose.ui.geometry.Size
import app.ui.draw.EllipseData
import app.ui.draw.calculateEllipse

/** The point at [angleDegrees] on the oval arc that fills [size]; see [calculateEllipse]. */
fun pointOnArc(size: Size, angleDegrees: Float): EllipseData = calculateEllipse(size, angleDegrees)
