/*
 * Groups Android resource ids as int constants, with one nested class per resource type, so
 * callers name a resource by field rather than by raw number. In Styleable, each int array of
 * attribute ids is paired with index constants. Those constants give each attribute's position in
 * the array, which is the order a TypedArray from obtainStyledAttributes returns values in.
 * Several Attr values reappear inside those arrays, so an attribute id and the array slot that
 * reads it must be changed together.
 */
package app.res.alt;

public final class CompatResources {
  /**
   * Each value is a static final int with a literal, so javac inlines it into calling classes.
   * After a value changes, every class that reads it must be recompiled, or it keeps the old
   * number.
   */
  public static final class Attr {
    /**
     * The same value is the fourth entry of Styleable.STYLEABLE_ARRAY_1 and is read through
     * STYLEABLE_4.
     */
    public static final int ATTR_1 = 2130968625;

    public static final int ATTR_2 = 2130969164;

    public static final int ATTR_3 = 2130969385;

    public static final int ATTR_4 = 2130969387;

    public static final int ATTR_5 = 2130969388;

    public static final int ATTR_6 = 2130969389;

    public static final int ATTR_7 = 2130969390;

    public static final int ATTR_8 = 2130969391;

    public static final int ATTR_9 = 2130969392;

    public static final int ATTR_10 = 2130969394;

    public static final int ATTR_11 = 2130969395;

    public static final int ATTR_12 = 2130969396;

    /**
     * ATTR_13 and ATTR_20 make up Styleable.STYLEABLE_ARRAY_2, at indexes 0 and 1.
     */
    public static final int ATTR_13 = 2130969505;

    /**
     * ATTR_14 through ATTR_19 fill indexes 1 to 6 of STYLEABLE_ARRAY_3.
     */
    public static final int ATTR_14 = 2130969539;

    public static final int ATTR_15 = 2130969540;

    public static final int ATTR_16 = 2130969541;

    public static final int ATTR_17 = 2130969590;

    public static final int ATTR_18 = 2130969603;

    public static final int ATTR_19 = 2130969604;

    public static final int ATTR_20 = 2130970070;

    public static final int ATTR_21 = 2130970281;
  }

  /**
   * The same four values appear in AppResources.Color2 under the same names. ExtraResources.Color2
   * holds different values that fall between these.
   */
  public static final class Color2 {
    public static final int COLOR_1 = 2131100390;

    public static final int COLOR_2 = 2131100391;

    public static final int COLOR_3 = 2131100466;

    public static final int COLOR_4 = 2131100468;
  }

  /**
   * The values are not contiguous. Gaps such as 2131561683 to 2131561688 hold
   * ExtraResources.Layout values, and AppResources.Layout repeats these six and adds two more.
   */
  public static final class Layout {
    public static final int LAYOUT_1 = 2131561681;

    public static final int LAYOUT_2 = 2131561682;

    public static final int LAYOUT_3 = 2131561689;

    public static final int LAYOUT_4 = 2131561690;

    public static final int LAYOUT_5 = 2131561694;

    public static final int LAYOUT_6 = 2131561695;
  }

  /**
   * The ids form two ascending runs rather than one sorted list. ID_1 to ID_10 start at
   * 2131363143, then ID_11 drops back to 2131361861, so a suffix says nothing about numeric order.
   */
  public static final class Id {
    public static final int ID_1 = 2131363143;

    public static final int ID_2 = 2131363280;

    public static final int ID_3 = 2131363329;

    public static final int ID_4 = 2131363330;

    public static final int ID_5 = 2131363331;

    public static final int ID_6 = 2131363339;

    public static final int ID_7 = 2131363340;

    public static final int ID_8 = 2131363363;

    public static final int ID_9 = 2131363365;

    public static final int ID_10 = 2131363380;

    public static final int ID_11 = 2131361861;

    /**
     * This value also appears as ExtraResources.Id.ID_2, so two differently suffixed fields name
     * one view id.
     */
    public static final int ID_12 = 2131361863;

    public static final int ID_13 = 2131361864;

    public static final int ID_14 = 2131361871;

    public static final int ID_15 = 2131361872;

    public static final int ID_16 = 2131361896;

    public static final int ID_17 = 2131361955;

    public static final int ID_18 = 2131361957;

    public static final int ID_19 = 2131362036;

    public static final int ID_20 = 2131362191;

    public static final int ID_21 = 2131362265;

    public static final int ID_22 = 2131362376;

    public static final int ID_23 = 2131362427;

    public static final int ID_24 = 2131362429;

    public static final int ID_25 = 2131362456;

    public static final int ID_26 = 2131362470;

    public static final int ID_27 = 2131362757;

    public static final int ID_28 = 2131362767;

    public static final int ID_29 = 2131362769;

    public static final int ID_30 = 2131362985;

    public static final int ID_31 = 2131362986;

    public static final int ID_32 = 2131362989;

    public static final int ID_33 = 2131362990;

    public static final int ID_34 = 2131362991;

    public static final int ID_35 = 2131363140;

    public static final int ID_36 = 2131363142;
  }

