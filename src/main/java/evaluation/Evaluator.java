package evaluation;

/** Evaluates expressions. */
public interface Evaluator {
}
