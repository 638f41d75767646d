/*
 * An expression whose payload is either a DeferredTask (kind 0) or a ValueStrategy (kind 1).
 */
package expression;

import strategy.ValueStrategy;

import app.ui.DeferredTask;

public final class Value extends Expression {
    public final int kind;
    public final Object payload;

    public Value(boolean negated, DeferredTask deferredTask) {
        super(negated);
        this.kind = 0;
        this.payload = deferredTask;
    }

    /**
     * The argument order here is reversed from the other constructor.
     */
    public Value(ValueStrategy strategy, boolean negated) {
        super(negated);
        this.kind = 1;
        this.payload = strategy;
    }
}
