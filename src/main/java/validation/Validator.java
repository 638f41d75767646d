package validation;

import java.util.List;

/**
 * Checks a whole list at once and returns whether it passes.
 */
public interface Validator {
    boolean isValid(List list);
}
