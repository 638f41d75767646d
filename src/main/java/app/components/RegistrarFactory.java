/*
 * Acts as one ComponentFactory for several Firebase components, chosen by an integer fixed at
 * construction. Each create call dispatches on that id to a single static registrar method and
 * passes the container through. Ids 0 through 9 each map to a specific call, and every other value
 * falls through to the user-agent publisher.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    /**
     * Set once by the caller. create switches on it every time it runs, so the same instance
     * always produces the same kind of component.
     */
    public final int id;

    public RegistrarFactory(int id) {
        this.id = id;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Cases 1 to 4 share ExecutorsRegistrar and 5 to 7 share TransportRegistrar, but each case
        // calls a different method.
        switch (id) {
            case 0:
                return AbtRegistrar.a(container);

            case 1:
                return ExecutorsRegistrar.h(container);
            case 2:
                return ExecutorsRegistrar.a(container);
            case 3:
                return ExecutorsRegistrar.f(container);
            case 4:
                return ExecutorsRegistrar.e(container);

            case 5:
                return TransportRegistrar.b(container);
            case 6:
                return TransportRegistrar.c(container);
            case 7:
                return TransportRegistrar.a(container);

            case 8:
                return FirebaseInstallationsRegistrar.a(container);
            case 9:
                return FirebasePerfRegistrar.a(container);
        }

        // Reached for any id outside 0 to 9, for example 10 or -1.
        return DefaultUserAgentPublisher.a(container);
    }
}
