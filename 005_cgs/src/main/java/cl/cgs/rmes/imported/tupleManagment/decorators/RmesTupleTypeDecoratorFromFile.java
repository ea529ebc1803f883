/*
 * Supplies display codes and descriptions for tuple types from a properties file in conf whose
 * name carries the configured language suffix. The constructor loads that file once into bundle.
 * If it is missing, the constructor first writes a file for every known language, taken from a
 * classpath resource or, failing that, built in code. getCode and getDescription look up
 * <code>.code and <code>.description and return the code itself when the key is absent.
 */
package cl.cgs.rmes.imported.tupleManagment.decorators;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.LanguageValue;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Properties;

import org.apache.log4j.Logger;

public class RmesTupleTypeDecoratorFromFile implements RmesTupleTypeDecorator{

    private final static Logger LOG = Logger.getLogger(RmesTupleTypeDecoratorFromFile.class);

    private final static String FILEPATTERN = "bundle-types";

    private Properties bundle;

    public RmesTupleTypeDecoratorFromFile() {
        bundle = new Properties();
        final File file = getBundleFile();
        // Defaults are regenerated only when the current language has no file, and reloadDefaults
        // skips any language whose file already exists.
        if ( !file.exists() ) {
            // Recargamos los archivos por defecto
            System.out.println("------------------------------------------");
            System.out.println("CARGANDO TRADUCCIONES PARA TIPOS");
            System.out.println("------------------------------------------");
            reloadDefaults();
        }
        try {
            // If the file still cannot be read, bundle stays empty and every lookup falls back to
            // the raw code.
            bundle.load(new InputStreamReader( new FileInputStream(file), Charset.forName("UTF-8")));
        } catch ( IOException ex ) {
            System.err.println("Error I/O al leer '" + file.getAbsolutePath() + "'");
        }
    }


    private File getBundleFile() {
        final String suffix = Configuration.getInstance().getLanguage().getSuffix();
        return getBundleFile(suffix);
    }

    private File getBundleFile(String suffix) {
        // For a suffix S the path is conf/bundle-types_S.properties, relative to the working
        // directory.
        return new File("conf/" + FILEPATTERN + "_" + suffix + ".properties");
    }

    private void reloadDefaults() {
        for ( LanguageValue lang : LanguageValue.values() ) {
            final String suffix = lang.getSuffix();
            final File file = getBundleFile(suffix);
            try {
                final Properties properties = reloadLanguage(suffix);
                if ( !file.exists() )
                    // Si ya existe, no la sobreescribo
                    // porque ya existe una traducción.
                    properties.store(new FileOutputStream(file), "");
            }
            catch ( IOException ex ) {
                System.err.println("Error I/O al escribir '" + file.getAbsolutePath() + "'");
            }
        }
    }

    private Properties reloadLanguage(String suffix) {
        // The classpath copy is read as UTF-8; a missing resource or a read error falls back to
        // reloadForce.
        final InputStream is = this.getClass().getResourceAsStream("/bundle/" + FILEPATTERN + "_" + suffix + ".properties");
        if ( is != null ) {
            try {
                Properties aux = new Properties();
                aux.load(new InputStreamReader( is , Charset.forName("UTF-8")));
                return aux;
            } catch ( IOException ex) {
                return reloadForce();
            }
        } else
            return reloadForce();
    }

    private Properties reloadForce() {
        // Only MC gets a .code entry; other types get just a description, so getCode returns their
        // code unchanged, e.g. getCode("X") finds no X.code and returns "X".
        Properties aux = new Properties();
        aux.put("MC.code",        "MC");
        aux.put("MC.description", Keys.get("Mantencion_Correctiva"));
        for ( MesTupleType tt : MesTupleType.values())
            aux.put( tt.name() + ".description", Keys.get(tt.getFullName()));
        return aux;

    }

    @Override
    public String getCode(String code) {
        String key = code + ".code";
        if ( bundle.containsKey(key) )
            return bundle.getProperty(key);
        else {
            LOG.debug("==KEY TYPE NO ENCONTRADA== " + key + "=" + code);
            return code;
        }
    }

    @Override
    public String getDescription(String code) {
        String key = code + ".description";
        if ( bundle.containsKey(key) )
            return bundle.getProperty(key);
        else {
            LOG.debug("==KEY TYPE NO ENCONTRADA== " + key + "=" + code + " description");
            return code;
        }
    }

    @Override
    public String getBundle() {
        if ( getBundleFile().exists() )
            return "file://" + getBundleFile().getAbsolutePath();
        else
            return "file://";
    }

}
