package validation;

/**
 * A single test over any object that returns a yes or no answer.
 */
public interface Predicate {
    boolean test(Object obj);
}
