package brarero;

import com.google.protobuf.b6_2;
import com.google.protobuf.k8_2;

import brarero.v1.BrareRoTokenOuterClass$BrareRoToken;

/**
 * Starts from BrareRoToken's shared DEFAULT_INSTANCE and takes no arguments.
 */
public final class BrareRoTokenMessage extends b6_2 implements k8_2 {

  public BrareRoTokenMessage() {
    super(BrareRoTokenOuterClass$BrareRoToken.DEFAULT_INSTANCE);
  }
}
