package app.config;

/**
 * 配置参数
 */
public final class AppConfig {

    /**
     * Compile-time constant, so javac drops blocks that are guarded by it when it is false.
     */
    public static final boolean DEBUG = false;

    public static final String FRAMEWORK_PACKAGE = "com.example.framework";

    public static final String BUILD_TYPE = "release";

    /**
     * The app server's address. The system property SERVER_URL_PROPERTY overrides it; runs and
     * tests set that property to the local server stand-in.
     */
    public static final String SERVER_URL = "http://server.example.invalid/";
    public static final String SERVER_URL_PROPERTY = "app.server.url";

}
