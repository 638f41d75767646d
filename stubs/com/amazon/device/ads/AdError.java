// Stand-in for Amazon Publisher Services' AdError (no registry serves the APS SDK): only passed along as a type.
package com.amazon.device.ads;

public class AdError {
}
