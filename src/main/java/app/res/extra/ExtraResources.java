/*
 * Supplies a second set of resource id constants grouped by type, many of which fill the numeric
 * gaps between CompatResources values. Its Layout, Color2 and StringRes values interleave with
 * those of that class. Thirteen of its nineteen Id values repeat CompatResources.Id entries under
 * different suffixes.
 */
package app.res.extra;

public final class ExtraResources {
  /**
   * This value differs from the 2131427382 shared by CompatResources.Integer.INTEGER_1 and
   * AppResources.Integer.INTEGER_1.
   */
  public static final class Integer {
    public static final int INTEGER_1 = 2131427332;
  }

  /**
   * Together with the Layout ids of CompatResources and AppResources, these cover 2131561681 to
   * 2131561697 with no number missing. None of these nine repeats a value from those classes.
   */
  public static final class Layout {
    public static final int LAYOUT_1 = 2131561683;

    public static final int LAYOUT_2 = 2131561684;

    public static final int LAYOUT_3 = 2131561685;

    public static final int LAYOUT_4 = 2131561686;

    public static final int LAYOUT_5 = 2131561687;

    public static final int LAYOUT_6 = 2131561688;

    public static final int LAYOUT_7 = 2131561691;

    public static final int LAYOUT_8 = 2131561692;

    public static final int LAYOUT_9 = 2131561693;
  }

  /**
   * The ids are sorted ascending. ID_14 equals CompatResources.Id.ID_1, so equal numbers sit under
   * different suffixes in each class.
   */
  public static final class Id {
    public static final int ID_1 = 2131361849;

    public static final int ID_2 = 2131361863;

    public static final int ID_3 = 2131362002;

    public static final int ID_4 = 2131362036;

    public static final int ID_5 = 2131362267;

    public static final int ID_6 = 2131362427;

    public static final int ID_7 = 2131362456;

    public static final int ID_8 = 2131362767;

    public static final int ID_9 = 2131362769;

    public static final int ID_10 = 2131362891;

    public static final int ID_11 = 2131362892;

    public static final int ID_12 = 2131362990;

    public static final int ID_13 = 2131362991;

    public static final int ID_14 = 2131363143;

    public static final int ID_15 = 2131363289;

    public static final int ID_16 = 2131363339;

    public static final int ID_17 = 2131363340;

    public static final int ID_18 = 2131363363;

    public static final int ID_19 = 2131363365;
  }

  public static final class Color2 {
    public static final int COLOR_1 = 2131100392;

    public static final int COLOR_2 = 2131100457;

    public static final int COLOR_3 = 2131100467;
  }

  public static final class StringRes {
    public static final int STRING_1 = 2131952102;

    public static final int STRING_2 = 2131952104;

    public static final int STRING_3 = 2131952105;

    public static final int STRING_4 = 2131952107;

    public static final int STRING_5 = 2131952109;
  }
}
