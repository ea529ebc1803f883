/*
 * Holds, as a lazily created singleton, a set of type alias properties keyed <type>.short and
 * <type>.full. The set comes from tupletypealias.properties in the working directory when that
 * file exists and can be read. Otherwise it comes from built-in values chosen by the running
 * flavor.
 */
package cl.cgs.rmes.imported.tupleManagment.alias;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

public class TupleTypeAliasManager {


    private static TupleTypeAliasManager instance;

    public static TupleTypeAliasManager getInstance() {
        instance = instance == null ? new TupleTypeAliasManager() : instance;
        return instance;
    }

    /**
     * Field initializers run before the constructor body, so properties is already loaded when the
     * constructor walks the tuple types.
     */
    private Properties properties = loadProperties();

    private Map<String, TupleType> aliasToType;

    private Map<String, String> aliasToTypeFullname;

    private TupleTypeAliasManager() {
        TupleType[] values = TupleType.values();
        for ( TupleType tt : values) {
            properties.getProperty(tt.name() + ".short");
            properties.getProperty(tt.name() + ".full");
        }
    }

    private Properties loadProperties() {
        File file = new File("tupletypealias.properties");
        if ( file.exists() )
            return loadPropertiesFromFile(file);
        else
            return loadPropertiesForFlavor(MainConfig.getInstance().getActualFlavor());
    }

    private Properties loadPropertiesFromFile(File file) {
        // Any read failure, including the file vanishing after the exists check in loadProperties,
        // falls back to the flavor defaults.
        try {
            FileInputStream fis = new FileInputStream( file );
            Properties p = new Properties();
            p.load(fis);
            return p;
        } catch (FileNotFoundException ex) {
            return loadPropertiesForFlavor(MainConfig.getInstance().getActualFlavor());
        } catch (IOException ex) {
            return loadPropertiesForFlavor(MainConfig.getInstance().getActualFlavor());
        }
    }

    private Properties loadPropertiesForFlavor(Flavor flavor) {
        // Solo hay propiedades definidas para
        // el caso Amsa y Candelaria.
        if ( !flavor.isAmsa() && !flavor.isCandelaria() )
            return new Properties();

        // Both flavors share the same built-in set from TupleTypeAliasManagerAmnsa.
        return TupleTypeAliasManagerAmnsa.get();

    }

    public TupleType get(String typeStr) {
        String key = typeStr + ".short";
    
        return null;
    }
}
