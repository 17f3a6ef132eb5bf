package contract;

/**
 * Marks the plain int holders of app.model as data models.
 */
public interface DataModel {
}
