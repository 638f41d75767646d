package ui.overlay;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The decode hints of the QR scanner (the formats looked for) and the reader they are applied to. */
public final class FormatDecoder {
    public final EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    public final HintedReader reader = new HintedReader();

    public FormatDecoder(List formats) {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.applyHints(hints);
    }

    /** A ZXing reader that takes its hints through applyHints. */
    public static final class HintedReader {
        public final MultiFormatReader reader = new MultiFormatReader();

        public void applyHints(Map<DecodeHintType, ?> hints) {
            reader.setHints(hints);
        }
    }
}
