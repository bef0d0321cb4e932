package sylerio.isi.com.sylerio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "sylerio.isi.com.sylerio";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 592;
  public static final String VERSION_NAME = "14.2.2";
}
