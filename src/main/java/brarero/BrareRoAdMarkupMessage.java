package brarero;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;

import brarero.v1.BrareRoAdMarkupOuterClass$BrareRoAdMarkup;

/**
 * A handler for the BrareRoAdMarkup data structure, started from its default instance.
 */
public final class BrareRoAdMarkupMessage extends b6_2 implements k8_2 {

  public BrareRoAdMarkupMessage() {
    // Each new instance starts from the shared DEFAULT_INSTANCE; no other state is set here.
    super(BrareRoAdMarkupOuterClass$BrareRoAdMarkup.DEFAULT_INSTANCE);
  }
}
