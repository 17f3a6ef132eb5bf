package dialog;

/**
 * Fixed integer layout resource IDs; they must match the app's generated resources.
 */
public final class DialogLayouts {
    public static final int layoutMain = 2131558428;
    public static final int layoutContent = 2131558429;
    public static final int layoutButtons = 2131558471;
    public static final int layoutItem = 2131558472;
}
