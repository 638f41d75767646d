/*
 * Holds a count and a byte array; the third constructor argument is discarded.
 */
package qr.version;

public final class DataBlock {

   public final int count;
   public final byte[] data;

   public DataBlock(int count, byte[] data, int ignored) {
      this.count = count;
      this.data = data;
   }

}
