package success;

import app.ui.BaseViewModel;

/**
 * View model of the success message screen; it carries only the shared base events.
 */
public class SuccessViewModel extends BaseViewModel {
}
