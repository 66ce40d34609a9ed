package core;

/**
 * An exception that also tells where it happened: the location of its source, or null.
 */
public class BaseException extends Exception {
    private final String location;

    public BaseException(String message, String location) {
        super(message);
        this.location = location;
    }

    public BaseException(String message, String location, Throwable cause) {
        super(message, cause);
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
