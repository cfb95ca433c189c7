/*
 * Builds relative directory paths from one base name. With "/" as the separator, the cover path is
 * /RecordVideoData/Video/vCover/. Each path ends with a separator, so a file name can be appended
 * directly.
 */
package elvivan.ai.utils;

import java.io.File;

public class ProConstantsUtils {
    public static final String BASE_NAME = "RecordVideo";   ///存储设备所有路径


    /**
     * 应用缓存根路径
     */

    public static final String BASE_APPLICATION_CACHE_PATH = File.separator + BASE_NAME + "Data" + File.separator;

    /**
     * 视频路径
     */
    public static final String AP_VIDEO_RECORD_PATH = BASE_APPLICATION_CACHE_PATH + "Video" + File.separator;



    /**
     * 视频封面路径
     */
    public static final String AP_VIDEO_RECORD_COVER_PATH = AP_VIDEO_RECORD_PATH + "vCover" + File.separator;
}
