package expression;

import n9.l0_2;

public final class Reference {
    public final Expression expression;
    public final String variableName;
    public final String labelId;

    /**
     * Both names go through l0_2.D before any field is set.
     */
    public Reference(Value value, String variableName, String labelId) {
        l0_2.D(variableName, "variableName");
        l0_2.D(labelId, "labelId");
        this.expression = value;
        this.variableName = variableName;
        this.labelId = labelId;
    }
}
