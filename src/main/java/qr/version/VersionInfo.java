/*
 * Keeps a fixed table of symbol versions. Each entry has an overall width and height, a data
 * region width and height, and an EncodingSpec of error-correction codewords and block groups.
 * VERSIONS lists versions 1 to 30 in order, so version v sits at index v - 1. The first 24 are
 * square and the last six are rectangular. capacity is never passed in: the constructor computes
 * it from the spec.
 */
package qr.version;

import ecc.EccGroup;
import encoding.EncodingSpec;

public final class VersionInfo {

   public static final VersionInfo[] VERSIONS = {
         new VersionInfo(1, 10, 10, 8, 8, new EncodingSpec(5, new EccGroup(1, 3))),
         new VersionInfo(2, 12, 12, 10, 10, new EncodingSpec(7, new EccGroup(1, 5))),
         new VersionInfo(3, 14, 14, 12, 12, new EncodingSpec(10, new EccGroup(1, 8))),
         new VersionInfo(4, 16, 16, 14, 14, new EncodingSpec(12, new EccGroup(1, 12))),
         new VersionInfo(5, 18, 18, 16, 16, new EncodingSpec(14, new EccGroup(1, 18))),
         new VersionInfo(6, 20, 20, 18, 18, new EncodingSpec(18, new EccGroup(1, 22))),
         new VersionInfo(7, 22, 22, 20, 20, new EncodingSpec(20, new EccGroup(1, 30))),
         new VersionInfo(8, 24, 24, 22, 22, new EncodingSpec(24, new EccGroup(1, 36))),
         new VersionInfo(9, 26, 26, 24, 24, new EncodingSpec(28, new EccGroup(1, 44))),
         new VersionInfo(10, 32, 32, 14, 14, new EncodingSpec(36, new EccGroup(1, 62))),
         new VersionInfo(11, 36, 36, 16, 16, new EncodingSpec(42, new EccGroup(1, 86))),
         new VersionInfo(12, 40, 40, 18, 18, new EncodingSpec(48, new EccGroup(1, 114))),
         new VersionInfo(13, 44, 44, 20, 20, new EncodingSpec(56, new EccGroup(1, 144))),
         new VersionInfo(14, 48, 48, 22, 22, new EncodingSpec(68, new EccGroup(1, 174))),
         new VersionInfo(15, 52, 52, 24, 24, new EncodingSpec(42, new EccGroup(2, 102))),
         new VersionInfo(16, 64, 64, 14, 14, new EncodingSpec(56, new EccGroup(2, 140))),
         new VersionInfo(17, 72, 72, 16, 16, new EncodingSpec(36, new EccGroup(4, 92))),
         new VersionInfo(18, 80, 80, 18, 18, new EncodingSpec(48, new EccGroup(4, 114))),
         new VersionInfo(19, 88, 88, 20, 20, new EncodingSpec(56, new EccGroup(4, 144))),
         new VersionInfo(20, 96, 96, 22, 22, new EncodingSpec(68, new EccGroup(4, 174))),
         new VersionInfo(21, 104, 104, 24, 24, new EncodingSpec(56, new EccGroup(6, 136))),
         new VersionInfo(22, 120, 120, 18, 18, new EncodingSpec(68, new EccGroup(6, 175))),
         new VersionInfo(23, 132, 132, 20, 20, new EncodingSpec(62, new EccGroup(8, 163))),
         new VersionInfo(24, 144, 144, 22, 22, new EncodingSpec(62, new EccGroup(8, 156), new EccGroup(2, 155))),
         new VersionInfo(25, 8, 18, 6, 16, new EncodingSpec(7, new EccGroup(1, 5))),
         new VersionInfo(26, 8, 32, 6, 14, new EncodingSpec(11, new EccGroup(1, 10))),
         new VersionInfo(27, 12, 26, 10, 24, new EncodingSpec(14, new EccGroup(1, 16))),
         new VersionInfo(28, 12, 36, 10, 16, new EncodingSpec(18, new EccGroup(1, 22))),
         new VersionInfo(29, 16, 36, 14, 16, new EncodingSpec(24, new EccGroup(1, 32))),
         new VersionInfo(30, 16, 48, 14, 22, new EncodingSpec(28, new EccGroup(1, 49)))};


   /**
    * This is the number toString returns, 1 to 30 in the table.
    */
   public final int version;
   public final int width;
   public final int height;
   public final int dataWidth;
   public final int dataHeight;
   public final EncodingSpec blockSpec;
   /**
    * The total codeword count across every block of every group, set once in the constructor.
    */
   public final int capacity;

   public VersionInfo(int version, int width, int height, int dataWidth, int dataHeight, EncodingSpec blockSpec) {
      this.version = version;
      this.width = width;
      this.height = height;
      this.dataWidth = dataWidth;
      this.dataHeight = dataHeight;
      this.blockSpec = blockSpec;
      // The same ecCodewords count is added again for each block in every group.
      int ecCodewords = blockSpec.ecCodewords;
      // Every version has one group except version 24, which has two, so the loop sums more than
      // one term only there.
      EccGroup[] groups = (EccGroup[]) blockSpec.blocks;
      int total = 0;

      // Total codewords: every block carries its data codewords plus the shared error-correction codewords.
      for (EccGroup group : groups) {
         total += (group.getDataCodewords() + ecCodewords) * group.getCount();
      }

      // For example, ecCodewords 5 and one group reporting a count of 1 and 3 data codewords gives
      // (3 + 5) * 1 = 8. With two groups, each group's (data + ecCodewords) * count is added.
      this.capacity = total;
   }

   @Override
   public final String toString() {
      // Only the version number is printed, for example "7", without the sizes.
      return String.valueOf(this.version);
   }
}
