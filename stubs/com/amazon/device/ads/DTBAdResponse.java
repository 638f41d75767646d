// Stand-in for Amazon Publisher Services' DTBAdResponse (no registry serves the APS SDK): only passed along as a type.
package com.amazon.device.ads;

public class DTBAdResponse {
}
