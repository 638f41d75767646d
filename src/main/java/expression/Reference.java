/*
 * Binds an expression to a variable name and a label id.
 */
package expression;

import kotlin.jvm.internal.Intrinsics;

public final class Reference {
    public final Expression expression;
    public final String variableName;
    public final String labelId;

    /**
     * Both names go through Intrinsics.D before any field is set.
     */
    public Reference(Value value, String variableName, String labelId) {
        // A null name throws here; the value itself is not checked and may be null.
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        Intrinsics.checkNotNullParameter(labelId, "labelId");
        this.expression = value;
        this.variableName = variableName;
        this.labelId = labelId;
    }
}
