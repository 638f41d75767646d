package adview;

/**
 * Marker parameter type for the listeners' public constructors.
 */
public abstract class AdViewHelper {
}
