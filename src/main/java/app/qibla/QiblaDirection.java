/*
 * Immutable holder for the compass angle, needle angle and facing flag posted to the compass
 * screen. equals compares floats with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 * That matches hashCode's use of floatToIntBits, which keeps equal objects on equal hashes.
 */
package app.qibla;

public final class QiblaDirection {
    public final float compassAngle;
    public final float needleAngle;
    public final boolean isFacingQibla;

    public QiblaDirection(float compassAngle, float needleAngle, boolean isFacingQibla) {
        this.compassAngle = compassAngle;
        this.needleAngle = needleAngle;
        this.isFacingQibla = isFacingQibla;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QiblaDirection)) return false;
        QiblaDirection that = (QiblaDirection) o;
        if (Float.compare(compassAngle, that.compassAngle) != 0) return false;
        if (Float.compare(needleAngle, that.needleAngle) != 0) return false;
        return isFacingQibla == that.isFacingQibla;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(compassAngle);
        result = 31 * result + Float.floatToIntBits(needleAngle);
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return 31 * result + (isFacingQibla ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "QiblaDirection(compassAngle=" + compassAngle +
                ", needleAngle=" + needleAngle +
                ", isFacingQibla=" + isFacingQibla + ')';
    }
}
