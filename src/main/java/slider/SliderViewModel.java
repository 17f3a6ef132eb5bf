package slider;

import app.ui.BaseViewModel;

/**
 * View model of the gallery slider screen; it carries only the shared base events.
 */
public class SliderViewModel extends BaseViewModel {
}
