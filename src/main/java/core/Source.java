package core;

/**
 * Something that can fail, such as a request, known by its location.
 */
public interface Source {
    String getLocation();
}
