package com.google.sdk_bmik;

import kotlin.jvm.functions.Function0;

/**
 * Gives the user agent that CoreController2.userAgent reads once: the system's HTTP agent string,
 * or an empty string when the system has none.
 */
public final class UserAgentProvider implements Function0<String> {
    public static final UserAgentProvider INSTANCE = new UserAgentProvider();

    @Override
    public String invoke() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }
}
