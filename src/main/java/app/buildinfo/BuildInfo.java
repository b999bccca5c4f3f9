/*
 * Holds fixed build metadata and builds two H5 page URLs by appending a relative path to
 * SettingsHelper.getHost(), which is read again on each call.
 */
package app.buildinfo;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.gallarex.say.common";
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.alvono.manyu";
  public static final int VERSION_CODE = 2003009;
  public static final String VERSION_NAME = "2.3.9";
  public static final String GIT_COMMIT = "commit";
  public static final String JENKINS_INFO = "jenkinsInfo";

  /** 速配页 */
  public static final String MatchPage = "/match/index";

  /** 任务页 (H5) */
  public static String pageUrl() {
    // No separator is inserted, so the host must already end with a slash.
    return SettingsHelper.getHost() + "page/task";
  }

  /** 钻石任务页 (H5) */
  public static String getDiamondUrl() {
    return SettingsHelper.getHost() + "page/diamondTask";
  }
}
