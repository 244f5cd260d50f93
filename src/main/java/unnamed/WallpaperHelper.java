package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.utils.CommonApp;
import com.renrilin.stepaward.bridge_wallpaper.LiveWallpaperService;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.util.List;

// 单例模式：确保全局只有一个实例
public class WallpaperHelper {
    public int screenWidth = ScreenUtils.getScreenWidth();
    public int screenHeight = ScreenUtils.getScreenHeight();

    public Bitmap guideBitmap;

    public Bitmap wallpaperBitmap;
    public Bitmap desktopBitmap;

    public boolean awaitingReturn;

    // 方法：加载引导文件壁纸
    public final void loadGuideBitmap(Context appContext) {
        Bitmap original = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.guide_wallpaper);
        guideBitmap = ThumbnailUtils.extractThumbnail(original, screenWidth, screenHeight);
    }

    // 方法：加载原始桌面壁纸
    public void loadWallpaperBitmap(Context appContext) {
        File file = appContext.getFileStreamPath(StringDecryptor.decrypt(""));
        WallpaperManager wallpaperManager = (WallpaperManager) appContext.getSystemService(StringDecryptor.decrypt(""));
        if (wallpaperManager != null) {
            try {
                Drawable drawable = wallpaperManager.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap original = ((BitmapDrawable) drawable).getBitmap();
                    wallpaperBitmap = ThumbnailUtils.extractThumbnail(original, screenWidth, screenHeight);
                }
            } catch (Exception ignored) {}
        }

        if (wallpaperBitmap == null) {
            if (file.exists()) {
                wallpaperBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }

            if (wallpaperBitmap == null) {
                wallpaperBitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.guide_wallpaper);
            }
        }
        wallpaperBitmap = scaleToScreen(wallpaperBitmap);
        LogUtils.iTag(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + wallpaperBitmap.getHeight() + StringDecryptor.decrypt("") + wallpaperBitmap.getWidth() + StringDecryptor.decrypt("") + screenHeight);
    }

    public WallpaperHelper() {
        updateScreenSize(CommonApp.getInstance().getAppContext());
    }

    public static class InstanceHolder {
        public static final WallpaperHelper INSTANCE = new WallpaperHelper();

        public static WallpaperHelper getInstance() {
            return INSTANCE;
        }
    }

    public static WallpaperHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    // 获取引导壁纸 Bitmap
    public Bitmap getGuideBitmap() {
        return guideBitmap;
    }

    // 获取原始桌面壁纸 Bitmap（提供外部访问）
    public Bitmap getWallpaperBitmap() {
        return wallpaperBitmap;
    }

    // 方法：获取系统桌面壁纸
    public final void loadDesktopWallpaper(Context appContext) {
        File file = appContext.getFileStreamPath(StringDecryptor.decrypt(""));
        WallpaperManager wallpaperManager = (WallpaperManager) appContext.getSystemService(StringDecryptor.decrypt(""));
        if (wallpaperManager != null) {
            try {
                Drawable drawable = wallpaperManager.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap original = ((BitmapDrawable) drawable).getBitmap();
                    desktopBitmap = ThumbnailUtils.extractThumbnail(original, screenWidth, screenHeight);
                }
            } catch (Exception ignored) {}
        }

        if (desktopBitmap == null) {
            if (file.exists()) {
                desktopBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }

            if (desktopBitmap == null) {
                desktopBitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.desktop_wallpaper_bg);
            }
        }
        desktopBitmap = scaleToScreen(desktopBitmap);
        LogUtils.iTag(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + desktopBitmap.getHeight() + StringDecryptor.decrypt("") + desktopBitmap.getWidth() + StringDecryptor.decrypt("") + screenHeight);
    }

    // 获取桌面壁纸 Bitmap，供外部使用
    public Bitmap getDesktopBitmap() {
        Context context = CommonApp.getInstance().getAppContext();
        loadDesktopWallpaper(context);
        return desktopBitmap;
    }

    // 拉起动态壁纸预览界面
    public boolean openLiveWallpaperPicker(Activity activity, int requestCode) {
        // 检查当前壁纸是否已是本应用的动态壁纸
        if (isLiveWallpaperActive(activity)) {
            return false; // 如果已经设置，直接返回
        }

        // 判断，是否加载了壁纸Bitmap
        if (guideBitmap == null) {
            loadGuideBitmap(activity);
        }

        try {
            awaitingReturn = true;
            // 加载原始桌面壁纸
            loadWallpaperBitmap(activity);

            // 设置并启动预览界面
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setAction(StringDecryptor.decrypt(""));
            intent.putExtra(StringDecryptor.decrypt(""), new ComponentName(activity.getPackageName(), LiveWallpaperService.class.getName()));

            PackageManager packageManager = activity.getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // OPPO 机型改用第二个匹配的界面
            if (RomUtils.isOppo() && list.size() > 1) {
                ActivityInfo info = list.get(1).activityInfo;
                intent.setClassName(info.packageName, info.name);
            }

            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // 如果无法启动预览界面，则直接设置结果
                activity.setResult(Activity.RESULT_OK);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 方法：缩放图片到屏幕宽高
    public final Bitmap scaleToScreen(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int newWidth = screenWidth;
        int newHeight = screenHeight;

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    // 方法：更新屏幕宽高并重新加载图片
    public void updateScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(StringDecryptor.decrypt(""))).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        loadGuideBitmap(context);
        loadWallpaperBitmap(context);
        loadDesktopWallpaper(context);
    }

    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity.getPackageName().equals(context.getPackageName())) {
                // 连续多次将本应用任务移到前台
                activityManager.moveTaskToFront(task.id, 0);
                activityManager.moveTaskToFront(task.id, 0);
                activityManager.moveTaskToFront(task.id, 0);
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    public void onResume(Context context) {
        if (awaitingReturn) {
            awaitingReturn = false;
            // 从动态壁纸返回后，重新启动本身的界面
            bringAppToFront(context);
        }
    }

    public boolean isLiveWallpaperActive(Context context) {
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(StringDecryptor.decrypt(""));
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        if (wallpaperInfo != null && !TextUtils.isEmpty(wallpaperInfo.getPackageName())) {
            return context.getPackageName().equals(wallpaperInfo.getPackageName());
        }
        return false;
    }
}
