/*
 * Holds the same seven constant-to-case mappings as ProtoOperationMap, but in a separate array of
 * its own.
 */
package brarero;

import com.google.protobuf.i6_2;

// Maps i6_2 constants to the case indices used by switch statements.
public abstract class ProtoOperationMapAlt {
    /**
     * Filled once during class initialization; constants not listed keep the default 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$i6_2 = new int[i6_2.values().length];

    static {
        // A NoSuchFieldError for one constant is swallowed, so the other six entries are still
        // set.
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
