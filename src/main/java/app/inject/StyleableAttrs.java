/*
 * Holds a fixed table of int arrays as public static final fields numbered 001 to 203, with no
 * methods, so callers read the arrays straight from the fields and no call order applies. Each
 * array is created once when the class is initialized and nothing in this class reads or changes
 * it afterwards. Values fall in two bands, 16842752 to 16844359 and 2130968576 to 2130970043.
 * Every non-empty array lists its values in strictly ascending order, so lower-band values always
 * come first and no value repeats within one array. Many values recur across arrays, and several
 * arrays are near copies or subsets of others, but each field refers to its own array object.
 */
package app.inject;

/**
 * Styleable attribute arrays.
 */
public final class StyleableAttrs {

        /**
         * Twenty-nine upper-band values in ascending order. The six consecutive values 2130968898
         * to 2130968903 sit at indices 3 to 8, while array 190 holds the same run at indices 5 to
         * 10, so a position found in one array cannot be reused in the other. The field is final,
         * which fixes only the reference: writing to an element changes what every reader of this
         * field sees.
         */
        public static final int[] styleableAttrs001 = new int[]{
                2130968660,
                2130968667,
                2130968668,
                2130968898,
                2130968899,
                2130968900,
                2130968901,
                2130968902,
                2130968903,
                2130968948,
                2130968976,
                2130968977,
                2130969009,
                2130969138,
                2130969146,
                2130969154,
                2130969155,
                2130969159,
                2130969179,
                2130969201,
                2130969336,
                2130969474,
                2130969581,
                2130969591,
                2130969592,
                2130969793,
                2130969797,
                2130969932,
                2130969946
        };
        /**
         * Single element, 16842931, which is also index 0 of arrays 056, 091 and 136.
         */
        public static final int[] styleableAttrs002 = new int[]{
                16842931
        };
        /**
         * Single element, 16843071. The same value is at index 0 of array 035, index 11 of array
         * 049 and index 3 of array 186, so the index of a value always depends on which array is
         * read.
         */
        public static final int[] styleableAttrs003 = new int[]{
                16843071
        };
        /**
         * Empty array: its length is 0, a loop over it runs zero times, and reading any index
         * throws ArrayIndexOutOfBoundsException. Arrays 018, 083, 084 and 085 are also empty but
         * are separate objects, so comparing any two of these fields with == gives false.
         */
        public static final int[] styleableAttrs004 = new int[0];
        /**
         * Six upper-band values. Indices 0 and 1 hold 2130968660 and 2130968667, the same values
         * at the same positions as in array 001, and 2130969138, 2130969797 and 2130969946 recur
         * in 001 at indices 13, 26 and 28.
         */
        public static final int[] styleableAttrs005 = new int[]{
                2130968660,
                2130968667,
                2130968832,
                2130969138,
                2130969797,
                2130969946
        };
        public static final int[] styleableAttrs006 = new int[]{
                2130969044,
                2130969185
        };
        /**
         * Two values, 2130968615 and 2130968617; 2130968616, the value between them, is held by
         * array 023 at index 34.
         */
        public static final int[] styleableAttrs007 = new int[]{
                2130968615,
                2130968617
        };
        /**
         * Five values: 16842755 from the lower band, then four upper-band values. 16842755 is also
         * the whole of arrays 060 and 076 and index 0 of arrays 074, 075 and 127. 2130968578
         * recurs at index 1 of array 128, and 2130969837 at the end sits just below the run that
         * makes up array 125.
         */
        public static final int[] styleableAttrs008 = new int[]{
                16842755,
                2130968578,
                2130968955,
                2130968956,
                2130969837
        };
        /**
         * Single value 2130968632; its neighbours 2130968633 and 2130968634 are held at index 0 of
         * arrays 031 and 065.
         */
        public static final int[] styleableAttrs009 = new int[]{
                2130968632
        };
        /**
         * Three consecutive values, 2130968618 to 2130968620, so each index equals the value minus
         * 2130968618; for example 2130968619 is at index 1.
         */
        public static final int[] styleableAttrs010 = new int[]{
                2130968618,
                2130968619,
                2130968620
        };
        /**
         * Eight values with 16842994 first. 2130969323 and 2130969324 at indices 3 and 4 are
         * exactly the two values that array 023 leaves out of its run from 2130969319 to
         * 2130969333.
         */
        public static final int[] styleableAttrs011 = new int[]{
                16842994,
                2130968732,
                2130968735,
                2130969323,
                2130969324,
                2130969469,
                2130969720,
                2130969738
        };
        /**
         * Six lower-band values. Array 174 holds the same six in the same order, so an index picks
         * the same value from either array, yet they are distinct objects: a write into one does
         * not reach the other.
         */
        public static final int[] styleableAttrs012 = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        /**
         * 16842960 and 16843161; 16843161 is also index 0 of array 014 and the only entry of array
         * 175.
         */
        public static final int[] styleableAttrs013 = new int[]{
                16842960,
                16843161
        };
        /**
         * 16843161 at index 0, then the consecutive run 16843849 to 16843851 at indices 1 to 3.
         */
        public static final int[] styleableAttrs014 = new int[]{
                16843161,
                16843849,
                16843850,
                16843851
        };
        /**
         * Nine values: three lower-band, then six upper-band starting with 2130969009 at index 3.
         * The consecutive values 2130969306 to 2130969308 fill indices 5 to 7.
         */
        public static final int[] styleableAttrs015 = new int[]{
                16842964,
                16843919,
                16844096,
                2130969009,
                2130969045,
                2130969306,
                2130969307,
                2130969308,
                2130969782
        };
        /**
         * Four upper-band values in two adjacent pairs, 2130969773/2130969774 and
         * 2130969778/2130969779; array 106 holds 2130969776 and 2130969777, which lie between the
         * pairs.
         */
        public static final int[] styleableAttrs016 = new int[]{
                2130969773,
                2130969774,
                2130969778,
                2130969779
        };
        /**
         * Three consecutive values, 2130969300 to 2130969302. None of arrays 049, 050, 053, 054
         * and 089 contain them: each of those runs goes from 2130969298, or 2130969299 in array
         * 050, straight to 2130969303.
         */
        public static final int[] styleableAttrs017 = new int[]{
                2130969300,
                2130969301,
                2130969302
        };
        /**
         * Second empty array, a separate object from array 004; it behaves the same on loops and
         * on indexing.
         */
        public static final int[] styleableAttrs018 = new int[0];
        /**
         * Four values: 16843033, then three upper-band values ending with the adjacent pair
         * 2130969929 and 2130969930.
         */
        public static final int[] styleableAttrs019 = new int[]{
                16843033,
                2130969760,
                2130969929,
                2130969930
        };
        /**
         * 16843074, then the run 2130969924 to 2130969926 at indices 1 to 3. 16843074 recurs at
         * index 2 of array 179, so a lookup by index cannot be shared between the two.
         */
        public static final int[] styleableAttrs020 = new int[]{
                16843074,
                2130969924,
                2130969925,
                2130969926
        };
        /**
         * Seven values, all lower-band. 16842804 is at index 0, as it is in arrays 022, 039, 112,
         * 156, 157, 187 and 191; then come 16843117 to 16843120 at indices 1 to 4 and the adjacent
         * pair 16843666, 16843667.
         */
        public static final int[] styleableAttrs021 = new int[]{
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
        };
        /**
         * Twenty-two values beginning with 16842804. Then come the runs 2130968652 to 2130968656
         * at indices 1 to 5, 2130968989 to 2130968992 at indices 6 to 9 and 2130968994 to
         * 2130968997 at indices 10 to 13. 2130968993 is left out and appears in array 062. The
         * upper-band values at indices 16, 17, 20 and 21 are the same four that close array 183.
         */
        public static final int[] styleableAttrs022 = new int[]{
                16842804,
                2130968652,
                2130968653,
                2130968654,
                2130968655,
                2130968656,
                2130968989,
                2130968990,
                2130968991,
                2130968992,
                2130968994,
                2130968995,
                2130968996,
                2130968997,
                2130969013,
                2130969079,
                2130969115,
                2130969124,
                2130969228,
                2130969310,
                2130969841,
                2130969896
        };
        /**
         * The longest array in the class at 127 entries: two lower-band values, then 125
         * upper-band ones. The run 2130968579 to 2130968591 fills indices 2 to 14, so inside it
         * the index is the value minus 2130968577. 2130968592 is skipped, so 2130968593 starts at
         * index 15. The last ten entries, 2130970022 to 2130970031, fill indices 117 to 126.
         */
        public static final int[] styleableAttrs023 = new int[]{
                16842839,
                16842926,
                2130968579,
                2130968580,
                2130968581,
                2130968582,
                2130968583,
                2130968584,
                2130968585,
                2130968586,
                2130968587,
                2130968588,
                2130968589,
                2130968590,
                2130968591,
                2130968593,
                2130968594,
                2130968595,
                2130968596,
                2130968597,
                2130968598,
                2130968599,
                2130968600,
                2130968601,
                2130968602,
                2130968603,
                2130968604,
                2130968605,
                2130968606,
                2130968607,
                2130968608,
                2130968609,
                2130968610,
                2130968611,
                2130968616,
                2130968624,
                2130968625,
                2130968626,
                2130968627,
                2130968650,
                2130968703,
                2130968724,
                2130968725,
                2130968726,
                2130968727,
                2130968728,
                2130968737,
                2130968738,
                2130968778,
                2130968789,
                2130968845,
                2130968846,
                2130968847,
                2130968849,
                2130968850,
                2130968851,
                2130968852,
                2130968871,
                2130968873,
                2130968884,
                2130968913,
                2130968972,
                2130968973,
                2130968974,
                2130968979,
                2130968984,
                2130969001,
                2130969002,
                2130969006,
                2130969007,
                2130969008,
                2130969154,
                2130969172,
                2130969319,
                2130969320,
                2130969321,
                2130969322,
                2130969325,
                2130969326,
                2130969327,
                2130969328,
                2130969329,
                2130969330,
                2130969331,
                2130969332,
                2130969333,
                2130969530,
                2130969531,
                2130969532,
                2130969580,
                2130969582,
                2130969603,
                2130969605,
                2130969606,
                2130969607,
                2130969666,
                2130969672,
                2130969673,
                2130969674,
                2130969748,
                2130969749,
                2130969805,
                2130969864,
                2130969866,
                2130969867,
                2130969868,
                2130969870,
                2130969871,
                2130969872,
                2130969873,
                2130969884,
                2130969885,
                2130969949,
                2130969950,
                2130969952,
                2130969953,
                2130970008,
                2130970022,
                2130970023,
                2130970024,
                2130970025,
                2130970026,
                2130970027,
                2130970028,
                2130970029,
                2130970030,
                2130970031
        };
        /**
         * Single value 2130969619, which arrays 145 and 178 also hold, right after 2130969618.
         */
        public static final int[] styleableAttrs024 = new int[]{
                2130969619
        };
        /**
         * Twelve upper-band values; the first six lie between 2130968661 and 2130968676, and the
         * last two, 2130970006 and 2130970007, are adjacent.
         */
        public static final int[] styleableAttrs025 = new int[]{
                2130968661,
                2130968671,
                2130968672,
                2130968674,
                2130968675,
                2130968676,
                2130969156,
                2130969157,
                2130969399,
                2130969505,
                2130970006,
                2130970007
        };
        /**
         * 2130968765 and 2130968769, the two values that array 037 leaves out of its otherwise
         * unbroken stretch from 2130968761 to 2130968774.
         */
        public static final int[] styleableAttrs026 = new int[]{
                2130968765,
                2130968769
        };
        /**
         * Nine values: 16843065, then eight upper-band values ending with 2130969962, 2130969965
         * and 2130969970. Array 165 also holds 2130969962 but neither of the other two.
         */
        public static final int[] styleableAttrs027 = new int[]{
                16843065,
                2130969143,
                2130969180,
                2130969413,
                2130969713,
                2130969715,
                2130969962,
                2130969965,
                2130969970
        };
        /**
         * Seventeen upper-band values. 2130969063 to 2130969069 fill indices 3 to 9. 2130969523,
         * 2130969525 and 2130969526 at indices 13 to 15 also appear, in that order, in arrays 030
         * and 080.
         */
        public static final int[] styleableAttrs028 = new int[]{
                2130968623,
                2130968669,
                2130969009,
                2130969063,
                2130969064,
                2130969065,
                2130969066,
                2130969067,
                2130969068,
                2130969069,
                2130969147,
                2130969408,
                2130969473,
                2130969523,
                2130969525,
                2130969526,
                2130969617
        };
        /**
         * 16843072, then two upper-band values; 16843072 is index 1 in both array 035 and array
         * 190.
         */
        public static final int[] styleableAttrs029 = new int[]{
                16843072,
                2130968888,
                2130969195
        };
        /**
         * Twenty-four values. Indices 14 to 20 hold the seven values of array 080 in the same
         * order. Indices 0 to 4 match the first five entries of array 163. Both arrays also carry
         * 2130969680 and 2130969688, here at indices 21 and 22. The run from 2130968687 to
         * 2130968696 skips 2130968692, which is the only value of array 155.
         */
        public static final int[] styleableAttrs030 = new int[]{
                16843039,
                16843040,
                16843840,
                2130968669,
                2130968687,
                2130968688,
                2130968689,
                2130968690,
                2130968691,
                2130968693,
                2130968694,
                2130968695,
                2130968696,
                2130969131,
                2130969341,
                2130969342,
                2130969343,
                2130969523,
                2130969525,
                2130969526,
                2130969529,
                2130969680,
                2130969688,
                2130969712
        };
        /**
         * Nine upper-band values spread from 2130968633 to 2130969984, with no two of them
         * adjacent.
         */
        public static final int[] styleableAttrs031 = new int[]{
                2130968633,
                2130968710,
                2130968954,
                2130968975,
                2130969177,
                2130969501,
                2130969657,
                2130969980,
                2130969984
        };
        /**
         * Two adjacent pairs, 2130969503/2130969504 and 2130969677/2130969678.
         */
        public static final int[] styleableAttrs032 = new int[]{
                2130969503,
                2130969504,
                2130969677,
                2130969678
        };
        public static final int[] styleableAttrs033 = new int[]{
                2130968628
        };
        public static final int[] styleableAttrs034 = new int[]{
                2130969602,
                2130969711
        };
        /**
         * Thirteen values. First come 16843071 and 16843072, then 2130968741 to 2130968747 without
         * 2130968744, which array 104 holds. The array ends with five of the seven values from
         * 2130968904 to 2130968910 that array 161 holds in full, leaving out 2130968906 and
         * 2130968909.
         */
        public static final int[] styleableAttrs035 = new int[]{
                16843071,
                16843072,
                2130968741,
                2130968742,
                2130968743,
                2130968745,
                2130968746,
                2130968747,
                2130968904,
                2130968905,
                2130968907,
                2130968908,
                2130968910
        };
        /**
         * Ten consecutive values, 2130968749 to 2130968758, so each index is the value minus
         * 2130968749. For example, 2130968753 sits at index 4, and the last index, 9, holds
         * 2130968758.
         */
        public static final int[] styleableAttrs036 = new int[]{
                2130968749,
                2130968750,
                2130968751,
                2130968752,
                2130968753,
                2130968754,
                2130968755,
                2130968756,
                2130968757,
                2130968758
        };
        /**
         * Twelve values covering 2130968761 to 2130968774 except 2130968765 and 2130968769, which
         * form array 026. Because of the first gap, 2130968766 is at index 4, not 5, and after the
         * second gap each later value is two indices below its offset from 2130968761.
         */
        public static final int[] styleableAttrs037 = new int[]{
                2130968761,
                2130968762,
                2130968763,
                2130968764,
                2130968766,
                2130968767,
                2130968768,
                2130968770,
                2130968771,
                2130968772,
                2130968773,
                2130968774
        };
        /**
         * 16843016, then the run 2130968775 to 2130968777. 16843015, one below the first value,
         * heads arrays 048 and 105 instead.
         */
        public static final int[] styleableAttrs038 = new int[]{
                16843016,
                2130968775,
                2130968776,
                2130968777
        };
        /**
         * Forty-two values: seven lower-band starting with 16842804, then thirty-five upper-band.
         * The runs 2130968794 to 2130968800 and 2130968825 to 2130968831 fill indices 14 to 20 and
         * 25 to 31. The pair 2130969680, 2130969688 sits at indices 37 and 38.
         */
        public static final int[] styleableAttrs039 = new int[]{
                16842804,
                16842901,
                16842904,
                16842923,
                16843039,
                16843087,
                16843237,
                2130968781,
                2130968782,
                2130968786,
                2130968787,
                2130968790,
                2130968791,
                2130968792,
                2130968794,
                2130968795,
                2130968796,
                2130968797,
                2130968798,
                2130968799,
                2130968800,
                2130968805,
                2130968806,
                2130968807,
                2130968809,
                2130968825,
                2130968826,
                2130968827,
                2130968828,
                2130968829,
                2130968830,
                2130968831,
                2130969026,
                2130969144,
                2130969160,
                2130969164,
                2130969623,
                2130969680,
                2130969688,
                2130969717,
                2130969886,
                2130969901
        };
        /**
         * Seven upper-band values. 2130969675 and 2130969740 at indices 4 and 6 are also the last
         * two entries of array 101, but 2130969739, which lies between them here, is not.
         */
        public static final int[] styleableAttrs040 = new int[]{
                2130968780,
                2130968801,
                2130968802,
                2130968803,
                2130969675,
                2130969739,
                2130969740
        };
        /**
         * Four consecutive values, 2130968928 to 2130968931; each index equals the value minus
         * 2130968928.
         */
        public static final int[] styleableAttrs041 = new int[]{
                2130968928,
                2130968929,
                2130968930,
                2130968931
        };
        /**
         * 2130969181, 2130969183 and 2130969184; the missing 2130969182 is held by array 092, next
         * to 2130969178.
         */
        public static final int[] styleableAttrs042 = new int[]{
                2130969181,
                2130969183,
                2130969184
        };
        /**
         * 2130968821 and 2130968824; the values between them, 2130968822 and 2130968823, head
         * arrays 044 and 113.
         */
        public static final int[] styleableAttrs043 = new int[]{
                2130968821,
                2130968824
        };
        /**
         * Three upper-band values; 2130969379 at index 1 is also the only entry of array 149.
         */
        public static final int[] styleableAttrs044 = new int[]{
                2130968822,
                2130969379,
                2130969676
        };
        /**
         * Twenty-four upper-band values. 2130969047 to 2130969054 fill indices 4 to 11. Near the
         * end, 2130969932 at index 18 is followed by 2130969934 and 2130969935, skipping
         * 2130969933, which array 114 holds.
         */
        public static final int[] styleableAttrs045 = new int[]{
                2130968836,
                2130968837,
                2130968838,
                2130968911,
                2130969047,
                2130969048,
                2130969049,
                2130969050,
                2130969051,
                2130969052,
                2130969053,
                2130969054,
                2130969062,
                2130969126,
                2130969402,
                2130969654,
                2130969656,
                2130969783,
                2130969932,
                2130969934,
                2130969935,
                2130969942,
                2130969945,
                2130969948
        };
        /**
         * The adjacent pair 2130969238 and 2130969239, just below 2130969240, which starts the
         * long runs in arrays 049, 050, 053, 054 and 089.
         */
        public static final int[] styleableAttrs046 = new int[]{
                2130969238,
                2130969239
        };
        /**
         * Five values: three lower-band, ending with 16844359, the largest lower-band value in the
         * class, then 2130968629 and 2130969224. 16843173 at index 0 also leads array 078.
         */
        public static final int[] styleableAttrs047 = new int[]{
                16843173,
                16843551,
                16844359,
                2130968629,
                2130969224
        };

