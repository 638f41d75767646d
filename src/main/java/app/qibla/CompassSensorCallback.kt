package app.qibla

/** Receives the heading (degrees clockwise from magnetic north, 0 to 360) that a sensor listener computed. */
interface CompassSensorCallback {
    fun rotateNeedle(newDegree: Float)
}
