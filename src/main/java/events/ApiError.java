/*
 * Immutable screen message built only from text, so resId is always -1 and readers take the text
 * path.
 */
package events;

/**
 * A message for the screen: type 1 is shown as a toast, type 2 as an error message. A resource id
 * of -1 means the text is shown.
 */
public class ApiError {

    private final int type;
    private final int resId;
    private final String message;

    /**
     * The type is stored unchecked; values other than 1 and 2 are kept as given.
     */
    public ApiError(int type, String message) {
        this.type = type;
        this.resId = -1;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }

    public String getMessage() {
        return message;
    }
}
