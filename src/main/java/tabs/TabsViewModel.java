package tabs;

import app.ui.BaseViewModel;

/**
 * View model bound to the tab host layout; it carries only the shared base events.
 */
public class TabsViewModel extends BaseViewModel {
}