  /**
   * Two consecutive blocks, 2131165273 to 2131165279 and 2131165786 to 2131165800, repeated
   * unchanged in AppResources.Dimen.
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

  /**
   * Twelve consecutive ids, 2131231232 to 2131231243, repeated unchanged in
   * AppResources.Drawable2.
   */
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
   * These values interleave with ExtraResources.StringRes: 2131952100 and 2131952101 are here,
   * 2131952102 is there. STRING_8 is the only one missing from AppResources.StringRes.
   */
  public static final class StringRes {
    public static final int STRING_1 = 2131952100;

    public static final int STRING_2 = 2131952101;

    public static final int STRING_3 = 2131952103;

    public static final int STRING_4 = 2131952106;

    public static final int STRING_5 = 2131952108;

    public static final int STRING_6 = 2131952456;

    public static final int STRING_7 = 2131952457;

    public static final int STRING_8 = 2131952732;
  }

  /**
   * Inside CompatResources the simple name Integer means this nested class, so code in the outer
   * class that needs java.lang.Integer must write its full name.
   */
  public static final class Integer {
    public static final int INTEGER_1 = 2131427382;
  }

  /**
   * Each array lists ids in ascending order, and the constants after it are its positions counted
   * from 0. Inserting an id shifts every later index, which must then be renumbered. The final
   * modifier fixes only the array reference, so the elements stay writable and are shared by every
   * reader.
   */
  public static final class Styleable {
    /**
     * The last entry, 2130969528, has no Attr field in this class.
     */
    public static final int[] STYLEABLE_ARRAY_1 = new int[] {
      16843173, 16843551, 16844359, 2130968625, 2130969528 };

    public static final int STYLEABLE_1 = 0;

    public static final int STYLEABLE_2 = 1;

    public static final int STYLEABLE_3 = 2;

    public static final int STYLEABLE_4 = 3;

    public static final int STYLEABLE_5 = 4;

    public static final int[] STYLEABLE_ARRAY_2 = new int[] {
      2130969505, 2130970070 };

    /**
     * The constant names keep counting from the previous array, but their values restart at 0.
     */
    public static final int STYLEABLE_6 = 0;

    public static final int STYLEABLE_7 = 1;

    public static final int[] STYLEABLE_ARRAY_3 = new int[] {
      16842931, 2130969539, 2130969540, 2130969541, 2130969590, 2130969603, 2130969604 };

    public static final int STYLEABLE_8 = 0;

    public static final int STYLEABLE_9 = 1;

    public static final int STYLEABLE_10 = 2;

    public static final int STYLEABLE_11 = 3;

    public static final int STYLEABLE_12 = 4;

    public static final int STYLEABLE_13 = 5;

    public static final int STYLEABLE_14 = 6;

    /**
     * Indexes 0 to 5 hold ATTR_4 to ATTR_9. The final entry, 2130969393, lies between ATTR_9 and
     * ATTR_10 and has no Attr field here.
     */
    public static final int[] STYLEABLE_ARRAY_4 = new int[] {
      2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393 };

    public static final int STYLEABLE_15 = 0;

    public static final int STYLEABLE_16 = 1;

    public static final int STYLEABLE_17 = 2;

    public static final int STYLEABLE_18 = 3;

    public static final int STYLEABLE_19 = 4;

    public static final int STYLEABLE_20 = 5;

    public static final int STYLEABLE_21 = 6;

    /**
     * The first five entries have no Attr field, and the rest are ATTR_3, ATTR_10, ATTR_11,
     * ATTR_12 and ATTR_21. They are read through STYLEABLE_22 to STYLEABLE_31.
     */
    public static final int[] STYLEABLE_ARRAY_5 = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969385, 2130969394, 2130969395, 2130969396, 2130970281 };

    public static final int STYLEABLE_22 = 0;

    public static final int STYLEABLE_23 = 1;

    public static final int STYLEABLE_24 = 2;

    public static final int STYLEABLE_25 = 3;

    public static final int STYLEABLE_26 = 4;

    public static final int STYLEABLE_27 = 5;

    public static final int STYLEABLE_28 = 6;

    public static final int STYLEABLE_29 = 7;

    public static final int STYLEABLE_30 = 8;

    public static final int STYLEABLE_31 = 9;

    /**
     * None of these twelve entries has an Attr field.
     */
    public static final int[] STYLEABLE_ARRAY_6 = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int STYLEABLE_32 = 0;

    public static final int STYLEABLE_33 = 1;

    public static final int STYLEABLE_34 = 2;

    public static final int STYLEABLE_35 = 3;

    public static final int STYLEABLE_36 = 4;

    public static final int STYLEABLE_37 = 5;

    public static final int STYLEABLE_38 = 6;

    public static final int STYLEABLE_39 = 7;

    public static final int STYLEABLE_40 = 8;

    public static final int STYLEABLE_41 = 9;

    public static final int STYLEABLE_42 = 10;

    public static final int STYLEABLE_43 = 11;

    /**
     * The first entry, 16843173, is also the first entry of STYLEABLE_ARRAY_1.
     */
    public static final int[] STYLEABLE_ARRAY_7 = new int[] {
      16843173, 16844052 };

    public static final int STYLEABLE_44 = 0;

    public static final int STYLEABLE_45 = 1;
  }
}
