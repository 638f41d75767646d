/*
 * Abstract base holding a negation flag that is fixed at construction.
 */
package expression;

public abstract class Expression {
    public final boolean negated;

    public Expression(boolean negated) {
        this.negated = negated;
    }
}
