/*
 * Gives each of seven named i6_2 constants a fixed case number from 1 to 7, indexed by the
 * constant's ordinal, so a switch keeps working even if the enum's declaration order changes.
 */
package brarero;

import com.google.protobuf.i6_2;

// Maps i6_2 constants to the case indices used by switch statements.
public abstract class ProtoOperationMap {
    /**
     * Sized from the enum when the class is set up; slots for constants not listed stay 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$google$protobuf$i6_2 = new int[i6_2.values().length];

    static {
        // Each entry has its own try, so a constant absent at run time skips only its own slot.
        try {
            $SwitchMap$com$google$protobuf$i6_2[i6_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$i6_2[i6_2.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$i6_2[i6_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$i6_2[i6_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$i6_2[i6_2.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$i6_2[i6_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$i6_2[i6_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
