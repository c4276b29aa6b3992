/*
 * Shared static final settings for the app: image cache sizing and folder names, the debug switch,
 * the request timeout, login app ids, page size, request codes and string keys. Members are read
 * straight from the class. FILE_PATH_BASE and FILE_PATH_TEMP, which is built from it, are the only
 * values computed at run time. They are resolved once, when the class is first loaded, from
 * Environment.getExternalStorageDirectory plus a fixed subfolder, so every later read returns that
 * first result.
 */
package cn.com.ralvalor.app.framework.contant;

import android.os.Environment;

public class Constants {
    /** 日志标签。 */
    public static final String TAG = "NetWorkImageView";

    /** 线程池最大线程数。 */
    public static final int MAX_THREADS = 4;

    /** 二级缓存池的缓存图片数量。 */
    public static final int LEVEL_TWO_CACHE_CAPACITY = 10;

    /** 缓存图片时的文件夹名称。 */
    public static final String IMAGE_CACHE_DIR = "kerun/pic";

    /** 缓存图片后缀。 */
    public static final String WHOLESALE_CONV = ".png";

    /** 如果是调试模式，请将此设为true，上线时，请将此处设为false **/
    public static final boolean DEBUG = true;

    /** 请求超时时间，单位为秒 **/
    public static final int CONNECT_TIMEOUT = 60;

    /** sd卡上的基础路径 **/
    private static final String FILE_PATH_BASE = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/newsport/pic";

    /** 临时路径，可以存放缓存或是更新文件 **/
    public static final String FILE_PATH_TEMP = FILE_PATH_BASE + "/temp";

    /** QQ登陆key **/
    public static final String QQ_APPID = "YOUR_QQ_APPID";

    /** 微信登陆key **/
    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";

    public static final String PAY_TYPE = "pay_type";

    /**
     * Three request codes, 2, 3 and 4, declared in one statement; they must stay distinct so a
     * result handler can tell which request returned.
     */
    public static final int RESULT_IMAGE_CODE = 0x02, RESULT_PHOTO_CODE = 0x03,
            RESULT_PHOTO_CUT_CODE = 0x04;

    /** 每页条数 **/
    public static final int PAGESIZE = 10;

    /**
     * app_config文件名
     */
    public static final String APP_CONFIG_FILE_NAME = "AppConfig.json";

    /**
     * errorCode value that marks success; BaseResponse starts errorCode at -1, so a response whose
     * code is never set does not equal it.
     */
    public static final int ERROR_CODE_OK = 0;

    public static final String INDEX_DATA_LIST = "index_data_list";

    public static final String VALUE_LIST = "value_list";

    /**
     * Eighteen string keys in three groups of six; each value is the lower-case form of its
     * constant's name.
     */
    public static final String First_week_1 = "first_week_1";

    public static final String First_week_2 = "first_week_2";

    public static final String First_week_3 = "first_week_3";

    public static final String First_week_4 = "first_week_4";

    public static final String First_week_5 = "first_week_5";

    public static final String First_week_6 = "first_week_6";

    public static final String Second_week_1 = "second_week_1";

    public static final String Second_week_2 = "second_week_2";

    public static final String Second_week_3 = "second_week_3";

    public static final String Second_week_4 = "second_week_4";

    public static final String Second_week_5 = "second_week_5";

    public static final String Second_week_6 = "second_week_6";

    public static final String Third_week_1 = "third_week_1";

    public static final String Third_week_2 = "third_week_2";

    public static final String Third_week_3 = "third_week_3";

    public static final String Third_week_4 = "third_week_4";

    public static final String Third_week_5 = "third_week_5";

    public static final String Third_week_6 = "third_week_6";
}
