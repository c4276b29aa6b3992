/*
 * Sends messages to android.util.Log at a chosen level. The shorter overloads pass a null
 * Throwable, and the one-argument form also uses tag "callback" at INFO. All output is gated by
 * the isLog constant.
 */
package cn.com.ralvalor.app.framework.util;

import android.util.Log;

public class LogUtil
{
  private static final String DEFAULT_TAG = "callback";

  /**
   * Setting this to false makes log return before writing anything.
   */
  private static final boolean isLog = true;

  /**
   * 打印log
   * @param tag tag的标记
   * @param logType Log.VERBOSE
   * @param msg 打印的内容
   * @param tr 异常的抛出
   */
  public static void log(String tag, int logType, String msg, Throwable tr)
  {
	  if(!isLog)
		  return;
    // A logType outside VERBOSE through ERROR matches no case, so nothing is written.
    switch (logType)
    {
    case Log.VERBOSE:
      if (tr != null)
        Log.v(tag, msg, tr);
      else
        Log.v(tag, msg);
      break;
    case Log.DEBUG:
      if (tr != null)
        Log.d(tag, msg, tr);
      else
        Log.d(tag, msg);
      break;
    case Log.INFO:
      if (tr != null)
        Log.i(tag, msg, tr);
      else
        Log.i(tag, msg);
      break;
    case Log.WARN:
      if (tr != null)
        Log.w(tag, msg, tr);
      else
        Log.w(tag, msg);
      break;
    case Log.ERROR:
      if (tr != null)
        Log.e(tag, msg, tr);
      else
        Log.e(tag, msg, tr);
      break;
    }
  }

  public static void log(String tag, int logType, String msg)
  {
    log(tag, logType, msg, null);
  }

  public static void log(String msg)
  {
    // These messages appear under DEFAULT_TAG "callback" at INFO level.
    log(DEFAULT_TAG, Log.INFO, msg, null);
  }
}
