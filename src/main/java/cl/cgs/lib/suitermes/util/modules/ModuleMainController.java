/*
 * Finds module jars in a directory, reads each jar's META-INF/module.properties to get the entry
 * class named by module.mainClass, creates that class through its own URLClassLoader and stores
 * the instance under its id. getAction later gives the shared SuiteContext to the requested module
 * and returns that module's action, so loadModules must run first or every lookup returns null.
 */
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

public class ModuleMainController {

    private static final transient ILogger LOG = UtilServiceLog.getLogger(ModuleMainController.class);

    private final SuiteContext suiteContext;
    /**
     * Keyed by IModule.getId(); a later jar whose module has the same id replaces the earlier
     * entry.
     */
    private final Map<String, IModule> modules;

    public ModuleMainController(SuiteContext suiteContext) {
        this.suiteContext = suiteContext;
        this.modules = new HashMap<>();
    }

    public final void loadModules() throws ModuleException {
        // A relative path, resolved against the process working directory.
        loadModules("modules");
    }

    
    public final void loadModules(String modulesDirectory) throws ModuleException {
        File dir = new File(modulesDirectory);
        if( !dir.exists() ){
            throw new ModuleException("directory " + dir.getAbsolutePath() + " not found");
        }
        if( !dir.isDirectory() ){
            throw new ModuleException("path " + dir.getAbsolutePath() + " must be a directory");
        }
        
        // The filter matching is case-sensitive, so a file named "X.JAR" is skipped. The order of
        // the listing is not defined, which decides which module wins when two share an id.
        File[] jars = dir.listFiles(new JarFilter());
        ClassLoader sysLoader = ClassLoader.getSystemClassLoader();
        
        for (File f : jars) {

            try {
                JarFile jar = new JarFile(f);
                if (jar == null) {
                    throw new ModuleException("Unable to load file " + f.getAbsolutePath());
                }

                JarEntry propsEntry = jar.getJarEntry("META-INF/module.properties");
                if (propsEntry == null) {
                    LOG.info("No se encuentra META-INF/module.properties en " + f.getAbsolutePath());
                    // A jar without the descriptor is skipped rather than stopping the load.
                    continue;
                }
                InputStream is = jar.getInputStream(propsEntry);

                Properties props = new Properties();
                props.load(is);

                String moduleClassName = props.getProperty("module.mainClass");

                URL[] urls = {f.toURI().toURL()};
                // Each jar gets its own loader. Its parent is the system loader, so IModule
                // resolves to the host's type and the cast below works.
                URLClassLoader classLoader = new URLClassLoader(urls, sysLoader);
                Class clazz;

                try {
                    clazz = classLoader.loadClass(moduleClassName);
                    // Needs an accessible no-argument constructor. Any failure is raised as
                    // ModuleException and stops the loop, but modules stored before it stay in the
                    // map.
                    IModule module = (IModule) clazz.newInstance();
                    modules.put(module.getId(), module);
                } catch (ClassNotFoundException ex) {
                    throw new ModuleException("Unable to load file " + f.getAbsolutePath(), ex);
                }

            } catch (IOException | InstantiationException | IllegalAccessException ex) {
                throw new ModuleException("Unable to load file " + f.getAbsolutePath(), ex);
            }
        }
    }

    public final AbstractAction getAction(String key) {
        IModule module = modules.get(key);
        if( module != null ){
            // The context is set on each lookup, just before the action is requested.
            module.setSuiteContext(suiteContext);
            return module.getActionModule();
        }else{
            LOG.info("No se encuentra el modulo " + key);
        }
        // Null means the key is unknown, so callers must check for it.
        return null;
    }
    
    private static class JarFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            return pathname.isFile() && pathname.getName().endsWith(".jar");
        }
    }
}
