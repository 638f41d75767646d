/*
 * Maps an instance id to an InstanceResult. The default implementation reads the id's entry from a
 * JSONObject given at construction, or from an empty one.
 */
package com.ironsource.mediationsdk.instances;

import com.ironsource.mediationsdk.demandOnly.InstanceResult;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public interface InstanceResolver {

    InstanceResult getInstanceResult(String instanceId);

    final class DefaultInstanceResolver implements InstanceResolver {
        private final JSONObject instanceData;

        public DefaultInstanceResolver(JSONObject instanceData) {
            this.instanceData = instanceData;
        }

        public DefaultInstanceResolver() {
            this(new JSONObject());
        }

        @Override
        public InstanceResult getInstanceResult(String instanceId) {
            Intrinsics.checkNotNullParameter(instanceId, "instanceId");

            JSONObject data = instanceData;

            String driverId = null;

            // optString returns an empty string for a missing key, so driverId stays null only
            // when the id has no object entry. For example, with data {"a":{}}, id "a" gives
            // Success("") and id "b" gives Failure.
            JSONObject instanceJson = data != null ? data.optJSONObject(instanceId) : null;
            if (instanceJson != null) {
                driverId = instanceJson.optString("plumbus");
            }

            return driverId != null ? new InstanceResult.Success(driverId) : new InstanceResult.Failure();
        }
    }
}