        /**
         * 16843015, then 2130968729, 2130968739 and 2130968740. Array 105 also starts with
         * 16843015 and 2130968729 and holds 2130968739, but it does not hold 2130968740.
         */
        public static final int[] styleableAttrs048 = new int[]{
                16843015,
                2130968729,
                2130968739,
                2130968740
        };
        /**
         * 124 values: 27 lower-band, then 97 upper-band. The upper part has 2130969095 to
         * 2130969113 without 2130969108 and the full run 2130969240 to 2130969285, but not
         * 2130969286. Arrays 053 and 054 share most of these entries; their comments give the
         * exact differences.
         */
        public static final int[] styleableAttrs049 = new int[]{
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968635,
                2130968638,
                2130968682,
                2130968683,
                2130968684,
                2130968760,
                2130968893,
                2130968894,
                2130968988,
                2130969095,
                2130969096,
                2130969097,
                2130969098,
                2130969099,
                2130969100,
                2130969101,
                2130969102,
                2130969103,
                2130969104,
                2130969105,
                2130969106,
                2130969107,
                2130969109,
                2130969110,
                2130969111,
                2130969112,
                2130969113,
                2130969134,
                2130969240,
                2130969241,
                2130969242,
                2130969243,
                2130969244,
                2130969245,
                2130969246,
                2130969247,
                2130969248,
                2130969249,
                2130969250,
                2130969251,
                2130969252,
                2130969253,
                2130969254,
                2130969255,
                2130969256,
                2130969257,
                2130969258,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969267,
                2130969268,
                2130969269,
                2130969270,
                2130969271,
                2130969272,
                2130969273,
                2130969274,
                2130969275,
                2130969276,
                2130969277,
                2130969278,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969284,
                2130969285,
                2130969287,
                2130969288,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
                2130969298,
                2130969303,
                2130969463,
                2130969464,
                2130969538,
                2130969545,
                2130969573,
                2130969597,
                2130969598,
                2130969599,
                2130969973,
                2130969975,
                2130969977,
                2130970013
        };
        /**
         * 115 values, 25 of them lower-band. Unlike array 049, it follows 16842948 with the five
         * consecutive values 16842965 to 16842969 at indices 1 to 5. Its upper run ends
         * 2130969298, 2130969299, 2130969303, so it holds 2130969299, which 049 lacks. It also
         * holds 2130968890, the only value of array 203.
         */
        public static final int[] styleableAttrs050 = new int[]{
                16842948,
                16842965,
                16842966,
                16842967,
                16842968,
                16842969,
                16842972,
                16842996,
                16842997,
                16842998,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843699,
                16843700,
                16843701,
                16843702,
                16843840,
                16844091,
                16844092,
                2130968682,
                2130968683,
                2130968684,
                2130968760,
                2130968813,
                2130968814,
                2130968815,
                2130968816,
                2130968817,
                2130968890,
                2130968893,
                2130968894,
                2130969095,
                2130969096,
                2130969097,
                2130969098,
                2130969099,
                2130969100,
                2130969101,
                2130969102,
                2130969103,
                2130969104,
                2130969105,
                2130969106,
                2130969107,
                2130969109,
                2130969110,
                2130969111,
                2130969112,
                2130969113,
                2130969134,
                2130969232,
                2130969240,
                2130969241,
                2130969242,
                2130969243,
                2130969244,
                2130969245,
                2130969246,
                2130969247,
                2130969248,
                2130969249,
                2130969250,
                2130969251,
                2130969252,
                2130969253,
                2130969254,
                2130969255,
                2130969256,
                2130969257,
                2130969258,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969267,
                2130969268,
                2130969269,
                2130969270,
                2130969271,
                2130969272,
                2130969273,
                2130969274,
                2130969275,
                2130969276,
                2130969277,
                2130969278,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969284,
                2130969285,
                2130969287,
                2130969288,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
                2130969298,
                2130969299,
                2130969303
        };
        /**
         * Four consecutive values, 2130969608 to 2130969611; each index equals the value minus
         * 2130969608.
         */
        public static final int[] styleableAttrs051 = new int[]{
                2130969608,
                2130969609,
                2130969610,
                2130969611
        };
        public static final int[] styleableAttrs052 = new int[]{
                2130968896,
                2130969550
        };
        /**
         * 108 values. The 27 lower-band entries are identical to those of array 049, in the same
         * order. The upper part drops 2130968894 and sixteen values from the 2130969240 to
         * 2130969285 run, such as 2130969243 to 2130969245, and adds 2130969465: 124 − 17 + 1 =
         * 108. The two arrays match index for index up to 33 and differ from index 34, where this
         * array has 2130968988 and 049 has 2130968894.
         */
        public static final int[] styleableAttrs053 = new int[]{
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968635,
                2130968638,
                2130968682,
                2130968683,
                2130968684,
                2130968760,
                2130968893,
                2130968988,
                2130969095,
                2130969096,
                2130969097,
                2130969098,
                2130969099,
                2130969100,
                2130969101,
                2130969102,
                2130969103,
                2130969104,
                2130969105,
                2130969106,
                2130969107,
                2130969109,
                2130969110,
                2130969111,
                2130969112,
                2130969113,
                2130969134,
                2130969240,
                2130969241,
                2130969242,
                2130969246,
                2130969250,
                2130969251,
                2130969252,
                2130969255,
                2130969256,
                2130969257,
                2130969258,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969269,
                2130969274,
                2130969275,
                2130969278,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969284,
                2130969285,
                2130969287,
                2130969288,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
                2130969298,
                2130969303,
                2130969463,
                2130969464,
                2130969465,
                2130969538,
                2130969545,
                2130969573,
                2130969597,
                2130969598,
                2130969599,
                2130969973,
                2130969975,
                2130969977,
                2130970013
        };
        /**
         * 122 values. Compared with array 049, it adds 16843189 and 16843190 at indices 13 and 14,
         * giving 29 lower-band entries, and it also adds 2130968889 and 2130968970. It drops
         * 2130969258 and 2130969281 from the 2130969240 to 2130969285 run and ends without
         * 2130969597, 2130969598, 2130969973 or 2130970013: 124 + 4 − 6 = 122.
         */
        public static final int[] styleableAttrs054 = new int[]{
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843189,
                16843190,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968635,
                2130968638,
                2130968682,
                2130968683,
                2130968684,
                2130968760,
                2130968889,
                2130968893,
                2130968894,
                2130968970,
                2130968988,
                2130969095,
                2130969096,
                2130969097,
                2130969098,
                2130969099,
                2130969100,
                2130969101,
                2130969102,
                2130969103,
                2130969104,
                2130969105,
                2130969106,
                2130969107,
                2130969109,
                2130969110,
                2130969111,
                2130969112,
                2130969113,
                2130969134,
                2130969240,
                2130969241,
                2130969242,
                2130969243,
                2130969244,
                2130969245,
                2130969246,
                2130969247,
                2130969248,
                2130969249,
                2130969250,
                2130969251,
                2130969252,
                2130969253,
                2130969254,
                2130969255,
                2130969256,
                2130969257,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969267,
                2130969268,
                2130969269,
                2130969270,
                2130969271,
                2130969272,
                2130969273,
                2130969274,
                2130969275,
                2130969276,
                2130969277,
                2130969278,
                2130969279,
                2130969280,
                2130969282,
                2130969283,
                2130969284,
                2130969285,
                2130969287,
                2130969288,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
                2130969298,
                2130969303,
                2130969463,
                2130969464,
                2130969538,
                2130969545,
                2130969573,
                2130969599,
                2130969975,
                2130969977
        };
        public static final int[] styleableAttrs055 = new int[]{
                2130969223,
                2130969781
        };
        /**
         * 16842931, then six upper-band values. These are 2130969235 to 2130969237, then
         * 2130969286, 2130969296 and 2130969297. None of arrays 049, 050, 053, 054 or 089 contain
         * the last three, even though their runs span 2130969240 to 2130969303.
         */
        public static final int[] styleableAttrs056 = new int[]{
                16842931,
                2130969235,
                2130969236,
                2130969237,
                2130969286,
                2130969296,
                2130969297
        };
        /**
         * Eleven upper-band values. Between 2130968941 and 2130968953, the values 2130968945,
         * 2130968948, 2130968951 and 2130968952 are missing. Three of those make up array 159, and
         * 2130968948 is at index 9 of array 001.
         */
        public static final int[] styleableAttrs057 = new int[]{
                2130968648,
                2130968941,
                2130968942,
                2130968943,
                2130968944,
                2130968946,
                2130968947,
                2130968949,
                2130968950,
                2130968953,
                2130969410
        };
        /**
         * Fourteen upper-band values. Every one of them also appears in arrays 144, 177 and 178,
         * which add more values around them, so this array is a subset of each of those three, but
         * at shifted indices.
         */
        public static final int[] styleableAttrs058 = new int[]{
                2130968621,
                2130968622,
                2130968679,
                2130968680,
                2130968723,
                2130969551,
                2130969552,
                2130969658,
                2130969659,
                2130969660,
                2130969661,
                2130969662,
                2130969960,
                2130969997
        };

