package cn.com.ralvalor.app.ui.mine.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 选中的图片，位图按路径读取
 */
public class ImageItem {

    private String imagePath;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        return bitmap;
    }
}
