/*
 * Holds resource id constants by type, largely the same numbers as CompatResources. Color2, Dimen,
 * Drawable2, Mipmap and Integer repeat those values under the same names, and Layout repeats them
 * and adds two more. Attr, Id and Styleable keep a smaller or different set and renumber their
 * suffixes, so equal names across the two classes need not hold equal values. Compare by value
 * when moving code between them.
 */
package app.res.main;

public final class AppResources {
  /**
   * Nine CompatResources.Attr values are missing here, so the suffixes shift. ATTR_2 here is
   * 2130969385, which is CompatResources.Attr.ATTR_3.
   */
  public static final class Attr {
    public static final int ATTR_1 = 2130968625;

    public static final int ATTR_2 = 2130969385;

    public static final int ATTR_3 = 2130969387;

    public static final int ATTR_4 = 2130969388;

    public static final int ATTR_5 = 2130969389;

    public static final int ATTR_6 = 2130969390;

    public static final int ATTR_7 = 2130969391;

    public static final int ATTR_8 = 2130969392;

    public static final int ATTR_9 = 2130969394;

    public static final int ATTR_10 = 2130969395;

    public static final int ATTR_11 = 2130969396;

    public static final int ATTR_12 = 2130970281;
  }

  public static final class Color2 {
    public static final int COLOR_1 = 2131100390;

    public static final int COLOR_2 = 2131100391;

    public static final int COLOR_3 = 2131100466;

    public static final int COLOR_4 = 2131100468;
  }

  /**
   * LAYOUT_1 to LAYOUT_6 match CompatResources.Layout. LAYOUT_7 and LAYOUT_8 appear in neither
   * CompatResources nor ExtraResources.
   */
  public static final class Layout {
    public static final int LAYOUT_1 = 2131561681;

    public static final int LAYOUT_2 = 2131561682;

    public static final int LAYOUT_3 = 2131561689;

    public static final int LAYOUT_4 = 2131561690;

    public static final int LAYOUT_5 = 2131561694;

    public static final int LAYOUT_6 = 2131561695;

    public static final int LAYOUT_7 = 2131561696;

    public static final int LAYOUT_8 = 2131561697;
  }

  /**
   * Overlaps CompatResources.Id without being a subset of it: ID_5 (2131363372) is absent there,
   * and CompatResources.Id.ID_2 (2131363280) is absent here. The values run in two ascending
   * spans, ID_1 to ID_5 and ID_6 to ID_31.
   */
  public static final class Id {
    public static final int ID_1 = 2131363339;

    public static final int ID_2 = 2131363340;

    public static final int ID_3 = 2131363363;

    public static final int ID_4 = 2131363365;

    public static final int ID_5 = 2131363372;

    public static final int ID_6 = 2131361861;

    public static final int ID_7 = 2131361863;

    public static final int ID_8 = 2131361864;

    public static final int ID_9 = 2131361871;

    public static final int ID_10 = 2131361872;

    public static final int ID_11 = 2131361896;

    public static final int ID_12 = 2131361955;

    public static final int ID_13 = 2131362036;

    public static final int ID_14 = 2131362376;

    public static final int ID_15 = 2131362427;

    public static final int ID_16 = 2131362429;

    /**
     * This value and ID_28's 2131363213 are the other ids not found in CompatResources.Id.
     */
    public static final int ID_17 = 2131362454;

    public static final int ID_18 = 2131362456;

    public static final int ID_19 = 2131362470;

    public static final int ID_20 = 2131362767;

    public static final int ID_21 = 2131362769;

    public static final int ID_22 = 2131362986;

    public static final int ID_23 = 2131362989;

    public static final int ID_24 = 2131362990;

    public static final int ID_25 = 2131362991;

    public static final int ID_26 = 2131363142;

    public static final int ID_27 = 2131363143;

    public static final int ID_28 = 2131363213;

    public static final int ID_29 = 2131363329;

    public static final int ID_30 = 2131363330;

    public static final int ID_31 = 2131363331;
  }

  /**
   * Identical, name for name, to CompatResources.Dimen.
   */
  public static final class Dimen {
    public static final int DIMEN_1 = 2131165273;

    public static final int DIMEN_2 = 2131165274;

    public static final int DIMEN_3 = 2131165275;

    public static final int DIMEN_4 = 2131165276;

    public static final int DIMEN_5 = 2131165277;

    public static final int DIMEN_6 = 2131165278;

    public static final int DIMEN_7 = 2131165279;

    public static final int DIMEN_8 = 2131165786;

    public static final int DIMEN_9 = 2131165787;

    public static final int DIMEN_10 = 2131165788;

    public static final int DIMEN_11 = 2131165789;

    public static final int DIMEN_12 = 2131165790;

    public static final int DIMEN_13 = 2131165791;

    public static final int DIMEN_14 = 2131165792;

    public static final int DIMEN_15 = 2131165793;

    public static final int DIMEN_16 = 2131165794;

    public static final int DIMEN_17 = 2131165795;

    public static final int DIMEN_18 = 2131165796;

    public static final int DIMEN_19 = 2131165797;

    public static final int DIMEN_20 = 2131165798;

