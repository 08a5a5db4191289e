/*
 * Checks a server-supplied version entity against the built-in version code 206, shows a toast and
 * stops when there is nothing newer, and otherwise starts an APK download through the app-update
 * library's DownloadManager. Before the download it works out a file name from the download URL
 * and picks a notification icon. The caller's callback receives the id of each button pressed in
 * the library's update dialog.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;

import com.azhon.appupdate.manager.DownloadManager;
import com.dorvofen.xytx.film.bean.AppVersionEntity;

import java.net.URLDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * 应用更新管理器
 */
public final class AppUpdater {

    public static final AppUpdater instance = new AppUpdater();

    /**
     * 检查应用更新
     */
    public static void checkUpdate(FragmentActivity activity, AppVersionEntity appVersionEntity, Function1<Integer, ?> callback) {
        // 如果版本代码小于或等于当前版本，不进行更新
        int currentVersionCode = 206;
        // Codes up to and including 206 count as up to date. Only a higher code goes on to download.
        if (appVersionEntity.getVersionCode() <= currentVersionCode) {
            ToastHelper.show(activity, "已经是最新版本");
            return;
        }

        // 处理强制更新
        boolean forceUpdate = appVersionEntity.getForceFlag() != 0;

        //从 URL 中提取文件名
        String apkFileName;
        try {
            // Strips the query, then the fragment, then keeps the text after the last slash, so a
            // URL ending in /dl/app%20v2.apk?t=1#top yields app%20v2.apk, decoded to "app v2.apk".
            // A URL ending in "/" leaves a blank name, which becomes null here.
            String url = StringsKt.substringBefore(appVersionEntity.getHotUpdateUrl(), "?", appVersionEntity.getHotUpdateUrl());
            String fileName = StringsKt.substringAfterLast(StringsKt.substringBefore(url, "#", url), "/", "");
            fileName = (!StringsKt.isBlank(fileName))?fileName:null;
            apkFileName = (fileName == null) ? null : URLDecoder.decode(fileName, "UTF-8");
            //如果URL中提取的文件名为空，则生成一个基于时间戳的文件名
            if (apkFileName == null) {
                apkFileName = "update_" + System.currentTimeMillis() + ".apk";
            }
        } catch (Throwable e) {
            apkFileName = "update_" + System.currentTimeMillis() + ".apk";
        }
        // getIdentifier returns 0 when no mipmap of that name exists in the package, so the icon
        // falls back to R.mipmap.ic_header.
        int smallIcon = activity.getResources()
                .getIdentifier("ic_yjdm", "mipmap", activity.getPackageName());
        if (smallIcon == 0) {
            smallIcon = R.mipmap.ic_header;
        }

        DownloadManager.Builder manager = new DownloadManager.Builder(activity);
        manager.apkUrl(appVersionEntity.getHotUpdateUrl());
        manager.apkName(apkFileName);
        manager.smallIcon(smallIcon);
        manager.apkVersionCode(appVersionEntity.getVersionCode());
        manager.apkVersionName(appVersionEntity.getVersionName());
        manager.apkDescription(appVersionEntity.getVersionDesc());
        manager.O000O0O00OO0OOO0OO0(false);
        manager.O000O0O0O0OO00OOO0O(true);
        manager.O000O0O0O0OO0O0O0OO(true);
        manager.forcedUpgrade(forceUpdate);
        // Forwards the clicked button's id unchanged to the caller's callback.
        manager.onButtonClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(int id) {
                // 处理按钮点击事件
                callback.invoke(id);
            }
        });

        manager.build().download();
    }
}
