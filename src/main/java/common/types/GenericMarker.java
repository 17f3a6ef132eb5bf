package common.types;

/**
 * Marker interface parameterized by a type.
 */
public interface GenericMarker<T> {

}
