/*
 * Abstract class with no members; it declares only its own type.
 */
package ads.ui;

public abstract class AdSdkMappings {
}
