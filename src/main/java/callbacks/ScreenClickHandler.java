package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click callback of the home menu: HomeMenuAdapter calls it with the id of the tapped item.
 */
public interface ScreenClickHandler extends Function1<Integer, Unit> {
}
