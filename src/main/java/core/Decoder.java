package core;

/**
 * Turns a source's raw answer into a model of the given class.
 */
public interface Decoder {
}
