/*
 * Holds one shared instance per value type, created when the class is first initialized.
 */
package validation;

import dots.internal.IndicatorUtils;

import org.json.JSONArray;

import types.TypeVariant;

public abstract class TypeRegistry {
    public static final IndicatorUtils objectType = new IndicatorUtils();
    /**
     * These are new objects, distinct from each class's own INSTANCE.
     */
    public static final LongType longType = new LongType();
    public static final TypeVariant typeOne = new TypeVariant(1);
    public static final DoubleType doubleType = new DoubleType();
    public static final TypeVariant typeTwo = new TypeVariant(2);
    public static final ColorType colorType = new ColorType();

    static {
        new JSONArray();
    }
}
