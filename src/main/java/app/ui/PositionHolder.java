/*
 * Keeps a final owner activity and an index, and declares no methods of its own.
 */
package app.ui;

import events.EventHandler;

public final class PositionHolder implements EventHandler {
    public final BasePermissionActivity owner;
    public final int index;


    public PositionHolder(BasePermissionActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
