package dialog;

/**
 * Names three button roles, POSITIVE, NEGATIVE and DEFAULT, with no fields or behaviour.
 */
public enum DialogButton {
    POSITIVE,
    NEGATIVE,
    DEFAULT
}
