/*
 * Groups a double weight, three text fields and an enabled flag into one object typed as jm.a_2,
 * with every field final and set once by the constructor.
 */
package app.payload;

import com.fyber.fairbid.jm;

public final class ValueRecord implements jm.a_2 {
    public final double weight;
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean enabled;

    public ValueRecord(double weight, String title, String subtitle, String description, boolean enabled) {
        this.weight = weight;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.enabled = enabled;
    }
}
