/*
 * Assigns each data binding variable name a fixed int id, so generated binding code can refer to a
 * bindable property by number instead of by string.
 */
package sylerio.isi.com.sylerio;

public class BR {
  /**
   * _all is 0, and the named properties count up from 1 in sorted name order, ending with uri at
   * 25.
   */
  public static final int _all = 0;

  public static final int album = 1;

  public static final int background = 2;

  public static final int buttonBackground = 3;

  public static final int buttonDrawableOnly = 4;

  public static final int buttonGravity = 5;

  public static final int buttonText = 6;

  public static final int buttonTextColor = 7;

  public static final int data = 8;

  public static final int favorite = 9;

  public static final int imageCountFormat = 10;

  public static final int isAlbumOpened = 11;

  public static final int isOpened = 12;

  public static final int isSelected = 13;

  public static final int items = 14;

  public static final int media = 15;

  public static final int mediaCountText = 16;

  public static final int model = 17;

  public static final int selectType = 18;

  public static final int selectedAlbum = 19;

  public static final int selectedNumber = 20;

  public static final int showButton = 21;

  public static final int showZoom = 22;

  public static final int text = 23;

  public static final int textColor = 24;

  public static final int uri = 25;
}
