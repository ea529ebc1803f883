/*
 * Declares the lookup of display codes and descriptions for tuple types.
 */
package cl.cgs.rmes.imported.tupleManagment.decorators;

public interface RmesTupleTypeDecorator {

    public String getCode(String code);

    public String getDescription(String code);

    public String getBundle();

}
