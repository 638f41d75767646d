/*
 * Rebuilds one combined AdSwitchHandler from an array of entries, then removes entries that
 * disagree with it. decode gives each entry a row number and sorts its low part into one of four
 * builders by row phase. It checks the builders and builds the result. filter then nulls out
 * rejected entries in that same array, which is the one this.second holds, so the removals are
 * seen through this.second.
 */
package app.barcode.decode;

import views.RecyclerBinding;

public final class RowDecoder extends RecyclerBinding
{

   /**
    * Right-column entries get 2 added to their row number before the phase is taken.
    */
   public final boolean isLeft;

   public RowDecoder(ColumnBounds previousRows, boolean isLeft)
   {
      super(previousRows);
      this.isLeft = isLeft;
   }

   public final AdSwitchHandler decode()
   {
      AdSwitchHandler[] pa = (AdSwitchHandler[]) this.second;
      BitBuilder bmba = new BitBuilder();
      BitBuilder bmbb = new BitBuilder();
      BitBuilder bmbc = new BitBuilder();
      BitBuilder bmbd = new BitBuilder();
      for (final AdSwitchHandler p : pa)
      {
         if (p != null) {
            // Example: bucket 7 and value 65 give 7/3 + (65/30)*3 = 2 + 6 = 8. A left column then
            // has phase 8 % 3 = 2 and S = 65 % 30 = 5, so bmba gets 6.
            p.rowNumber = (p.bucket / 3 + (p.value / 30) * 3);

            final int S = p.value % 30;
            int pd = p.rowNumber;
            if (!isLeft) {
               // the right column is shifted by two phases
               pd += 2;
            }

            switch (pd % 3) {
               case 0 -> bmbb.setValue(S * 3 + 1);
               case 1 -> {
                  bmbd.setValue(S / 3);
                  bmbc.setValue(S % 3);
               }
               case 2 -> bmba.setValue(S + 1);
            }
         }
      }

      // Returns null when any builder stayed empty, when the first bmba value is not positive, or
      // when the first bmbb plus bmbc value falls outside 3..90.
      if (bmba.getValue().length == 0 || bmbb.getValue().length == 0 || bmbc.getValue().length == 0 || bmbd.getValue().length == 0 ||
              bmba.getValue()[0] <= 0 || (bmbb.getValue()[0] + bmbc.getValue()[0]) < 3 || (bmbb.getValue()[0] + bmbc.getValue()[0]) > 90) {
         return null;
      }

      AdSwitchHandler p = new AdSwitchHandler(bmba.getValue()[0], bmbb.getValue()[0], bmbc.getValue()[0], bmbd.getValue()[0], 0);
      this.filter(pa, p);
      return p;

   }

   public final void filter(AdSwitchHandler[] pa, AdSwitchHandler p)
   {

      // pl bounds the row numbers kept. filter reads the rowNumber values that decode's loop
      // stored, so decode must have run over the same array first.
      int pl = p.bucket + p.value;
      // drop entries that do not match the detected values
      for (int i = 0; i < pa.length; i++) {
         final AdSwitchHandler o = pa[i];
         if (o != null) {
            final int S = o.value % 30;
            // Entries lying beyond p's row count are dropped without checking their phase.
            if (o.rowNumber > pl) {
               pa[i] = null;

            } else {
               int pd = o.rowNumber;
               if (!this.isLeft) {
                  // the right column is shifted by two phases
                  pd += 2;
               }
               switch (pd % 3) {
                  case 0:
                     if ((S * 3 + 1) != p.bucket) {
                        pa[i] = null;
                     }
                     break;
                  case 1:
                     if (S / 3 != p.errorCorrectionLevel || S % 3 != p.value) {
                        pa[i] = null;
                     }
                     break;
                  case 2:
                     if (S + 1 != p.columnCount) {
                        pa[i] = null;
                     }
                     break;
               }
            }


         }
      }
   }

   @Override
   public String toString()
   {
      return "IsLeft: " + this.isLeft + '\n' + super.toString();
   }
}