    public static final int DIMEN_21 = 2131165799;

    public static final int DIMEN_22 = 2131165800;
  }

  public static final class Drawable2 {
    public static final int DRAWABLE_1 = 2131231232;

    public static final int DRAWABLE_2 = 2131231233;

    public static final int DRAWABLE_3 = 2131231234;

    public static final int DRAWABLE_4 = 2131231235;

    public static final int DRAWABLE_5 = 2131231236;

    public static final int DRAWABLE_6 = 2131231237;

    public static final int DRAWABLE_7 = 2131231238;

    public static final int DRAWABLE_8 = 2131231239;

    public static final int DRAWABLE_9 = 2131231240;

    public static final int DRAWABLE_10 = 2131231241;

    public static final int DRAWABLE_11 = 2131231242;

    public static final int DRAWABLE_12 = 2131231243;
  }

  public static final class Mipmap {
    public static final int MIPMAP_1 = 2131886985;
  }

  /**
   * Matches CompatResources.StringRes, except that STRING_8 is absent here.
   */
  public static final class StringRes {
    public static final int STRING_1 = 2131952100;

    public static final int STRING_2 = 2131952101;

    public static final int STRING_3 = 2131952103;

    public static final int STRING_4 = 2131952106;

    public static final int STRING_5 = 2131952108;

    public static final int STRING_6 = 2131952456;

    public static final int STRING_7 = 2131952457;
  }

  /**
   * The nested name Integer hides java.lang.Integer for code inside AppResources, which must use
   * the fully qualified name.
   */
  public static final class Integer {
    public static final int INTEGER_1 = 2131427382;
  }

  /**
   * Each array's constants give positions counted from 0 in that array's ascending order. The
   * arrays equal STYLEABLE_ARRAY_1, 4, 5, 6 and 7 of CompatResources.Styleable, whose arrays 2 and
   * 3 have no counterpart here. Array elements stay writable despite final and are shared by every
   * reader.
   */
  public static final class Styleable {
    /**
     * Index 3, read through STYLEABLE_4, holds Attr.ATTR_1's value.
     */
    public static final int[] STYLEABLE_ARRAY_1 = new int[] {
      16843173, 16843551, 16844359, 2130968625, 2130969528 };

    public static final int STYLEABLE_1 = 0;

    public static final int STYLEABLE_2 = 1;

    public static final int STYLEABLE_3 = 2;

    public static final int STYLEABLE_4 = 3;

    public static final int STYLEABLE_5 = 4;

    /**
     * Indexes 0 to 5 hold ATTR_3 to ATTR_8. Index 6, read through STYLEABLE_12, holds 2130969393,
     * which has no Attr field.
     */
    public static final int[] STYLEABLE_ARRAY_2 = new int[] {
      2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393 };

    /**
     * These are the same positions as CompatResources.Styleable.STYLEABLE_15 to STYLEABLE_21,
     * under different names.
     */
    public static final int STYLEABLE_6 = 0;

    public static final int STYLEABLE_7 = 1;

    public static final int STYLEABLE_8 = 2;

    public static final int STYLEABLE_9 = 3;

    public static final int STYLEABLE_10 = 4;

    public static final int STYLEABLE_11 = 5;

    public static final int STYLEABLE_12 = 6;

    /**
     * Indexes 5 to 9 hold ATTR_2 and ATTR_9 to ATTR_12.
     */
    public static final int[] STYLEABLE_ARRAY_3 = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969385, 2130969394, 2130969395, 2130969396, 2130970281 };

    public static final int STYLEABLE_13 = 0;

    public static final int STYLEABLE_14 = 1;

    public static final int STYLEABLE_15 = 2;

    public static final int STYLEABLE_16 = 3;

    public static final int STYLEABLE_17 = 4;

    public static final int STYLEABLE_18 = 5;

    public static final int STYLEABLE_19 = 6;

    public static final int STYLEABLE_20 = 7;

    public static final int STYLEABLE_21 = 8;

    public static final int STYLEABLE_22 = 9;

    /**
     * None of these twelve entries has an Attr field, and they are read through STYLEABLE_23 to
     * STYLEABLE_34.
     */
    public static final int[] STYLEABLE_ARRAY_4 = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int STYLEABLE_23 = 0;

    public static final int STYLEABLE_24 = 1;

    public static final int STYLEABLE_25 = 2;

    public static final int STYLEABLE_26 = 3;

    public static final int STYLEABLE_27 = 4;

    public static final int STYLEABLE_28 = 5;

    public static final int STYLEABLE_29 = 6;

    public static final int STYLEABLE_30 = 7;

    public static final int STYLEABLE_31 = 8;

    public static final int STYLEABLE_32 = 9;

    public static final int STYLEABLE_33 = 10;

    public static final int STYLEABLE_34 = 11;

    /**
     * This array shares its first entry, 16843173, with STYLEABLE_ARRAY_1.
     */
    public static final int[] STYLEABLE_ARRAY_5 = new int[] {
      16843173, 16844052 };

    public static final int STYLEABLE_35 = 0;

    public static final int STYLEABLE_36 = 1;
  }
}
