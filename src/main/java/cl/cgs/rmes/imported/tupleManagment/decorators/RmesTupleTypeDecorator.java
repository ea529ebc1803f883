/*
 * Contract for turning tuple-type keys into display codes and descriptions from a reloadable
 * bundle.
 */
package cl.cgs.rmes.imported.tupleManagment.decorators;

public interface RmesTupleTypeDecorator {
    public String getCode(String code);
    public String getDescription(String description);
    public String getBundle();
    public void updateBundle();
}
