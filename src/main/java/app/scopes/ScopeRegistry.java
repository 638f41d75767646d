/*
 * Tracks the scopes of a ContentBinding in a concurrent map from scope id to scope state and a
 * plain HashSet of qualifiers. Construction rejects a null binding and registers a root scope
 * under the shared static rootQualifier, so both collections start with one entry.
 */
package app.scopes;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import lottie.parser.ContentBinding;

import qualifiers.QualifierKey;

import scope.ScopeState;

public final class ScopeRegistry {
    public final ContentBinding koin;
    public final ConcurrentHashMap scopesById;
    public final HashSet scopeIds;
    public final ScopeState rootScope;
    public static final QualifierKey rootQualifier = new QualifierKey();

    public ScopeRegistry(ContentBinding con) {
        Intrinsics.checkNotNullParameter(con, "_koin");
        koin = con;
        scopeIds = new HashSet<>();
        scopesById = new ConcurrentHashMap<>();
        // The root scope is registered as soon as the registry exists
        rootScope = new ScopeState(rootQualifier, con);
        scopeIds.add(rootScope.qualifier);
        scopesById.put(rootScope.id, rootScope);
    }
}
