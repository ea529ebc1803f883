package cl.cgs.lib.suitermes.util.modules;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.AbstractAction;

/**
* Controlador de módulos.
*
*/
public class ModuleMainController {

    private static final transient ILogger LOG = UtilServiceLog.getLogger(ModuleMainController.class);

    /**
     * Contexto de la suite entregado a los modulos.
     */
    private final SuiteContext suiteContext;

    /**
     * Mapa de módulios.
     */
    private final Map<String, IModule> modules;

    /**
     * Constructor.
     * @param suiteContext suiteContext
     */
    public ModuleMainController(final SuiteContext suiteContext) {
        this.suiteContext = suiteContext;
        modules = new HashMap<>();
    }

    /**
     * Carga los modulos dentro de dir
     * @param dir dir
     * @throws ModuleException Trapado al cargar los módulos
     */
    public final void loadModules(final String dir) throws ModuleException {
        // Each jar must hold META-INF/module.properties naming an IModule class under
        // module.mainClass.
        final File directory = new File(dir);
        if (!directory.exists()) {
            throw new ModuleException("directory " + directory.getAbsolutePath() + " not found");
        }
        if (!directory.isDirectory()) {
            throw new ModuleException("path " + directory.getAbsolutePath() + " must be a directory");
        }
        // Only regular files ending in ".jar" are taken; listing order is not fixed, which matters
        // when two modules share an id.
        final File[] jars = directory.listFiles(new JarFilter());

        //lee el classLoader apropiado
        ClassLoader sysLoader = ClassLoader.getSystemClassLoader();

        // The first failing jar aborts the loop; modules already loaded stay in the map.
        for (final File f : jars) {

            JarFile jar;
            try {
                jar = new JarFile(f);
                if (jar == null) {
                    throw new ModuleException("Unable to load file " + f.getAbsolutePath());
                }

                //se obtienen las propiedades del jar -> META-INF/module.properties
                final JarEntry propsEntry = jar.getJarEntry("META-INF/module.properties");
                final InputStream is = jar.getInputStream(propsEntry);
                final Properties props = new Properties();
                props.load(is);
                final String moduleClassName = props.getProperty("module.mainClass");

                //crea URL para cargar class
                final URL[] urls = {f.toURI().toURL()};

                //carga la clase por reflection
                final URLClassLoader classLoader = new URLClassLoader(urls, sysLoader);
                final Class clazz;
                try {
                    clazz = classLoader.loadClass(moduleClassName);
                    final IModule module = (IModule) clazz.newInstance();
                    // A later module with the same id replaces the earlier one.
                    modules.put(module.getId(), module);
                } catch (ClassNotFoundException ex) {
                    throw new ModuleException("Unable to load file " + f.getAbsolutePath(), ex);
                }

            } catch (IOException | InstantiationException
                    | IllegalAccessException ex) {
                throw new ModuleException("Unable to load file " + f.getAbsolutePath(), ex);
            }
        }
    }

    /**
     * Provee de una action de un modulo, dado su identificador.
     *
     * @param key identificador del modulo
     * @return action del modulo, o null si no existe
     */
    public final AbstractAction getAction(final String key) {
        final IModule module = modules.get(key);
        if (module!=null) {
            // The context is set on each request, so the module receives this controller's context
            // before building its action.
            module.setSuiteContext(suiteContext);
            return module.getActionModule();
        } else {
            LOG.info("No se encuentra el modulo " + key);
            return null;
        }
    }

    private static class JarFilter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            return (
                    pathname.isFile()
                    && pathname.getName().endsWith(".jar"));
        }
    }

}
