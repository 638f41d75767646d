// Stand-in for Fast Android Networking's ANError (no registry serves the library): a request failure and its cause.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
