package viewmodel;

import app.ui.BaseViewModel;

/**
 * View model of the splash screen; it holds only the shared base events.
 */
public class BranchSummary extends BaseViewModel {
}
