/*
 * Abstract, empty subclass of AdListener2 that adds no members or behaviour.
 */
package ads.ui;

import adlistener.AdListener2;

public abstract class AbstractAdListener extends AdListener2 {
}
