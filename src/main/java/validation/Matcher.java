package validation;

/**
 * Supplies a fallback value and tests whether a candidate value is accepted.
 */
public interface Matcher {
    Object getDefault();

    boolean accepts(Object value);
}
