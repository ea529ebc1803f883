/*
 * Builds a fresh Properties on each call with the short and full alias for MP, keyed as the alias
 * manager reads them.
 */
package cl.cgs.rmes.imported.tupleManagment.alias;

import java.util.Properties;

public class TupleTypeAliasManagerAmnsa {

    public static Properties get() {

        
        Properties p = new Properties();

        p.put("MP.short",    "MP");
        p.put("MP.full",     "Manutencion Precolombina");
        
        
        
    
        

        return p;
    }
}