        /**
         * Four upper-band values; 2130969304 and 2130969305 are the pair just after 2130969303,
         * where the runs of arrays 049 and 053 stop.
         */
        public static final int[] styleableAttrs059 = new int[]{
                2130969028,
                2130969304,
                2130969305,
                2130969506
        };
        /**
         * Single value 16842755, the same content as array 076 but a separate object, so ==
         * between the two fields is false while java.util.Arrays.equals returns true.
         */
        public static final int[] styleableAttrs060 = new int[]{
                16842755
        };
        public static final int[] styleableAttrs061 = new int[]{
                2130969003
        };
        /**
         * Eight upper-band values; 2130968993 at index 4 is the one value that array 022 skips in
         * its run from 2130968989 to 2130968997.
         */
        public static final int[] styleableAttrs062 = new int[]{
                2130968646,
                2130968647,
                2130968677,
                2130968844,
                2130968993,
                2130969130,
                2130969747,
                2130969907
        };
        /**
         * Single value 2130969009. It recurs in arrays 001, 015, 028, 066, 068, 100, 134, 136, 156
         * and 168 at differing indices, for example index 12 in 001, index 3 in 015 and index 1 in
         * 134.
         */
        public static final int[] styleableAttrs063 = new int[]{
                2130969009
        };
        /**
         * Four consecutive values, 2130969039 to 2130969042; each index equals the value minus
         * 2130969039.
         */
        public static final int[] styleableAttrs064 = new int[]{
                2130969039,
                2130969040,
                2130969041,
                2130969042
        };
        public static final int[] styleableAttrs065 = new int[]{
                2130968634,
                2130968698
        };
        /**
         * Seven upper-band values; 2130969144 and 2130969717 at indices 4 and 5 also appear
         * together in arrays 039 and 068.
         */
        public static final int[] styleableAttrs066 = new int[]{
                2130968835,
                2130969009,
                2130969055,
                2130969056,
                2130969144,
                2130969717,
                2130969730
        };
        /**
         * 2130968685 and 2130968686. Array 069 holds 2130968685 alone, so index 0 gives the same
         * value from both arrays.
         */
        public static final int[] styleableAttrs067 = new int[]{
                2130968685,
                2130968686
        };
        /**
         * Seventeen values: 16842766, then sixteen upper-band values ending with 2130970000. The
         * pair 2130969680, 2130969688 sits at indices 13 and 14.
         */
        public static final int[] styleableAttrs068 = new int[]{
                16842766,
                2130968669,
                2130968670,
                2130968702,
                2130969009,
                2130969026,
                2130969070,
                2130969071,
                2130969144,
                2130969158,
                2130969401,
                2130969587,
                2130969623,
                2130969680,
                2130969688,
                2130969717,
                2130970000
        };
        public static final int[] styleableAttrs069 = new int[]{
                2130968685
        };
        public static final int[] styleableAttrs070 = new int[]{
                2130969212,
                2130969313
        };
        /**
         * Seven consecutive values, 2130969116 to 2130969122. Array 072 holds 2130969114 and
         * 2130969123 to 2130969125 on either side, and 2130969115 is in arrays 022 and 183.
         */
        public static final int[] styleableAttrs071 = new int[]{
                2130969116,
                2130969117,
                2130969118,
                2130969119,
                2130969120,
                2130969121,
                2130969122
        };
        /**
         * Ten values. The five lower-band values fill indices 0 to 4, so the first upper-band
         * entry, 2130969114, is at index 5, followed by 2130969123 to 2130969125 and 2130969983.
         */
        public static final int[] styleableAttrs072 = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969114,
                2130969123,
                2130969124,
                2130969125,
                2130969983
        };
        public static final int[] styleableAttrs073 = new int[]{
                16843017,
                16843264,
                2130969128
        };
        /**
         * Three lower-band values. Arrays 075 and 076 hold subsets of them: 16842961 is at index 2
         * here but index 1 in 075, while 16842755 is at index 0 in all three.
         */
        public static final int[] styleableAttrs074 = new int[]{
                16842755,
                16842960,
                16842961
        };
        public static final int[] styleableAttrs075 = new int[]{
                16842755,
                16842961
        };
        public static final int[] styleableAttrs076 = new int[]{
                16842755
        };
        /**
         * Twelve lower-band values and no upper-band ones; the last four, 16844048 to 16844051,
         * are consecutive.
         */
        public static final int[] styleableAttrs077 = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        /**
         * 16843173 and 16844052. 16843173 also begins array 047 and is index 2 of array 133.
         * 16844052 is one above 16844051, the last value of array 077.
         */
        public static final int[] styleableAttrs078 = new int[]{
                16843173,
                16844052
        };
        /**
         * Fourteen upper-band values; the run 2130969173 to 2130969176 fills indices 5 to 8.
         */
        public static final int[] styleableAttrs079 = new int[]{
                2130968631,
                2130968699,
                2130968722,
                2130968912,
                2130968938,
                2130969173,
                2130969174,
                2130969175,
                2130969176,
                2130969521,
                2130969625,
                2130969627,
                2130969631,
                2130970015
        };
        /**
         * Seven upper-band values. They appear unchanged and in the same order at indices 14 to 20
         * of array 030, so index i here matches index i + 14 there.
         */
        public static final int[] styleableAttrs080 = new int[]{
                2130969341,
                2130969342,
                2130969343,
                2130969523,
                2130969525,
                2130969526,
                2130969529
        };
        /**
         * Nineteen values. 16843551 to 16843560 fill indices 0 to 9, followed by 16843770,
         * 16843840 and seven upper-band values. Unlike arrays 082 and 087, it holds 16843552,
         * 16843553 and 2130969973, and none of their values from 2130970016 upward.
         */
        public static final int[] styleableAttrs081 = new int[]{
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968940,
                2130969129,
                2130969463,
                2130969465,
                2130969973,
                2130969975,
                2130969977
        };
        /**
         * Twenty-one values. The first sixteen match array 087 entry for entry. The last five are
         * 2130970017 to 2130970021, while 087 ends with 2130970016 to 2130970020, so index 16
         * gives 2130970017 here and 2130970016 there.
         */
        public static final int[] styleableAttrs082 = new int[]{
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968940,
                2130969129,
                2130969463,
                2130969465,
                2130969975,
                2130969977,
                2130970017,
                2130970018,
                2130970019,
                2130970020,
                2130970021
        };
        /**
         * This and the next two fields are empty arrays, each a separate zero-length object like
         * array 004; any index read on them throws.
         */
        public static final int[] styleableAttrs083 = new int[0];
        public static final int[] styleableAttrs084 = new int[0];
        public static final int[] styleableAttrs085 = new int[0];
        /**
         * Twelve upper-band values; the run 2130969540 to 2130969543 fills indices 6 to 9, right
         * after 2130969538 at index 5.
         */
        public static final int[] styleableAttrs086 = new int[]{
                2130968940,
                2130968988,
                2130969129,
                2130969221,
                2130969465,
                2130969538,
                2130969540,
                2130969541,
                2130969542,
                2130969543,
                2130969741,
                2130969975
        };
        /**
         * Twenty-one values sharing their first sixteen with array 082; the closing run,
         * 2130970016 to 2130970020, is shifted one below 082's closing run.
         */
        public static final int[] styleableAttrs087 = new int[]{
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968940,
                2130969129,
                2130969463,
                2130969465,
                2130969975,
                2130969977,
                2130970016,
                2130970017,
                2130970018,
                2130970019,
                2130970020
        };
        /**
         * Thirteen upper-band values with two consecutive triples: 2130969465 to 2130969467 at
         * indices 1 to 3, and 2130970010 to 2130970012 at indices 10 to 12.
         */
        public static final int[] styleableAttrs088 = new int[]{
                2130969129,
                2130969465,
                2130969466,
                2130969467,
                2130969508,
                2130969510,
                2130969511,
                2130969979,
                2130969981,
                2130969982,
                2130970010,
                2130970011,
                2130970012
        };
        /**
         * Seventy-six values: nine lower-band, then sixty-seven upper-band. Its run from
         * 2130969240 skips 2130969274, which arrays 049, 050, 053 and 054 include. After
         * 2130969303 it ends with four values between 2130969400 and 2130969416.
         */
        public static final int[] styleableAttrs089 = new int[]{
                16842948,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843701,
                16843702,
                2130968682,
                2130968683,
                2130968684,
                2130968760,
                2130968893,
                2130968894,
                2130969134,
                2130969240,
                2130969241,
                2130969242,
                2130969243,
                2130969244,
                2130969245,
                2130969246,
                2130969247,
                2130969248,
                2130969249,
                2130969250,
                2130969251,
                2130969252,
                2130969253,
                2130969254,
                2130969255,
                2130969256,
                2130969257,
                2130969258,
                2130969259,
                2130969260,
                2130969261,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969266,
                2130969267,
                2130969268,
                2130969269,
                2130969270,
                2130969271,
                2130969272,
                2130969273,
                2130969275,
                2130969276,
                2130969277,
                2130969278,
                2130969279,
                2130969280,
                2130969281,
                2130969282,
                2130969283,
                2130969284,
                2130969285,
                2130969287,
                2130969288,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969295,
                2130969298,
                2130969303,
                2130969400,
                2130969405,
                2130969412,
                2130969416
        };
        /**
         * Nine values: five lower-band, 16842927, 16842948 and the run 16843046 to 16843048, then
         * four upper-band values.
         */
        public static final int[] styleableAttrs090 = new int[]{
                16842927,
                16842948,
                16843046,
                16843047,
                16843048,
                2130968977,
                2130968982,
                2130969406,
                2130969716
        };
        /**
         * Four lower-band values; 16842996 and 16842997 at indices 1 and 2 are the same adjacent
         * pair that sits at indices 3 and 4 of arrays 049 and 053.
         */
        public static final int[] styleableAttrs091 = new int[]{
                16842931,
                16842996,
                16842997,
                16843137
        };
        public static final int[] styleableAttrs092 = new int[]{
                2130969178,
                2130969182
        };
        public static final int[] styleableAttrs093 = new int[]{
                16843436,
                16843437
        };
        public static final int[] styleableAttrs094 = new int[]{
                2130968810,
                2130969170,
                2130969171
        };
        public static final int[] styleableAttrs095 = new int[]{
                2130969334,
                2130969335
        };
        /**
         * Four upper-band values; 2130969004 at index 2 also appears in arrays 193 and 201.
         */
        public static final int[] styleableAttrs096 = new int[]{
                2130968678,
                2130968681,
                2130969004,
                2130969784
        };
        /**
         * Four consecutive values, 2130968662 to 2130968665; each index equals the value minus
         * 2130968662.
         */
        public static final int[] styleableAttrs097 = new int[]{
                2130968662,
                2130968663,
                2130968664,
                2130968665
        };
        /**
         * Six consecutive values, 2130969351 to 2130969356, just after 2130969350, which ends the
         * second run of array 188.
         */
        public static final int[] styleableAttrs098 = new int[]{
                2130969351,
                2130969352,
                2130969353,
                2130969354,
                2130969355,
                2130969356
        };
        /**
         * Six values: 16843296 and 16843916, then the consecutive run 2130969734 to 2130969737 at
         * indices 2 to 5.
         */
        public static final int[] styleableAttrs099 = new int[]{
                16843296,
                16843916,
                2130969734,
                2130969735,
                2130969736,
                2130969737
        };
        /**
         * Twenty-two values: six lower-band, with 16843191 to 16843194 at indices 1 to 4, then
         * sixteen upper-band. Array 103 begins with the same four consecutive values at indices 0
         * to 3, so each sits one index lower there.
         */
        public static final int[] styleableAttrs100 = new int[]{
                16842964,
                16843191,
                16843192,
                16843193,
                16843194,
                16843237,
                2130968669,
                2130968670,
                2130968922,
                2130969009,
                2130969159,
                2130969161,
                2130969162,
                2130969163,
                2130969165,
                2130969166,
                2130969623,
                2130969680,
                2130969688,
                2130969785,
                2130969786,
                2130969947
        };
        /**
         * 16842766, then 2130968779; the last two, 2130969675 and 2130969740, repeat indices 4 and
         * 6 of array 040.
         */
        public static final int[] styleableAttrs101 = new int[]{
                16842766,
                2130968779,
                2130969675,
                2130969740
        };
        /**
         * Ten values: 16843277, then 2130968957 to 2130968960, 2130969500, 2130969604 and the run
         * 2130970032 to 2130970034 at indices 7 to 9.
         */
        public static final int[] styleableAttrs102 = new int[]{
                16843277,
                2130968957,
                2130968958,
                2130968959,
                2130968960,
                2130969500,
                2130969604,
                2130970032,
                2130970033,
                2130970034
        };
        /**
         * Ten values: four lower-band, then six upper-band with 2130969205/2130969206 and
         * 2130969213/2130969214 as adjacent pairs. 2130969218 at the end also appears in arrays
         * 134 and 136.
         */
        public static final int[] styleableAttrs103 = new int[]{
                16843191,
                16843192,
                16843193,
                16843194,
                2130969193,
                2130969205,
                2130969206,
                2130969213,
                2130969214,
                2130969218
        };
        /**
         * Thirteen values. 2130968783 to 2130968785 at indices 3 to 5 are the values that array
         * 039 skips between 2130968782 and 2130968786. 2130968744 at index 1 is the value missing
         * from array 035's run.
         */
        public static final int[] styleableAttrs104 = new int[]{
                16843237,
                2130968744,
                2130968781,
                2130968783,
                2130968784,
                2130968785,
                2130968786,
                2130969623,
                2130969680,
                2130969688,
                2130969775,
                2130969785,
                2130969786
        };
        /**
         * Eleven values beginning with 16843015 and 2130968729, like array 048. It ends with
         * 2130970002, which is also the only value of array 180 and index 1 of array 108.
         */
        public static final int[] styleableAttrs105 = new int[]{
                16843015,
                2130968729,
                2130968731,
                2130968733,
                2130968734,
                2130968739,
                2130968759,
                2130968788,
                2130969029,
                2130969036,
                2130970002
        };
        /**
         * 2130969776 and 2130969777, which fall between the two adjacent pairs of array 016.
         */
        public static final int[] styleableAttrs106 = new int[]{
                2130969776,
                2130969777
        };
        public static final int[] styleableAttrs107 = new int[]{
                2130968978,
                2130968980,
                2130968981,
                2130968983,
                2130969229
        };
        /**
         * Two values, both also in array 105, where they sit at indices 5 and 10.
         */
        public static final int[] styleableAttrs108 = new int[]{
                2130968739,
                2130970002
        };
        /**
         * The pair 2130969680, 2130969688 alone. The same two values sit at adjacent indices in
         * arrays 030, 039, 068, 100, 104, 136, 161, 163, 168 and 186, while array 133 holds
         * 2130969680 without 2130969688.
         */
        public static final int[] styleableAttrs109 = new int[]{
                2130969680,
                2130969688
        };
        /**
         * Six values in two consecutive triples, 2130969912 to 2130969914 and 2130969966 to
         * 2130969968; array 165 holds 2130969910 and 2130969911 just below the first triple.
         */
        public static final int[] styleableAttrs110 = new int[]{
                2130969912,
                2130969913,
                2130969914,
                2130969966,
                2130969967,
                2130969968
        };
        /**
         * Three values. Array 112 has the same last two, 16844159 and 2130969310, and differs only
         * at index 0, which holds 16843958 here and 16842804 there.
         */
        public static final int[] styleableAttrs111 = new int[]{
                16843958,
                16844159,
                2130969310
        };

        public static final int[] styleableAttrs112 = new int[]{
                16842804,
                16844159,
                2130969310
        };
        public static final int[] styleableAttrs113 = new int[]{
                2130968823,
                2130969222
        };
        public static final int[] styleableAttrs114 = new int[]{
                2130969337,
                2130969339,
                2130969473,
                2130969794,
                2130969933
        };
        /**
         * Six lower-band values. Array 116 contains the first five, 16842766, 16842960, 16843156,
         * 16843230 and 16843231, but not 16843232, so this array is not a subset of 116.
         */
        public static final int[] styleableAttrs115 = new int[]{
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232
        };
        /**
         * Twenty-three values: thirteen lower-band, then ten upper-band starting with 2130968592,
         * the value that array 023 skips between 2130968591 and 2130968593.
         */
        public static final int[] styleableAttrs116 = new int[]{
                16842754,
                16842766,
                16842960,
                16843014,
                16843156,
                16843230,
                16843231,
                16843233,
                16843234,
                16843235,
                16843236,
                16843237,
                16843375,
                2130968592,
                2130968612,
                2130968614,
                2130968630,
                2130968897,
                2130969165,
                2130969166,
                2130969507,
                2130969714,
                2130969955
        };
        /**
         * Nine values: 16842926, then 16843052 to 16843057 at indices 1 to 6, then two upper-band
         * values.
         */
        public static final int[] styleableAttrs117 = new int[]{
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                2130969586,
                2130969787
        };
        /**
         * Six consecutive values, 2130969417 to 2130969422, directly above 2130969416, which
         * closes array 089.
         */
        public static final int[] styleableAttrs118 = new int[]{
                2130969417,
                2130969418,
                2130969419,
                2130969420,
                2130969421,
                2130969422
        };
        /**
         * Ten upper-band values; 2130969462 at index 3 lies just below 2130969463 and 2130969464,
         * which arrays 049, 053 and 054 hold.
         */
        public static final int[] styleableAttrs119 = new int[]{
                2130968635,
                2130968638,
                2130968988,
                2130969462,
                2130969464,
                2130969538,
                2130969597,
                2130969598,
                2130969599,
                2130969975
        };
        /**
         * Eight consecutive values, 2130969452 to 2130969459, so the index is the value minus
         * 2130969452; for example 2130969456 is at index 4.
         */
        public static final int[] styleableAttrs120 = new int[]{
                2130969452,
                2130969453,
                2130969454,
                2130969455,
                2130969456,
                2130969457,
                2130969458,
                2130969459
        };
        public static final int[] styleableAttrs121 = new int[]{
                2130969509,
                2130969512
        };
        /**
         * Twenty-five values: nine lower-band, then sixteen upper-band. The run 2130969879 to
         * 2130969883 fills indices 12 to 16. Then come 2130969897 to 2130969900 and 2130969902 to
         * 2130969905, leaving out 2130969901, which array 039 holds.
         */
        public static final int[] styleableAttrs122 = new int[]{
                16842901,
                16842902,
                16842903,
                16842904,
                16842927,
                16843087,
                16843108,
                16843692,
                16844085,
                2130968700,
                2130968701,
                2130969652,
                2130969879,
                2130969880,
                2130969881,
                2130969882,
                2130969883,
                2130969897,
                2130969898,
                2130969899,
                2130969900,
                2130969902,
                2130969903,
                2130969904,
                2130969905
        };
        /**
         * Six upper-band values; 2130969232 at index 2 also appears in array 050, and 2130969463
         * at index 4 appears in arrays 049, 053 and 054.
         */
        public static final int[] styleableAttrs123 = new int[]{
                2130968643,
                2130968939,
                2130969232,
                2130969423,
                2130969463,
                2130969718
        };
        public static final int[] styleableAttrs124 = new int[]{
                2130968961,
                2130969233
        };
        /**
         * Three consecutive values, 2130969838 to 2130969840, directly after 2130969837, which
         * closes array 008.
         */
        public static final int[] styleableAttrs125 = new int[]{
                2130969838,
                2130969839,
                2130969840
        };
        /**
         * Eleven values: 16842960, then ten upper-band values, with the run 2130969574 to
         * 2130969578 at indices 5 to 9.
         */
        public static final int[] styleableAttrs126 = new int[]{
                16842960,
                2130968971,
                2130969027,
                2130969043,
                2130969230,
                2130969574,
                2130969575,
                2130969576,
                2130969577,
                2130969578,
                2130969620
        };
        /**
         * 16842755 and 16843245 from the lower band, then two upper-band values. 16842755 is at
         * index 0 here, as in arrays 008, 074 and 075.
         */
        public static final int[] styleableAttrs127 = new int[]{
                16842755,
                16843245,
                2130968645,
                2130969502
        };
        /**
         * 16844014, then three upper-band values; 2130968578 at index 1 matches index 1 of array
         * 008.
         */
        public static final int[] styleableAttrs128 = new int[]{
                16844014,
                2130968578,
                2130969411,
                2130969999
        };
        public static final int[] styleableAttrs129 = new int[]{
                2130969763
        };
        public static final int[] styleableAttrs130 = new int[]{
                2130969470
        };
        public static final int[] styleableAttrs131 = new int[]{
                2130968963
        };
        public static final int[] styleableAttrs132 = new int[]{
                2130969133
        };
        /**
         * Five values: three lower-band, then 2130969340 and 2130969680. Unlike arrays such as 030
         * and 068, it holds 2130969680 without 2130969688.
         */
        public static final int[] styleableAttrs133 = new int[]{
                16843093,
                16843097,
                16843173,
                2130969340,
                2130969680
        };
        /**
         * Fourteen upper-band values; 2130969216 to 2130969218 fill indices 9 to 11, and
         * 2130969191, 2130969192 fill indices 2 and 3.
         */
        public static final int[] styleableAttrs134 = new int[]{
                2130968669,
                2130969009,
                2130969191,
                2130969192,
                2130969197,
                2130969198,
                2130969202,
                2130969203,
                2130969204,
                2130969216,
                2130969217,
                2130969218,
                2130969227,
                2130969407
        };
        /**
         * Five upper-band values; 2130969523 and 2130969529 also appear in arrays 030 and 080,
         * which hold 2130969525 and 2130969526 between them.
         */
        public static final int[] styleableAttrs135 = new int[]{
                2130969137,
                2130969200,
                2130969409,
                2130969523,
                2130969529
        };
        /**
         * Thirty-five values: four lower-band, then thirty-one upper-band. The run 2130969204 to
         * 2130969211 fills indices 16 to 23, the pair 2130969680, 2130969688 sits at indices 28
         * and 29, and 2130969788 to 2130969791 fill indices 30 to 33.
         */
        public static final int[] styleableAttrs136 = new int[]{
                16842931,
                16842964,
                16842973,
                16843039,
                2130968705,
                2130968980,
                2130968981,
                2130968999,
                2130969009,
                2130969137,
                2130969192,
                2130969194,
                2130969196,
                2130969197,
                2130969198,
                2130969199,
                2130969204,
                2130969205,
                2130969206,
                2130969207,
                2130969208,
                2130969209,
                2130969210,
                2130969211,
                2130969215,
                2130969218,
                2130969219,
                2130969407,
                2130969680,
                2130969688,
                2130969788,
                2130969789,
                2130969790,
                2130969791,
                2130969956
        };
        /**
         * Three values; 16842753 at index 0 is one above 16842752, the smallest lower-band value,
         * which heads array 196.
         */
        public static final int[] styleableAttrs137 = new int[]{
                16842753,
                16842960,
                2130969630
        };
        public static final int[] styleableAttrs138 = new int[]{
                2130968820,
                2130969836
        };
        /**
         * Nineteen upper-band values with three runs: 2130968985 to 2130968987 at indices 1 to 3,
         * 2130969755 to 2130969759 at indices 11 to 15, and 2130969957 to 2130969959 at indices 16
         * to 18.
         */
        public static final int[] styleableAttrs139 = new int[]{
                2130968649,
                2130968985,
                2130968986,
                2130968987,
                2130969309,
                2130969396,
                2130969404,
                2130969468,
                2130969498,
                2130969514,
                2130969624,
                2130969755,
                2130969756,
                2130969757,
                2130969758,
                2130969759,
                2130969957,
                2130969958,
                2130969959
        };
        /**
         * Twenty-one values: 16843692, then 2130969477 to 2130969491 at indices 1 to 15, a skip
         * over 2130969492, and 2130969493 to 2130969497 at indices 16 to 20. Before the skip the
         * index is the value minus 2130969476; after it, the value minus 2130969477, so 2130969493
         * is at 16.
         */
        public static final int[] styleableAttrs140 = new int[]{
                16843692,
                2130969477,
                2130969478,
                2130969479,
                2130969480,
                2130969481,
                2130969482,
                2130969483,
                2130969484,
                2130969485,
                2130969486,
                2130969487,
                2130969488,
                2130969489,
                2130969490,
                2130969491,
                2130969493,
                2130969494,
                2130969495,
                2130969496,
                2130969497
        };
        /**
         * Five consecutive values, 2130969515 to 2130969519; each index equals the value minus
         * 2130969515.
         */
        public static final int[] styleableAttrs141 = new int[]{
                2130969515,
                2130969516,
                2130969517,
                2130969518,
                2130969519
        };
        /**
         * Twenty consecutive values, 2130969632 to 2130969651, so the index is the value minus
         * 2130969632; for example 2130969640 is at index 8 and 2130969651 at index 19.
         */
        public static final int[] styleableAttrs142 = new int[]{
                2130969632,
                2130969633,
                2130969634,
                2130969635,
                2130969636,
                2130969637,
                2130969638,
                2130969639,
                2130969640,
                2130969641,
                2130969642,
                2130969643,
                2130969644,
                2130969645,
                2130969646,
                2130969647,
                2130969648,
                2130969649,
                2130969650,
                2130969651
        };
        /**
         * Nineteen consecutive values, 2130969554 to 2130969572, so the index is the value minus
         * 2130969554. 2130969553, one below the first, appears in arrays 145 and 178.
         */
        public static final int[] styleableAttrs143 = new int[]{
                2130969554,
                2130969555,
                2130969556,
                2130969557,
                2130969558,
                2130969559,
                2130969560,
                2130969561,
                2130969562,
                2130969563,
                2130969564,
                2130969565,
                2130969566,
                2130969567,
                2130969568,
                2130969569,
                2130969570,
                2130969571,
                2130969572
        };
        /**
         * Twenty-three upper-band values: all fourteen of array 058 plus nine more, 2130968914,
         * 2130969618, 2130969722 to 2130969726, 2130969728 and 2130969928. Array 177 holds all of
         * these and three more.
         */
        public static final int[] styleableAttrs144 = new int[]{
                2130968621,
                2130968622,
                2130968679,
                2130968680,
                2130968723,
                2130968914,
                2130969551,
                2130969552,
                2130969618,
                2130969658,
                2130969659,
                2130969660,
                2130969661,
                2130969662,
                2130969722,
                2130969723,
                2130969724,
                2130969725,
                2130969726,
                2130969728,
                2130969928,
                2130969960,
                2130969997
        };
        /**
         * Thirty upper-band values. Compared with array 144, it lacks 2130968679 and 2130969722 to
         * 2130969725, and it adds values such as 2130968659, 2130969553, 2130969619 and the
         * closing pair 2130970003, 2130970004. Array 178 is this array plus 2130968641,
         * 2130968679, 2130969727 and 2130969729.
         */
        public static final int[] styleableAttrs145 = new int[]{
                2130968621,
                2130968622,
                2130968659,
                2130968680,
                2130968723,
                2130968914,
                2130968967,
                2130969148,
                2130969149,
                2130969220,
                2130969551,
                2130969552,
                2130969553,
                2130969618,
                2130969619,
                2130969658,
                2130969659,
                2130969660,
                2130969661,
                2130969662,
                2130969721,
                2130969726,
                2130969728,
                2130969731,
                2130969802,
                2130969928,
                2130969960,
                2130969997,
                2130970003,
                2130970004
        };
        /**
         * 16843126, 16843465 and 2130969520; 16843126 is also index 1 of array 169.
         */
        public static final int[] styleableAttrs146 = new int[]{
                16843126,
                16843465,
                2130969520
        };

        public static final int[] styleableAttrs147 = new int[]{
                2130969772
        };
        /**
         * Five values: 16842972, 16843551, 2130969274, 2130969463 and 2130970013. All five also
         * occur in array 049, at much higher indices there.
         */
        public static final int[] styleableAttrs148 = new int[]{
                16842972,
                16843551,
                2130969274,
                2130969463,
                2130970013
        };
        public static final int[] styleableAttrs149 = new int[]{
                2130969379
        };
        public static final int[] styleableAttrs150 = new int[]{
                2130969414,
                2130970005
        };
        /**
         * 2130969522 and 2130969528. 2130969528 is one of the gaps among array 080's values from
         * 2130969523 to 2130969529; the other two gaps, 2130969524 and 2130969527, are in array
         * 196.
         */
        public static final int[] styleableAttrs151 = new int[]{
                2130969522,
                2130969528
        };

        /**
         * Twelve values: three lower-band, then the run 2130969072 to 2130969076 at indices 3 to
         * 7, then four more upper-band values.
         */
        public static final int[] styleableAttrs152 = new int[]{
                16842948,
                16842987,
                16842993,
                2130969072,
                2130969073,
                2130969074,
                2130969075,
                2130969076,
                2130969234,
                2130969621,
                2130969746,
                2130969761
        };
        public static final int[] styleableAttrs153 = new int[]{
                2130969622,
                2130969628,
                2130969629
        };
        public static final int[] styleableAttrs154 = new int[]{
                2130969186
        };
        public static final int[] styleableAttrs155 = new int[]{
                2130968692
        };
        /**
         * Twelve values beginning with 16842804; 2130969785 and 2130969786 at indices 9 and 10
         * also form an adjacent pair in arrays 100, 104 and 161.
         */
        public static final int[] styleableAttrs156 = new int[]{
                16842804,
                16843087,
                16843088,
                2130968962,
                2130968965,
                2130969009,
                2130969127,
                2130969145,
                2130969473,
                2130969785,
                2130969786,
                2130969931
        };
        /**
         * Twenty-seven values: seven lower-band, starting with 16842804, then twenty upper-band.
         * The run 2130969663 to 2130969665 fills indices 20 to 22.
         */
        public static final int[] styleableAttrs157 = new int[]{
                16842804,
                16842970,
                16843039,
                16843087,
                16843088,
                16843296,
                16843364,
                2130968636,
                2130968637,
                2130968651,
                2130968825,
                2130968887,
                2130968964,
                2130969132,
                2130969137,
                2130969145,
                2130969167,
                2130969231,
                2130969600,
                2130969601,
                2130969663,
                2130969664,
                2130969665,
                2130969792,
                2130969801,
                2130970001,
                2130970014
        };
        /**
         * Nine upper-band values; 2130968922 at index 1 is the value that array 160 skips.
         */
        public static final int[] styleableAttrs158 = new int[]{
                2130968661,
                2130968922,
                2130969403,
                2130969589,
                2130969590,
                2130969669,
                2130969670,
                2130969908,
                2130969909
        };
        public static final int[] styleableAttrs159 = new int[]{
                2130968945,
                2130968951,
                2130968952
        };
        /**
         * Ten values covering 2130968917 to 2130968927 except 2130968922. The index is the value
         * minus 2130968917 up to index 4 and the value minus 2130968918 after the gap.
         */
        public static final int[] styleableAttrs160 = new int[]{
                2130968917,
                2130968918,
                2130968919,
                2130968920,
                2130968921,
                2130968923,
                2130968924,
                2130968925,
                2130968926,
                2130968927
        };
        /**
         * Eleven values: the full run 2130968904 to 2130968910 at indices 0 to 6, then two pairs,
         * 2130969680/2130969688 and 2130969785/2130969786.
         */
        public static final int[] styleableAttrs161 = new int[]{
                2130968904,
                2130968905,
                2130968906,
                2130968907,
                2130968908,
                2130968909,
                2130968910,
                2130969680,
                2130969688,
                2130969785,
                2130969786
        };
        /**
         * Twenty consecutive values, 2130969691 to 2130969710; each index equals the value minus
         * 2130969691.
         */
        public static final int[] styleableAttrs162 = new int[]{
                2130969691,
                2130969692,
                2130969693,
                2130969694,
                2130969695,
                2130969696,
                2130969697,
                2130969698,
                2130969699,
                2130969700,
                2130969701,
                2130969702,
                2130969703,
                2130969704,
                2130969705,
                2130969706,
                2130969707,
                2130969708,
                2130969709,
                2130969710
        };
        /**
         * Eight values. The first five equal indices 0 to 4 of array 030, and the two arrays part
         * at index 5, which holds 2130968916 here and 2130968688 there.
         */
        public static final int[] styleableAttrs163 = new int[]{
                16843039,
                16843040,
                16843840,
                2130968669,
                2130968687,
                2130968916,
                2130969680,
                2130969688
        };
        public static final int[] styleableAttrs164 = new int[]{
                2130968736,
                2130968877,
                2130969653
        };
        /**
         * Twenty-three values: five lower-band, then eighteen upper-band. Among them are three
         * consecutive triples: 2130969915 to 2130969917, 2130969921 to 2130969923 and 2130969962
         * to 2130969964.
         */
        public static final int[] styleableAttrs165 = new int[]{
                16842766,
                16842788,
                16843078,
                16843486,
                16843487,
                2130969135,
                2130969136,
                2130969225,
                2130969226,
                2130969415,
                2130969910,
                2130969911,
                2130969915,
                2130969916,
                2130969917,
                2130969921,
                2130969922,
                2130969923,
                2130969927,
                2130969962,
                2130969963,
                2130969964,
                2130969969
        };
        /**
         * Twelve consecutive values, 2130969985 to 2130969996; each index equals the value minus
         * 2130969985.
         */
        public static final int[] styleableAttrs166 = new int[]{
                2130969985,
                2130969986,
                2130969987,
                2130969988,
                2130969989,
                2130969990,
                2130969991,
                2130969992,
                2130969993,
                2130969994,
                2130969995,
                2130969996
        };
        public static final int[] styleableAttrs167 = new int[]{
                2130969743,
                2130969744,
                2130969745
        };
        /**
         * Ten values: 16843039, then nine upper-band values ending with the pair 2130969680,
         * 2130969688.
         */
        public static final int[] styleableAttrs168 = new int[]{
                16843039,
                2130968613,
                2130968640,
                2130968666,
                2130968669,
                2130968670,
                2130969009,
                2130969397,
                2130969680,
                2130969688
        };
        /**
         * Five values: four lower-band, then 2130969581, which also appears in arrays 001 and 190.
         */
        public static final int[] styleableAttrs169 = new int[]{
                16842930,
                16843126,
                16843131,
                16843362,
                2130969581
        };
        public static final int[] styleableAttrs170 = new int[]{
                2130969588,
                2130969667,
                2130969668
        };
        /**
         * Seven upper-band values. The last four, 2130969750 to 2130969753, are also the last four
         * of array 172, which has only 2130969546 before them where this array has three values.
         */
        public static final int[] styleableAttrs171 = new int[]{
                2130968818,
                2130969077,
                2130969078,
                2130969750,
                2130969751,
                2130969752,
                2130969753
        };
        public static final int[] styleableAttrs172 = new int[]{
                2130969546,
                2130969750,
                2130969751,
                2130969752,
                2130969753
        };
        /**
         * 16842960 and 2130968895; 2130968895 also heads array 194.
         */
        public static final int[] styleableAttrs173 = new int[]{
                16842960,
                2130968895
        };
        /**
         * The same six lower-band values, in the same order, as array 012, but held in a separate
         * array object.
         */
        public static final int[] styleableAttrs174 = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        public static final int[] styleableAttrs175 = new int[]{
                16843161
        };
        public static final int[] styleableAttrs176 = new int[]{
                2130968966
        };
        /**
         * Twenty-six upper-band values: array 144 with 2130968641, 2130969727 and 2130969729
         * added. From index 2 on, shared values sit at higher indices here than in 144.
         */
        public static final int[] styleableAttrs177 = new int[]{
                2130968621,
                2130968622,
                2130968641,
                2130968679,
                2130968680,
                2130968723,
                2130968914,
                2130969551,
                2130969552,
                2130969618,
                2130969658,
                2130969659,
                2130969660,
                2130969661,
                2130969662,
                2130969722,
                2130969723,
                2130969724,
                2130969725,
                2130969726,
                2130969727,
                2130969728,
                2130969729,
                2130969928,
                2130969960,
                2130969997
        };
        /**
         * Thirty-four upper-band values, more than any of arrays 058, 144, 145 and 177. It holds
         * every value of array 145 plus 2130968641, 2130968679, 2130969727 and 2130969729.
         */
        public static final int[] styleableAttrs178 = new int[]{
                2130968621,
                2130968622,
                2130968641,
                2130968659,
                2130968679,
                2130968680,
                2130968723,
                2130968914,
                2130968967,
                2130969148,
                2130969149,
                2130969220,
                2130969551,
                2130969552,
                2130969553,
                2130969618,
                2130969619,
                2130969658,
                2130969659,
                2130969660,
                2130969661,
                2130969662,
                2130969721,
                2130969726,
                2130969727,
                2130969728,
                2130969729,
                2130969731,
                2130969802,
                2130969928,
                2130969960,
                2130969997,
                2130970003,
                2130970004
        };
        /**
         * Fourteen values: three lower-band, 16843044, 16843045 and 16843074, then eleven
         * upper-band, with the run 2130969918 to 2130969920 at indices 8 to 10.
         */
        public static final int[] styleableAttrs179 = new int[]{
                16843044,
                16843045,
                16843074,
                2130969719,
                2130969754,
                2130969803,
                2130969804,
                2130969806,
                2130969918,
                2130969919,
                2130969920,
                2130969961,
                2130969971,
                2130969972
        };
        public static final int[] styleableAttrs180 = new int[]{
                2130970002
        };
        /**
         * Three lower-band values; 16842754 and 16842994 also lead arrays 116 and 011.
         */
        public static final int[] styleableAttrs181 = new int[]{
                16842754,
                16842994,
                16843087
        };
        /**
         * Twenty-seven values covering 2130969807 to 2130969835 without 2130969829 and 2130969832.
         * Up to index 21, the index is the value minus 2130969807. Each gap moves later values one
         * index lower, so 2130969835 lands at index 26.
         */
        public static final int[] styleableAttrs182 = new int[]{
                2130969807,
                2130969808,
                2130969809,
                2130969810,
                2130969811,
                2130969812,
                2130969813,
                2130969814,
                2130969815,
                2130969816,
                2130969817,
                2130969818,
                2130969819,
                2130969820,
                2130969821,
                2130969822,
                2130969823,
                2130969824,
                2130969825,
                2130969826,
                2130969827,
                2130969828,
                2130969830,
                2130969831,
                2130969833,
                2130969834,
                2130969835
        };
        /**
         * Sixteen values: twelve lower-band, then the four upper-band values 2130969115,
         * 2130969124, 2130969841 and 2130969896, which also close array 022.
         */
        public static final int[] styleableAttrs183 = new int[]{
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                2130969115,
                2130969124,
                2130969841,
                2130969896
        };
        /**
         * Fourteen values: nine lower-band, then 2130968700, 2130968701, 2130969887, 2130969897
         * and 2130969898. All of these except 2130969887 also appear in array 122.
         */
        public static final int[] styleableAttrs184 = new int[]{
                16842901,
                16842902,
                16842903,
                16843087,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                2130968700,
                2130968701,
                2130969887,
                2130969897,
                2130969898
        };
        public static final int[] styleableAttrs185 = new int[]{
                2130969891
        };
        /**
         * Seventy-two values: seven lower-band, then sixty-five upper-band in many short runs. For
         * example, 2130968711 to 2130968721 fill indices 7 to 17, and 2130969764 to 2130969770
         * fill indices 62 to 68.
         */
        public static final int[] styleableAttrs186 = new int[]{
                16842766,
                16842906,
                16843039,
                16843071,
                16843088,
                16843095,
                16843098,
                2130968711,
                2130968712,
                2130968713,
                2130968714,
                2130968715,
                2130968716,
                2130968717,
                2130968718,
                2130968719,
                2130968720,
                2130968721,
                2130968932,
                2130968933,
                2130968934,
                2130968935,
                2130968936,
                2130968937,
                2130969015,
                2130969016,
                2130969017,
                2130969018,
                2130969019,
                2130969020,
                2130969021,
                2130969022,
                2130969030,
                2130969031,
                2130969032,
                2130969033,
                2130969034,
                2130969035,
                2130969037,
                2130969038,
                2130969046,
                2130969139,
                2130969140,
                2130969141,
                2130969142,
                2130969150,
                2130969151,
                2130969152,
                2130969153,
                2130969533,
                2130969534,
                2130969535,
                2130969536,
                2130969537,
                2130969547,
                2130969548,
                2130969549,
                2130969583,
                2130969584,
                2130969585,
                2130969680,
                2130969688,
                2130969764,
                2130969765,
                2130969766,
                2130969767,
                2130969768,
                2130969769,
                2130969770,
                2130969798,
                2130969799,
                2130969800
        };
        /**
         * 16842804, then 2130969024 and 2130969025, just above 2130969023, which begins array 188.
         */
        public static final int[] styleableAttrs187 = new int[]{
                16842804,
                2130969024,
                2130969025
        };
        /**
         * Fifteen upper-band values. These are 2130969023, then 2130969311 to 2130969317 without
         * 2130969313, which array 070 holds, then 2130969344 to 2130969350, then 2130969771.
         */
        public static final int[] styleableAttrs188 = new int[]{
                2130969023,
                2130969311,
                2130969312,
                2130969314,
                2130969315,
                2130969316,
                2130969317,
                2130969344,
                2130969345,
                2130969346,
                2130969347,
                2130969348,
                2130969349,
                2130969350,
                2130969771
        };
        /**
         * Eight upper-band values; the run 2130969593 to 2130969596 fills indices 3 to 6.
         */
        public static final int[] styleableAttrs189 = new int[]{
                2130968639,
                2130968657,
                2130968697,
                2130969593,
                2130969594,
                2130969595,
                2130969596,
                2130969626
        };
        /**
         * Thirty values: 16842927 and 16843072, then twenty-eight upper-band. 2130968898 to
         * 2130968903 fill indices 5 to 10, the run that array 001 holds at indices 3 to 8.
         * 2130969936 to 2130969941 fill indices 22 to 27.
         */
        public static final int[] styleableAttrs190 = new int[]{
                16842927,
                16843072,
                2130968730,
                2130968833,
                2130968834,
                2130968898,
                2130968899,
                2130968900,
                2130968901,
                2130968902,
                2130968903,
                2130969336,
                2130969338,
                2130969398,
                2130969407,
                2130969471,
                2130969472,
                2130969581,
                2130969793,
                2130969795,
                2130969796,
                2130969932,
                2130969936,
                2130969937,
                2130969938,
                2130969939,
                2130969940,
                2130969941,
                2130969943,
                2130969944
        };
        /**
         * Eight values: seven lower-band, then 2130968669, which is also in arrays 028, 030 and
         * 068.
         */
        public static final int[] styleableAttrs191 = new int[]{
                16842804,
                16842904,
                16842965,
                16842998,
                16843071,
                16843072,
                16843087,
                2130968669
        };
        /**
         * Twelve values: 16843552 to 16843560 at indices 0 to 8, then 16843770, 16843840 and
         * 2130969973. Compared with array 081 it lacks 16843551, so each shared lower-band value
         * sits one index earlier here.
         */
        public static final int[] styleableAttrs192 = new int[]{
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130969973
        };
        /**
         * Eleven values: 16842960, then ten upper-band values ending with 2130969974 and
         * 2130969976, on either side of 2130969975, which arrays such as 049 hold.
         */
        public static final int[] styleableAttrs193 = new int[]{
                16842960,
                2130968658,
                2130968891,
                2130968892,
                2130969004,
                2130969233,
                2130969460,
                2130969538,
                2130969762,
                2130969974,
                2130969976
        };
        /**
         * 2130968895, then the four consecutive values 2130969613 to 2130969616 at indices 1 to 4.
         */
        public static final int[] styleableAttrs194 = new int[]{
                2130968895,
                2130969613,
                2130969614,
                2130969615,
                2130969616
        };
        public static final int[] styleableAttrs195 = new int[]{
                2130969671
        };
        /**
         * Five values: 16842752, the smallest lower-band value in the class, and 16842970, then
         * 2130969524, 2130969527 and 2130969906.
         */
        public static final int[] styleableAttrs196 = new int[]{
                16842752,
                16842970,
                2130969524,
                2130969527,
                2130969906
        };
        public static final int[] styleableAttrs197 = new int[]{
                16842964,
                2130968669,
                2130968670
        };
        /**
         * Eight upper-band values. Seven of them also appear in array 140; 2130969492, the value
         * that 140 skips in its run, is held here and not there.
         */
        public static final int[] styleableAttrs198 = new int[]{
                2130969477,
                2130969478,
                2130969479,
                2130969480,
                2130969483,
                2130969484,
                2130969491,
                2130969492
        };
        public static final int[] styleableAttrs199 = new int[]{
                16842948
        };
        public static final int[] styleableAttrs200 = new int[]{
                16842960,
                16842994,
                16842995
        };
        /**
         * Fifteen values: 16842960, then fourteen upper-band values starting with 2130968576 and
         * 2130968577, the two smallest upper-band values in the class.
         */
        public static final int[] styleableAttrs201 = new int[]{
                16842960,
                2130968576,
                2130968577,
                2130968819,
                2130969004,
                2130969168,
                2130969169,
                2130969460,
                2130969465,
                2130969513,
                2130969538,
                2130969679,
                2130969974,
                2130969998,
                2130970009
        };
        /**
         * Nine consecutive values, 2130970035 to 2130970043, the largest in the class; each index
         * equals the value minus 2130970035.
         */
        public static final int[] styleableAttrs202 = new int[]{
                2130970035,
                2130970036,
                2130970037,
                2130970038,
                2130970039,
                2130970040,
                2130970041,
                2130970042,
                2130970043
        };
        /**
         * Single value 2130968890, which array 050 also holds.
         */
        public static final int[] styleableAttrs203 = new int[]{
                2130968890
        };
    }
