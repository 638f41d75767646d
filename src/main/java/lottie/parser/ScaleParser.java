/*
 * Reads two numbers through o() and returns them as a v.d, each divided by 100 and then multiplied
 * by scale. The reader calls e() and g() around the reads only when r() returns 1.
 */
package lottie.parser;

import t.b_2;
import t.d;

public final class ScaleParser implements ValueParser {

  public static final ScaleParser INSTANCE = new ScaleParser();

  @Override
  public final Object convert(d jsonReader, float scale) throws b_2 {
    boolean isArray = jsonReader.r() == 1;
    if (isArray) {
      jsonReader.e();
    }
    float scaleX = (float) jsonReader.o();
    float scaleY = (float) jsonReader.o();
    while (jsonReader.j()) {
      jsonReader.v();
    }
    if (isArray) {
      jsonReader.g();
    }
    // Example: values 50 and 200 with scale 1 give 0.5 and 2.0; the same values at scale 2 give
    // 1.0 and 4.0.
    return new v.d((scaleX / 100.0f) * scale, (scaleY / 100.0f) * scale);
  }
}
