package app.ads;

/**
 * Layout resource ids of the app update dialog.
 */
public abstract class AppUpdateLayouts {
    /**
     * Uses the shared 0x7F0D layout prefix. It must differ from every other layout id.
     */
    public static int app_update_dialog_update = 2131558493;
}
