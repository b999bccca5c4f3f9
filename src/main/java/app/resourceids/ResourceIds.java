/*
 * Groups integer resource constants into nested holders for attributes, view IDs, strings, a style
 * and styleable attribute arrays. Every member is a compile-time constant except the two int
 * arrays, which are created once when Styleable is initialized. In Styleable, each index constant
 * gives the position of one attribute ID within its array, so an array's contents and its indices
 * have to change together.
 */
package app.resourceids;

public final class ResourceIds {

    /**
     * Attribute IDs, not listed in numeric order. Some of them, such as attr_7f04058c with
     * 2130969996, appear in neither Styleable array.
     */
    public static final class AttrIds {

        public static final int attr_7f0405a3 = 2130970019;
        public static final int attr_7f0405a4 = 2130970020;
        public static final int attr_7f0405a5 = 2130970021;
        public static final int attr_7f0405a6 = 2130970022;
        public static final int attr_7f0405a7 = 2130970023;
        public static final int attr_7f0405a8 = 2130970024;
        public static final int attr_7f0405a9 = 2130970025;
        public static final int attr_7f0405aa = 2130970026;
        public static final int attr_7f0405ab = 2130970027;
        public static final int attr_7f0405ac = 2130970028;
        public static final int attr_7f0405ad = 2130970029;
        public static final int attr_7f0405ae = 2130970030;
        public static final int attr_7f0405af = 2130970031;
        public static final int attr_7f0405b0 = 2130970032;
        public static final int attr_7f0405b1 = 2130970033;
        public static final int attr_7f0405b2 = 2130970034;
        public static final int attr_7f0405b3 = 2130970035;
        public static final int attr_7f0405b4 = 2130970036;
        public static final int attr_7f0405b5 = 2130970037;
        public static final int attr_7f0405b6 = 2130970038;
        public static final int attr_7f0405bb = 2130970043;
        public static final int attr_7f0405bc = 2130970044;
        public static final int attr_7f0405bd = 2130970045;
        public static final int attr_7f0405be = 2130970046;
        public static final int attr_7f0405bf = 2130970047;
        public static final int attr_7f0405c0 = 2130970048;
        /**
         * attr_7f04040f and attr_7f040410 are the two values held in Styleable.extraAttrs.
         */
        public static final int attr_7f04040f = 2130969615;
        public static final int attr_7f0405c1 = 2130970049;
        public static final int attr_7f040410 = 2130969616;
        public static final int attr_7f0405c2 = 2130970050;
        public static final int attr_7f04058b = 2130969995;
        public static final int attr_7f0405c3 = 2130970051;
        public static final int attr_7f04058c = 2130969996;
        public static final int attr_7f0405c4 = 2130970052;
        public static final int attr_7f04058d = 2130969997;
        public static final int attr_7f0405c5 = 2130970053;
        public static final int attr_7f04058e = 2130969998;
        public static final int attr_7f0405c6 = 2130970054;
        public static final int attr_7f04058f = 2130969999;
        public static final int attr_7f040590 = 2130970000;
        public static final int attr_7f040591 = 2130970001;
        public static final int attr_7f040592 = 2130970002;
        public static final int attr_7f040593 = 2130970003;
        public static final int attr_7f040594 = 2130970004;
        public static final int attr_7f040595 = 2130970005;
        public static final int attr_7f040596 = 2130970006;
        public static final int attr_7f040597 = 2130970007;
        public static final int attr_7f040598 = 2130970008;
        public static final int attr_7f040599 = 2130970009;
        public static final int attr_7f04059a = 2130970010;
        public static final int attr_7f04059b = 2130970011;
        public static final int attr_7f04059c = 2130970012;
        public static final int attr_7f04059d = 2130970013;
        public static final int attr_7f04059e = 2130970014;
        public static final int attr_7f04059f = 2130970015;
        public static final int attr_7f0405a0 = 2130970016;
        public static final int attr_7f0405a1 = 2130970017;
        public static final int attr_7f0405a2 = 2130970018;
    }

    public static final class ViewIds {

        public static final int id_7f0a0007 = 2131361799;
        public static final int id_7f0a0008 = 2131361800;
        public static final int id_7f0a000b = 2131361803;
        public static final int id_7f0a0012 = 2131361810;
        public static final int id_7f0a0015 = 2131361813;
        public static final int id_7f0a05ce = 2131363278;
    }

    public static final class StringIds {

