/*
 * Turns the reader's next value into a point scaled by scale, choosing a route by the token code
 * that r() returns. Codes 1 and 3 both go to PointUtils.toPoint. Any code other than 1, 3 or 7
 * throws IllegalArgumentException, naming the code through AppLogger.tokenName.
 */
package lottie.parser;

import android.graphics.PointF;

import t.b_2;
import t.d;
import util.AppLogger;

public final class PointParser implements ValueParser {

  public static final PointParser INSTANCE = new PointParser();

  @Override
  public final Object convert(d jsonReader, float scale) throws b_2 {
    int token = jsonReader.r();
    if (token == 1) {
      return PointUtils.toPoint(jsonReader, scale);
    }
    if (token == 3) {
      return PointUtils.toPoint(jsonReader, scale);
    }
    if (token == 7) {
      // Example: o() values 10 and 20 with scale 2 give PointF(20, 40). After that, v() is called
      // for as long as j() returns true.
      PointF pointF = new PointF(((float) jsonReader.o()) * scale, ((float) jsonReader.o()) * scale);
      while (jsonReader.j()) {
        jsonReader.v();
      }
      return pointF;
    }
    throw new IllegalArgumentException("Cannot convert json to point. Next token is " + AppLogger.tokenName(token));
  }
}
