package core.library.com;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "core.library.com";
    public static final String BUILD_TYPE = "debug";
}