        public static final int string_7f120380 = 2131886976;
        public static final int string_7f120381 = 2131886977;
    }

    public static final class StyleIds {

        public static final int style_7f1301a3 = 2131952035;
    }

    /**
     * Each int[] here lists attribute IDs in one fixed order, and each int below it is a position
     * in that array, named after the attribute it points to. Inserting or removing an ID shifts
     * every later index.
     */
    public static final class Styleable {

        /**
         * Holds 37 attribute IDs in ascending numeric order. Two values below 2130969995 come
         * first, then selected AttrIds values, with some left out, such as 2130970000 to
         * 2130970005 and 2130970024.
         */
        public static final int[] mainAttrs = new int[]{16842986, 16842987, 2130969995, 2130969997, 2130969998, 2130969999, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038};
        // Indices into mainAttrs, named after the attribute at that position
        public static final int mainAttrs_android_010101ea = 0;
        /**
         * For example, mainAttrs_attr_7f04058b is 2 and mainAttrs[2] is 2130969995, the value of
         * AttrIds.attr_7f04058b; the same pairing continues through index 36.
         */
        public static final int mainAttrs_android_010101eb = 1;
        public static final int mainAttrs_attr_7f04058b = 2;
        public static final int mainAttrs_attr_7f04058d = 3;
        public static final int mainAttrs_attr_7f04058e = 4;
        public static final int mainAttrs_attr_7f04058f = 5;
        public static final int mainAttrs_attr_7f040596 = 6;
        public static final int mainAttrs_attr_7f040597 = 7;
        public static final int mainAttrs_attr_7f040598 = 8;
        public static final int mainAttrs_attr_7f040599 = 9;
        public static final int mainAttrs_attr_7f04059a = 10;
        public static final int mainAttrs_attr_7f04059b = 11;
        public static final int mainAttrs_attr_7f04059c = 12;
        /**
         * Index 13 follows 12 directly although attr_7f04059d is absent, because indices count
         * array slots, not attribute values: mainAttrs[12] is 2130970012 and mainAttrs[13] is
         * 2130970014.
         */
        public static final int mainAttrs_attr_7f04059e = 13;
        public static final int mainAttrs_attr_7f04059f = 14;
        public static final int mainAttrs_attr_7f0405a0 = 15;
        public static final int mainAttrs_attr_7f0405a1 = 16;
        public static final int mainAttrs_attr_7f0405a2 = 17;
        public static final int mainAttrs_attr_7f0405a3 = 18;
        public static final int mainAttrs_attr_7f0405a4 = 19;
        public static final int mainAttrs_attr_7f0405a5 = 20;
        public static final int mainAttrs_attr_7f0405a6 = 21;
        public static final int mainAttrs_attr_7f0405a7 = 22;
        /**
         * The skipped attr_7f0405a8 leaves no gap either: index 23 holds 2130970025, right after
         * 2130970023 at index 22.
         */
        public static final int mainAttrs_attr_7f0405a9 = 23;
        public static final int mainAttrs_attr_7f0405aa = 24;
        public static final int mainAttrs_attr_7f0405ab = 25;
        public static final int mainAttrs_attr_7f0405ac = 26;
        public static final int mainAttrs_attr_7f0405ad = 27;
        public static final int mainAttrs_attr_7f0405ae = 28;
        public static final int mainAttrs_attr_7f0405af = 29;
        public static final int mainAttrs_attr_7f0405b0 = 30;
        public static final int mainAttrs_attr_7f0405b1 = 31;
        public static final int mainAttrs_attr_7f0405b2 = 32;
        public static final int mainAttrs_attr_7f0405b3 = 33;
        public static final int mainAttrs_attr_7f0405b4 = 34;
        public static final int mainAttrs_attr_7f0405b5 = 35;
        /**
         * 36 is the last valid index, one less than the array length of 37.
         */
        public static final int mainAttrs_attr_7f0405b6 = 36;
        /**
         * A second, two-element array, also in ascending order, for two attributes that mainAttrs
         * does not contain; its only valid indices are 0 and 1.
         */
        public static final int[] extraAttrs = new int[]{2130969615, 2130969616};
        // Indices into extraAttrs
        public static final int extraAttrs_attr_7f04040f = 0;
        /**
         * extraAttrs[1] is 2130969616, matching AttrIds.attr_7f040410.
         */
        public static final int extraAttrs_attr_7f040410 = 1;
    }
}
