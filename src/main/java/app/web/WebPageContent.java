package app.web;

import app.ui.BaseViewModel;

/**
 * View model of the web page screen; it carries only the shared base events.
 */
public class WebPageContent extends BaseViewModel {
}
