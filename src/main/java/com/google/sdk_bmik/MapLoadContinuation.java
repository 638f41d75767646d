/*
 * Resume step for AppContextHolder.fetchData. It stores the resume value, sets the highest bit of
 * stateFlags, and calls fetchData with three nulls and itself.
 */
package com.google.sdk_bmik;

import java.util.Map;

final public class MapLoadContinuation extends wd.c_2 {
    /**
     * isLoaded, resultMap and store are not used inside this class.
     */
    public boolean isLoaded;
    public Map resultMap;
    public int stateFlags;
    public final AppContextHolder owner;
    public Object result;
    public AppContextHolder store;

    public MapLoadContinuation(AppContextHolder owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        stateFlags |= 0x80000000;
        return owner.fetchData(null, null, null, this);
    }
}
