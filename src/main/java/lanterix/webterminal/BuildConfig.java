package lanterix.webterminal;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "lanterix.webterminal";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 259;

  public static final String VERSION_NAME = "9.5.8";

  public static final String SERVER_VERSION = "/v2";
}
