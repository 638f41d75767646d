/*
 * Returns its argument unchanged, including null.
 */
package validation;

import kotlin.jvm.functions.Function1;

public final class Identity implements Function1 {

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
