package booking;

import app.ui.BaseViewModel;

/**
 * View model of the booking confirmation screen; it carries only the shared base events.
 */
public class SuccessBookingViewModel extends BaseViewModel {
}
