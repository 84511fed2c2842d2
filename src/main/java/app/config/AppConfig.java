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

}
