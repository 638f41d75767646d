/*
 * Holds an int key and a String label in final fields that only the constructor sets.
 */
package app.payload;

import com.fyber.fairbid.jm;

public final class IntStringPair implements jm.a_2 {
    public final int key;
    public final String label;

    public IntStringPair(int key, String label) {
        this.key = key;
        this.label = label;
    }
}
