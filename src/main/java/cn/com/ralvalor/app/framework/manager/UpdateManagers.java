/*
 * Drives an in-app update. showNoticeDialog offers the update only when serverVersion exceeds
 * clientVersion. Accepting leads to showDownloadDialog, which builds a progress dialog and calls
 * downloadAPK, and a worker thread streams apkUrl into a fixed file on external storage. The
 * thread reports progress, completion or failure to mHandler on the constructing thread;
 * completion runs installAPK, which opens the package installer and finishes the activity.
 * progress and cancelFlag are the state shared between the UI and the worker thread.
 */
package cn.com.ralvalor.app.framework.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 *	版本更新 
 */
public class UpdateManagers {

	private String apkUrl = "";
    private  boolean cancelFlag = false;// 下载取消
    
    private int serverVersion=0;
    private int clientVersion=0;
    private String updateDescription = "更新描述";
    private boolean forceUpdate=true;
    
    AlertDialog.Builder dialog;
    private AlertDialog alertDialog1;
    private AlertDialog alertDialog2;
    private static final int DOWNDOWNLOAD_FAILED = 3;
    private static final int DOWNDOWNLOADING = 1;
    private static final int DOWNED = 2;
    private ProgressBar mProgress;
    private int progress;// 当前进度
    /**
     * Static, so each new instance overwrites the path used by every instance; the constructor
     * sets both under the external storage root.
     */
    private static String savePath = "";
    private static String saveFileName = "";
    
    
    private Activity mContext;

    public UpdateManagers(Activity context, String Apkurl,String updateDescription,int serverVersion,int clientVersion,boolean forceUpdate) {
        this.mContext = context;
        this.serverVersion=serverVersion;
        this.clientVersion=clientVersion;
        this.forceUpdate=forceUpdate;
        this.updateDescription=updateDescription;
        this.apkUrl = Apkurl;
        // The trailing slash lets the file name be appended directly.
        savePath = Environment.getExternalStorageDirectory().toString() + "/updateAPK/";
        saveFileName = savePath + "apkName.apk";


    }
    
  //显示提示对话框
  	public void showNoticeDialog() {
  		
  		// An equal or lower server version shows nothing, so the user is not prompted.
  		if(serverVersion>clientVersion){

	  			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
	  			dialog.setTitle("发现新版本"+" "+",版本号:"+serverVersion);
	  			dialog.setMessage(updateDescription);
	  			dialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
	  				@Override
	  				public void onClick(DialogInterface dialogInterface, int which) {
	  					// 下载文件
	  					dialogInterface.dismiss();
	  					showDownloadDialog();
	  				}
	  			});
	  			// Declining closes the host activity, which requires mContext to be a BaseActivity
	  			// because of the cast.
	  			dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	  				@Override
	  				public void onClick(DialogInterface dialogInterface, int which) {
	  					dialogInterface.dismiss();
	  					((BaseActivity)mContext).finish();
	  				}
	  			});
	  			alertDialog1 = dialog.create();
	  			// With cancel disabled, back cannot dismiss the dialog; the user must pick one of
	  			// the two buttons.
	  			alertDialog1.setCancelable(false);
	  			alertDialog1.show();

  		}
  	}

    public void showDownloadDialog() {
         // Stored in the field, not a local, because downloadAPK(true) creates its dialog from
         // this builder; this method must run first.
         dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("正在更新");
        // 给下载对话框增加进度条
		final LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        dialog.setView(v);

        // A cancel button exists only for optional updates. It sets cancelFlag, which ends the
        // loop after the current write; no completion message follows, so nothing is installed.
        if(!forceUpdate){
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    cancelFlag = true;
                }
            });
        }



        // 下载文件
		downloadAPK(true);

    }


    public void downloadAPK(boolean showdialog) {
        if(showdialog){

            // Kept so mHandler can dismiss it on completion or failure; it is null when no dialog
            // was requested, and the handler then skips dismissing.
            alertDialog2 = dialog.create();
    		alertDialog2.setCancelable(false);
    		alertDialog2.show();
        }else{
        	alertDialog2 = null;
        }



        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                	URL url = new URL(apkUrl);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.connect();

					int length = conn.getContentLength();
					InputStream is = conn.getInputStream();

					File file = new File(savePath);
					if (!file.exists()) {
						// mkdir creates only the final updateAPK folder, whose parent is the
						// external storage root.
						file.mkdir();
					}
					// The same path installAPK reads through saveFileName; FileOutputStream
					// replaces any earlier file there.
					String apkFile = savePath + "apkName.apk";

					File ApkFile = new File(apkFile);
					FileOutputStream fos = new FileOutputStream(ApkFile);

					int count = 0;
					byte[] buf = new byte[1024];

					// Example with 2048 bytes: reads of 1024 give 50 then 100. The final read
					// returns -1, so count becomes 2047 and progress 99, and that value is posted
					// just before DOWNED.
					do {
						int numread = is.read(buf);
						count += numread;
						// The float cast avoids integer division, which would give 0 until the
						// download ends.
						progress = (int) (((float) count / length) * 100);
						// 更新进度
						mHandler.sendEmptyMessage(DOWNDOWNLOADING);
						if (numread <= 0) {
							// 下载完成
							mHandler.sendEmptyMessage(DOWNED);
							break;
						}
						fos.write(buf, 0, numread);
					} while (!cancelFlag);

					fos.close();
					is.close();
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(DOWNDOWNLOAD_FAILED);
                    e.printStackTrace();
                    Log.v("hb","错误信息"+e.getMessage());
                }

            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the manager must be
     * created on the UI thread for the view updates below.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Reads the shared progress field when the message is handled, so it may show a
                // newer value than the one current when the message was sent.
                case DOWNDOWNLOADING: {
                    if (mProgress != null)
                        mProgress.setProgress(progress);
                    break;
                }
                case DOWNED: {
                	if(alertDialog2!=null)
                		alertDialog2.dismiss();
                    Log.v("hb","开始安装");
                    installAPK();
                    break;
                }
                // Failure only dismisses the dialog and shows a toast; no retry is attempted.
                case DOWNDOWNLOAD_FAILED: {
                	
                	if(alertDialog2!=null)
                		alertDialog2.dismiss();
                    
                    Toast.makeText(mContext, "下载失败，请稍候再试", Toast.LENGTH_LONG).show();
                    
                    break;
                }
            }
        }
    };


    /**
     * Returns without any notice when the file is missing. Otherwise it opens the file through a
     * file URI with the package-archive type in a new task.
     */
    public void installAPK() {
        File apkFile = new File(saveFileName);
        if (!apkFile.exists())
            return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        
        // The host activity is finished right after the installer is launched.
        mContext.finish();
    }
}
