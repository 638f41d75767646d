package observer;

import core.HostView;

/** Told when the host view changes; view is null when it is detached. */
public interface ViewObserver {
    void onViewChanged(HostView view);
}
