package app.model;

import contract.DataModel;

/**
 * Common base of the int models that declare all of their own fields.
 */
public abstract class IntModelBase implements DataModel {
}
