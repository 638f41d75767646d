/*
 * Resume step for AdsCache.loadData. It keeps the resume value, sets the highest bit of
 * stateFlags, and calls loadData again with outerLoader, null for both other arguments, and
 * itself.
 */
package com.google.sdk_bmik;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import managers.AdsCache;

final public class LoadAdsContinuation extends wd.c_2 {
    /**
     * The list, formatter and loader fields are not read or written in this class.
     */
    public ArrayList adList;
    public SimpleDateFormat dateFormat;
    public AdsCache loader;
    public ArrayList pendingList;
    public ArrayList resultList;
    public int stateFlags;
    public final AdsCache outerLoader;
    public Object result;

    public LoadAdsContinuation(AdsCache outerLoader, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outerLoader = outerLoader;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        stateFlags |= 0x80000000;
        return AdsCache.loadData(outerLoader, null, null, this);
    }
}
