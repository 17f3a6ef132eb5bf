/*
 * A single abstract method, so a lambda or method reference can implement it.
 */
package app.provider;

/**
 * Click handler of the health-rules pop-up layout (its one action view).
 */
public interface ProviderAction {

    void onActionClick();
}
