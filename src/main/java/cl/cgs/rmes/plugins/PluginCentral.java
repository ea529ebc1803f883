/*
 * Discovers plugin jars in a directory, loads their classes, keeps plugins whose declared
 * dependencies are present, indexes them by key and serves them through one process-wide instance.
 * init drives the flow: findPlugins reads META-INF/plugin.properties from each jar and resolves
 * its libraries, and createPluginsWithMixedCL loads the plugins. checkPGsDependencies then filters
 * them, and indexPlugins rejects duplicate keys. init must run before getInstance. When
 * authorization is required, init also runs the login plugin and ends the process unless access is
 * granted.
 */
package cl.cgs.rmes.plugins;

import cl.cgs.rmes.resources.Utilities;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class PluginCentral {

    private final static PluginLogger LOG = PluginServices.getLogger(PluginCentral.class);
    
    /**
     * Set only by init; until then it is null, which getInstance reports as an error.
     */
    private static PluginCentral singleton;
    
    public static void init(PluginsProperties props) throws PluginException{
        List<Plugin> pluginsFoud = findPlugins(props.getJarsPath());
        Map<String,Plugin> ht = indexPlugins(pluginsFoud);
        
        // Assigned before the login step, so getInstance already returns this instance while the
        // login plugin's service runs.
        singleton = new PluginCentral(pluginsFoud, ht);
        
        if(props.isAuthorizationRequired()) {
            Plugin pluginLogin = null;
            for(Plugin plugin : pluginsFoud) {
                String pluginKey = plugin.getInstance().getKey();
                boolean existsPluginLogin = pluginKey.equals("mes.login");
                if(existsPluginLogin) { 
                    pluginLogin = plugin;
                    break;
                }
            }
            // The process exits when no plugin has the key mes.login, or when the login below is
            // not authorized.
            if(pluginLogin == null ) {
                Utilities.showError(null,"El sistema requiere el modulo de autentificaci\u00f3n para iniciar");
                System.exit(0);
            }
            //do login
            PluginInterface pi = pluginLogin.getInstance();
            // The login service is asked to show its login and must answer with a map holding a
            // Boolean under PARAM_AUTHORIZED.
            Map<String, Object> mapService = pi.getPluginService().serve("SHOW_LOGIN", null);
            boolean authorization = (Boolean) mapService.get("PARAM_AUTHORIZED");
            if(!authorization) {
                Utilities.showInfo(null,"Sin autorizaci\u00f3n para el uso del sistema");
                System.exit(0);
            }
        }
    }
    
    public static PluginCentral getInstance() throws PluginException{
        if(singleton == null){
            throw new PluginException("PluginCentral_not_initialized");
        }
        return singleton;
    }
    
    private final List<Plugin> registeredPlugins;
    private final Map<String,Plugin> indexedPlugins;
    
    public  List<Plugin> getRegisteredPlugins(){
        return registeredPlugins;
    }

    /**
     * True only for keys of plugins that passed the dependency check, since only those plugins are
     * indexed.
     */
    public boolean checkPlugin(String key){
        return indexedPlugins.containsKey(key);
    }
    /**
     * Unlike checkPlugin, an unknown key here is an error rather than a false result.
     */
    public Plugin getPlugin(String key) throws PluginException{
        if(indexedPlugins.containsKey(key)){
            return indexedPlugins.get(key);
        }else{
            throw new PluginException("Plugin_key_not_registered: "+key);
        }
    }

    
    
    private PluginCentral(List<Plugin> rps, Map<String,Plugin> ht){
        this.registeredPlugins = rps;
        this.indexedPlugins = ht;
    }
    
    
    /**
     * Reads every regular file ending in .jar in the directory and builds load data from its
     * plugin.properties entries mainClass, dataClass, actionClass, category and classPath. Any
     * exception while reading one jar aborts the whole scan as a PluginException naming that file.
     */
    private static List<Plugin> findPlugins( String loc) throws PluginException{
        
        File dir = new File(loc);
        if(!dir.exists()){
            throw new PluginException("directory "+dir.getAbsolutePath()+" not found");
        }
        if(!dir.isDirectory()){
            throw new PluginException("path "+dir.getAbsolutePath()+" must be a directory");
        }

        File[] jars = dir.listFiles(new JarFilter());
        
        LinkedList<PGLoadData> pgLoadData = new LinkedList<PGLoadData>();
        for(File f : jars){
            try {
                JarFile jar = new JarFile(f);
                JarEntry propsEntry = jar.getJarEntry("META-INF/plugin.properties");

                
                InputStream is = jar.getInputStream(propsEntry);    
                Properties props = new Properties();
                props.load(is);
                
                PGLoadData pgData = new PGLoadData();
                pgData.setMainClassName(props.getProperty("plugin.mainClass"));
                pgData.setDataClassName(props.getProperty("plugin.dataClass"));
                pgData.setActionClassName( props.getProperty("plugin.actionClass") ) ;
                String category = props.getProperty("plugin.category");
                // A missing or empty category becomes historic.
                pgData.setCategory( (category == null || category.isEmpty() ? "historic" : category) );
                // The jar itself becomes the only entry of the plugin's own class loader; its
                // listed libraries go to the shared loader.
                pgData.setPath(f.toURI().toURL());
                
                
                List<URL> pgLibUrlList = extractClassPath( f, props.getProperty("plugin.classPath") );
                
                pgData.setClassPath(pgLibUrlList);
                pgLoadData.add(pgData);
                
            } catch (Exception ex) {
                throw new PluginException("Unable to load file "+f.getAbsolutePath(),ex);
            }
        }
        
        List<Plugin> pgs = createPluginsWithMixedCL(pgLoadData);
		pgs = checkPGsDependencies(pgs, true);
        return pgs;
    }
    
    
	/**
	 * Keeps each plugin whose declared dependency keys all appear among the keys of the given
	 * list, and records one message per missing dependency. The messages are logged only when
	 * verbose is set. Keys are gathered from the unfiltered list in a single pass. A null
	 * dependency collection counts as having no dependencies.
	 */
	private static List<Plugin> checkPGsDependencies(List<Plugin> pgs, boolean verbose) {
		List<Plugin> valid = new LinkedList<Plugin>();

		List<String> pgKeys = new LinkedList<String>();
		for (Plugin plugin : pgs) {
			pgKeys.add(plugin.getInstance().getKey());
		}

		List<String> depErrors = new LinkedList<String>();
		for (Plugin plugin : pgs) {
			String pgKey = plugin.getInstance().getKey();
			Collection<String> pgDeps = plugin.getInstance().getPluginDependencies();
			boolean validDeps = true;
			if (pgDeps != null) {
				for (String dep : pgDeps) {
					if (!pgKeys.contains(dep)) {
						depErrors.add(pgKey + " tiene una dependencia no cumplida: " + dep);
						validDeps = false;
					}
				}
			}
			if (validDeps) {
				valid.add(plugin);
			}
		}

		if(verbose && !depErrors.isEmpty() ){
		    LOG.info("Errores de dependecias:");
			for (String error : depErrors) {
			    LOG.info(error);
			}
		}

		return valid;
	}
    
    
    
    
    
    
    /**
     * Turns the space-separated classPath property into URLs of files in a lib directory beside
     * the plugin jar. For a jar at plugins/a.jar and the value 'x.jar y.jar', the result is
     * plugins/lib/x.jar and plugins/lib/y.jar. It returns null when the property is missing or
     * empty, and fails on the first listed file that does not exist.
     */
    private static List<URL> extractClassPath(File pluginFile, String classPath) throws PluginException {
        if(classPath == null || classPath.isEmpty()) return null;
        
        LinkedList<URL> urlList = new LinkedList<URL>();
        StringTokenizer stk = new StringTokenizer(classPath," ");
        while(stk.hasMoreTokens()){
            String lib = stk.nextToken();
            String libPath = pluginFile.getParent()+ File.separator+"lib"+File.separator +lib;
            File libFile = new File(libPath);
            if(!libFile.exists()){
                throw new PluginException("No existe el archivo '" + lib + " (" + libFile + ")'. No se puede agregar al classpath de " + pluginFile.getName());
            }
            try {
                urlList.add(libFile.toURI().toURL());
            } catch (MalformedURLException ex) {
                throw new PluginException("Error al extraer biblioteca desde archivo "+libFile.getAbsolutePath()+":"+ex.getMessage());
            }
            LOG.info(pluginFile.getName()+" - Jar agregado: "+libPath);
        }
        return urlList;
        
    }
    
    
    
    /**
     * Builds two levels of class loaders. One shared loader holds the union of all plugins'
     * libraries and has the system loader as its parent. Each plugin gets its own loader over just
     * its jar, with the shared loader as parent. A plugin's classes therefore see the common
     * libraries, but sibling plugin loaders do not see each other's jars.
     */
    private static List<Plugin> createPluginsWithMixedCL(List<PGLoadData> pgDatas) throws PluginException {
        //cargar la biblioteca comun en una clase loader independiente
            Set<URL> libClassPath = new TreeSet<URL>(new URLComparator());
            // Libraries listed by several plugins are merged into a set ordered by URLComparator,
            // so the shared loader receives each entry once.
            for(PGLoadData pgData : pgDatas){
                List<URL> classPath = pgData.getClassPath();
                if(classPath != null){
                    libClassPath.addAll(classPath);
                }
            }

            final URLClassLoader libLoader = new URLClassLoader(
                libClassPath.toArray(new URL[0]),
                ClassLoader.getSystemClassLoader()
            );
        //cargar los plugin
        List<Plugin> pgs = new LinkedList<Plugin>();
        for(PGLoadData pgData : pgDatas){
                URLClassLoader pgLoader  = new URLClassLoader(new URL[]{pgData.getPath()}, libLoader );
                MixedCLRunnable runnable = new MixedCLRunnable(pgData,pgLoader,pgs);
                // Each plugin is loaded with the thread's context class loader set to that
                // plugin's loader; the runnable appends the resulting Plugin to pgs.
                PluginContextCLRunner.runWithContextCL(runnable, pgLoader);
            }
        return pgs;
    }
    
    /**
     * Orders URLs by the hash code of their external form; the set above treats URLs that compare
     * equal as one entry.
     */
    private static class URLComparator implements Comparator<URL>{
        @Override
        public int compare(URL url1, URL url2) {
            return url1.toExternalForm().hashCode() - url2.toExternalForm().hashCode();
        }
    }
    
    /**
     * Loads one plugin's main class and optional data class through its loader and adds a Plugin
     * to the shared result list. A load failure is stored instead of thrown, so it can be read
     * through getErrorOnJoin after the run.
     */
    private static class MixedCLRunnable implements PluginContextCLRunnable{
        private final PGLoadData pgData;
        private final URLClassLoader pgLoader;
        private final List<Plugin> pgs;
        private PluginException error;

        public MixedCLRunnable(PGLoadData pgData, URLClassLoader pgLoader, List<Plugin> pgs) {
            this.pgData = pgData;
            this.pgLoader = pgLoader;
            this.pgs = pgs; 
        }
    
        @Override
        public void run() {
            try {
                LOG.info("Cargando: "+pgData.getMainClassName()); //NOI18N
                Class mainClass = loadClass(pgData.getMainClassName(),pgLoader);
                String dataClassName = pgData.getDataClassName();
                Class dataClass = dataClassName == null || dataClassName.isEmpty() ? null : loadClass(dataClassName,pgLoader);

                String actionClassName = pgData.getActionClassName();
                String category = pgData.getCategory();
                // With an action class, the category is passed on; without one, the shorter
                // constructor is used and no category is given.
                if(actionClassName != null && !actionClassName.isEmpty()){
                    pgs.add( new Plugin(mainClass,dataClass,actionClassName,category,pgLoader) );
                }else{
                    pgs.add( new Plugin(mainClass,dataClass,pgLoader) );
                }
                
                this.error = null;
            } catch (PluginException ex) {
                this.error = ex;
            }
        }

        @Override
        public PluginException getErrorOnJoin() {
            return this.error;
        }

       

    }
    /**
     * Holds what plugin.properties declared for one jar, plus the jar's URL and its resolved
     * library URLs, which are null when it lists none.
     */
    private static class PGLoadData{
        private String mainClassName;
        private String dataClassName;
        private String actionClassName; //si este campo es vacio la propiedad 'category' es ignorada
        private String category; //si es null tiene la propiedad 'historic' por defecto
        private URL path;
        private List<URL> classPathUrls;
        
        public String getDataClassName() {
            return dataClassName;
        }

        public void setDataClassName(String dataClassName) {
            this.dataClassName = dataClassName;
        }

        public String getMainClassName() {
            return mainClassName;
        }

        public void setMainClassName(String mainClassName) {
            this.mainClassName = mainClassName;
        }

        public void setPath(URL path) {
            this.path = path;
        }

        public URL getPath() {
            return path;
        }

        public void setClassPath(List<URL> urls) {
            this.classPathUrls = urls;
        }

        public List<URL> getClassPath() {
            return classPathUrls;
        }
        
        private void setActionClassName(String acn){
            this.actionClassName = acn;
        }
        public String getActionClassName() {
            return actionClassName;
        }
        private void setCategory(String cat){
            this.category = cat;
        }
        private String getCategory(){
            return this.category;
        }
        
    }
    
    
    /**
     * indexa los plugins por su key
     */
    private static Map<String,Plugin> indexPlugins(List<Plugin> pgs) throws PluginException{
        // A key that was already seen stops indexing with an error, instead of letting the later
        // plugin replace the earlier one.
        Map<String,Plugin> ht= new HashMap<String, Plugin>();
        for(Plugin p: pgs){
            
            PluginInterface pi = p.getInstance();
            String key = pi.getKey();
            
            if(ht.containsKey(key)){
                throw new PluginException("Plugin key '"+key+"'duplicated");
            }else{
                LOG.info("Plugin key '"+key+"' registered");
                ht.put(key, p);
            }
        }
        
        return ht;
    }
    
    private static class JarFilter implements FileFilter{
        @Override
        public boolean accept(File pathname) {
            // Accepts regular files whose name ends in .jar; the match is case-sensitive, so .JAR
            // files are skipped.
            return pathname.isFile() && pathname.getName().endsWith(".jar");
        }
    }
    
    
    /**
     * Resolves through the given plugin loader, so classes from the plugin jar, the shared
     * libraries and the system class path are all visible. A missing class is logged and rethrown.
     */
    private static Class loadClass(String name, ClassLoader cloader) throws PluginException{
        try {
            Class clazz = cloader.loadClass(name);
            return clazz;
        } catch (ClassNotFoundException ex) {
            LOG.error("No se ha podido cargar la clase : "+name);
            throw new PluginException("No se ha podido cargar la clase : "+name,ex);
        }
    }
    /**
     * Resolves through Class.forName, which uses the loader of this class rather than any plugin
     * loader.
     */
    private static Class loadClass(String name) throws PluginException{
        try {
            Class clazz = Class.forName(name);
            return clazz;
        } catch (ClassNotFoundException ex) {
            throw new PluginException("Invalid plugin",ex);
        }
    }

    /**
     * Builds a data object for the plugin registered under key, from the string form sdata; an
     * unregistered key throws.
     */
    public PluginData createPluginData(String key, String sdata) throws PluginException {
        Plugin pg = getPlugin(key);
        return pg.createDataObject(sdata);
    }

}
