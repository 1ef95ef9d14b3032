/*
 * Holds fixed int values read from a 23-entry table filled in the static block, each field named
 * after its value, so VALUE_75 is 75. The SECOND_ fields read the same slots as their namesakes,
 * so SECOND_VALUE_80 equals VALUE_80. Only the public fields are reachable from outside, and the
 * private ones are not read in this class. The table must be built before any field is assigned.
 */
package fennenia.tasks;

public class Constants {

    public static final int VALUE_75;
    public static final int VALUE_79;
    private static final int VALUE_83;
    private static final int VALUE_96;
    private static final int VALUE_91;
    private static final int VALUE_90;
    public static final int VALUE_80;
    public static final int VALUE_110;
    private static final int VALUE_94;
    private static final int VALUE_81;
    public static final int VALUE_2000;
    public static final int SECOND_VALUE_80;
    private static final int VALUE_89;
    private static final int VALUE_92;
    private static final int VALUE_86;
    private static final int VALUE_98;
    private static final int VALUE_88;
    public static final int SECOND_VALUE_110;
    private static final int VALUE_99;
    private static final int VALUE_84;
    private static final int VALUE_82;
    public static final int VALUE_125;
    private static final int VALUE_85;
    private static final int SECOND_VALUE_79;
    private static final int VALUE_93;
    private static final int VALUE_87;

    private static int[] Constant;

    static {
        // Runs first because every assignment below indexes Constant; without it each would throw
        // NullPointerException.
        initIntTable();
        VALUE_75 = Constant[0];
        VALUE_79 = Constant[1];
        VALUE_83 = Constant[2];
        VALUE_96 = Constant[3];
        VALUE_91 = Constant[4];
        VALUE_90 = Constant[5];
        VALUE_80 = Constant[6];
        VALUE_110 = Constant[7];
        VALUE_94 = Constant[8];
        VALUE_81 = Constant[9];
        VALUE_2000 = Constant[10];
        // Reuses slot 6, so this equals VALUE_80.
        SECOND_VALUE_80 = Constant[6];
        VALUE_89 = Constant[11];
        VALUE_92 = Constant[12];
        VALUE_86 = Constant[13];
        VALUE_98 = Constant[14];
        VALUE_88 = Constant[15];
        // Reuses slot 7, so this equals VALUE_110.
        SECOND_VALUE_110 = Constant[7];
        VALUE_99 = Constant[16];
        VALUE_84 = Constant[17];
        VALUE_82 = Constant[18];
        VALUE_125 = Constant[19];
        VALUE_85 = Constant[20];
        // Reuses slot 1, so this equals VALUE_79.
        SECOND_VALUE_79 = Constant[1];
        VALUE_93 = Constant[21];
        VALUE_87 = Constant[22];
    }

    private static void initIntTable() {
        // 0x17 is 23 slots, indices 0 through 22; a new value needs both a larger size and a new
        // index.
        Constant = new int[0x17];
        Constant[0x0] = 75;
        Constant[0x1] = 79;
        Constant[0x2] = 83;
        Constant[0x3] = 96;
        Constant[0x4] = 91;
        Constant[0x5] = 90;
        Constant[0x6] = 80;
        Constant[0x7] = 110;
        Constant[0x8] = 94;
        Constant[0x9] = 81;
        // Slot 10 holds 2000 and backs the public VALUE_2000.
        Constant[0xA] = 2000;
        Constant[0xB] = 89;
        Constant[0xC] = 92;
        Constant[0xD] = 86;
        Constant[0xE] = 98;
        Constant[0xF] = 88;
        Constant[0x10] = 99;
        Constant[0x11] = 84;
        Constant[0x12] = 82;
        Constant[0x13] = 125;
        Constant[0x14] = 85;
        Constant[0x15] = 93;
        Constant[0x16] = 87;
    }
}
