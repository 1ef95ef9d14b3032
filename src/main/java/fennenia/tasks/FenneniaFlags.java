/*
 * Holds seven integer constants under fixed ordinal names, shared by classes in the tasks package.
 */
package fennenia.tasks;

public class FenneniaFlags {
  public static final int first = 32000;
  public static final int second = 1481;
  public static final int third = 1483;
  public static final int fourth = 7957;
  public static final int fifth = 2;
  public static final int sixth = 8751;
  public static final int seventh = 13130;
}
