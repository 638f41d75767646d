/*
 * Fills a static 2787 by 8 table of run lengths. For each int of d.f it counts eight runs of equal
 * bits from the least significant end and stores them last-first, so the lowest run goes to index
 * 7. Each count is divided by 17.
 */
package app.barcode.decode;

public abstract class WeightTables
{

   private static final int monthSquares = 17;

   public static final float[][] weights;

   static {
      weights = new float[2787][8];
      // run lengths of each pattern's bits, scaled by 1/17
      for (int codeIndex = 0; codeIndex < 2787; codeIndex++) {
         float[] weightRow = weights[codeIndex];
         int ggHhIi = com.bumptech.glide.d.f[codeIndex];
         int bit = ggHhIi & 0x1;
         for (int barAvg = 0; barAvg < 8; barAvg++) {
            float counter = 0f;
            int newBit = bit;
            while (newBit == bit) {
               counter++;
               ggHhIi = (ggHhIi >> 1);
               newBit = ggHhIi & 0x1;
            }
            bit = newBit;
            weightRow[8 - barAvg - 1] = counter / monthSquares;
         }
      }
   }


}
