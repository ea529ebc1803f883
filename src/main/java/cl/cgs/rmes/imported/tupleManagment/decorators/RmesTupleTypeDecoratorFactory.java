/*
 * Lazily creates one file-backed decorator on the first call and returns that same instance
 * afterwards.
 */
package cl.cgs.rmes.imported.tupleManagment.decorators;

public class RmesTupleTypeDecoratorFactory {


    public static RmesTupleTypeDecorator get() {
        if ( instance == null )
            instance = new RmesTupleTypeDecoratorFromFile();

        return instance;
    }

    private static RmesTupleTypeDecorator instance;
}
