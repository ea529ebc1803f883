package cl.cgs.rmes.properties.commons;

import cl.garvonix.odb.core.ODBElement;

/**
 * A named setting with a default value, stored as an attribute of its section's element.
 */
public interface RmesPropertyInterface extends RmesValueInterface {

    String getName();

    @Override
    Object getValue();

    <T> T getValue(Class<T> type);

    @Override
    void setValue(Object value);

    void reloadDefault();

    /** Copies the value of the given property into this one. */
    void update(RmesPropertyInterface property);

    RmesPropertyInterface duplicate();

    /**
     * Writes the value as an attribute named getName() on the given element.
     */
    void persist(ODBElement e);

    /**
     * Reads the attribute named getName() back from the given element.
     */
    void restore(ODBElement e);
}
