/*
 * Backs the decorator with a Properties bundle read from conf/bundle-types_<suffix>.properties for
 * the configured language. When that file is absent, updateBundle first writes a file for every
 * language that lacks one, taken from a classpath resource or, failing that, built in code, and
 * then loads the current one. Lookups append .code or .description to the key and return the key
 * itself when no entry exists.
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

public class RmesTupleTypeDecoratorFromFile implements RmesTupleTypeDecorator {

    private static final Logger LOG = Logger.getLogger(RmesTupleTypeDecoratorFromFile.class);
    private static final String FILEPATTERN = "bundle-types";
    /**
     * Created in the constructor before updateBundle runs, because loading writes into this
     * object; later loads add or overwrite keys but never remove ones no longer in the file.
     */
    private Properties bundle;

    /**
     * Declared final so the constructor's call cannot reach a subclass override. If the file still
     * cannot be opened after regeneration, the error is printed and the bundle keeps its previous
     * entries, empty on first use, so lookups return their inputs.
     */
    @Override
    public final void updateBundle() {
        //recuperar bundle
        File file = getBundleFile();

        //si el archivo no existe se recarga
        if (!file.exists()) {
            System.out.println("------------------------------------------");
            System.out.println("CARGANDO TRADUCCIONES PARA TIPOS");
            System.out.println("------------------------------------------");
            reloadDefaults();
        }

        //cargar el archivo recien modificado
        try {
            bundle.load(new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-8")));
        } catch (IOException ex) {
            System.err.println("Error I/O al leer '" + file.getAbsolutePath() + "'");
            //no hago nada
        }
    }

    public RmesTupleTypeDecoratorFromFile() {
        bundle = new Properties();
        updateBundle();
    }

    /**
     * Recupera el archivo a partir del lenguaje.
     *
     * @return
     */
    private File getBundleFile() {
        String suffix = Configuration.getInstance().getLanguage().getSuffix();
        return getBundleFile(suffix);
    }

    private File getBundleFile(String suffix) {
        // Relative path, so it resolves against the process working directory.
        return new File("conf/" + FILEPATTERN + "_" + suffix + ".properties");
    }

    private void reloadDefaults() {

        //para todos los lenguajes generar un archivo que no exista
        for (LanguageValue lang : LanguageValue.values()) {
            String suffix = lang.getSuffix();
            File file = getBundleFile(suffix);
            try {
                Properties properties = reloadLanguage(suffix);
                //si el archivo no existe lo creo
                if (!file.exists()) {
                    // Existing files are never overwritten, so edits made to them survive a
                    // reload.
                    properties.store(new FileOutputStream(file), "");
                }
            } catch (IOException ex) {
                System.err.println("Error I/O al escribir '" + file.getAbsolutePath() + "'");
            }
        }
    }

    /**
     * Obtiene un bundle del lenguaje especificado por el suffix, buscar en
     * carpeta bundle, si ocurre cualquier error vuelve al por omision
     *
     * @param suffix
     * @return
     */
    private Properties reloadLanguage(String suffix) {
        // A missing resource or a read failure both fall back to reloadForce, discarding any
        // partial load.
        InputStream is = getClass().getResourceAsStream("/bundle/" + FILEPATTERN + "_" + suffix + ".properties");
        if (is != null) {
            try {
                Properties aux = new Properties();
                aux.load(new InputStreamReader(is, Charset.forName("UTF-8")));
                return aux;
            } catch (IOException ex) {
                return reloadForce();
            }
        } else {
            return reloadForce();
        }
    }

    /**
     * Recarga el bundle en duro a partir del lexico de como se registran los
     * tipos
     *
     * @return
     */
    private Properties reloadForce() {
        Properties aux = new Properties();
        // Only MC gets a code entry; every other type gets a description alone, so getCode returns
        // other names unchanged.
        aux.put("MC.code", "MC");
        aux.put("MC.description", Keys.get("Mantencion_Correctiva"));
        for (MesTupleType tt : MesTupleType.values()) {
            aux.put(tt.name() + ".description", Keys.get(tt.getFullName()));
        }
        return aux;
    }

    @Override
    public String getCode(String code) {
        // For example getCode("MCE") reads MCE.code and, when absent, logs at debug level and
        // returns "MCE".
        String key = code + ".code";
        if (bundle.containsKey(key)) {
            return bundle.getProperty(key);
        } else {
            LOG.debug("==KEY TYPE NO ENCONTRADA== " + key + "=" + code);
            return code;
        }
    }

    @Override
    public String getDescription(String code) {
        String key = code + ".description";
        if (bundle.containsKey(key)) {
            return bundle.getProperty(key);
        } else {
            LOG.debug("==KEY TYPE NO ENCONTRADA== " + key + "=" + code + " description");
            return code;
        }
    }

    @Override
    public String getBundle() {
        if (getBundleFile().exists()) {
            return "file://" + getBundleFile().getAbsolutePath();
        } else {
            return "file://";
        }
    }
}
