/*
 * Plugin entry point that registers the MDF Systemic analysis with the host application. It
 * reports fixed metadata and hands out MDFSReportAction instances for the menu, toolbar and report
 * slots. It also parses a toolbar description bundled at /META-INF/toolbar.xml. init must run
 * first: the stored class loader is passed to the menu and toolbar actions and returned by
 * getClassLoader, and it is null until init runs. The popup, Montecarlo, reports, dependency and
 * service getters all return null.
 */
package cl.cgs.mdfs.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginInterfaceExtras;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import javax.swing.Action;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MDFSReportPlugin implements PluginInterface , PluginInterfaceExtras {
    
    /**
     * Identifier returned by getKey; it is public so other code can refer to this plugin without
     * an instance.
     */
    public static final String KEY="mes.mdf.systemic";
    
    /**
     * reference to the classloader used to load the plugin (needed to access resources)
     */
    private ClassLoader classLoader;
    
     /** module logger instance */
    private final static PluginLogger logger = PluginServices.getLogger(MDFSReportPlugin.class);
    
    /**
     * Stores the loader that getMenuAction, getToolbarAction and getClassLoader later hand out;
     * calling those before init passes or returns null.
     */
    @Override
    public void	init(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
    
    @Override
    public String getVersion(){
        return "0.1";
    }
    
    @Override
    public String getName() {
        return "MdF Systemic";
    }
    
    @Override
    public String getDescription() {
        return "MdF Systemic";
    }
    
    @Override
    public String getAuthor() {
        return Utilities.getString("CGE_consultores");        
    }
    
    @Override
    public String getKey() {
        return KEY;
    }
    
    @Override
    public Action getMenuAction(PluginContext context) {
        // Each call builds a new action, so the menu entry and the toolbar button never share one
        // instance.
        return new MDFSReportAction(context, this.classLoader);
    }
    
    @Override
    public Action getToolbarAction(PluginContext context) {
            return new MDFSReportAction(context, this.classLoader);
    }
    
    @Override
    public Action getReportAction(PluginContext context) {
        // Built without the class loader, unlike the menu and toolbar actions.
        return new MDFSReportAction(context);
    }
    
    @Override
    public String getMenuLocation() {
        return "view>analysis";
    }
    
    @Override
    public String getToolbarLocation() {
        return "historic";
    }
    
    @Override
    public Action getPopupAction(Subsystem m, PluginContext context) {
        return null;
    }
    
    @Override
    public Collection<DynamicReport> getReports(PluginContext context) {
        return null;
    }
    
    @Override
    public Action getMontecarloReportAction(PluginContext context) {
        return null;
    }
    
    @Override
    public Document getToolbarXml(){
        // Stays null if any parsing step fails, so callers receive null instead of an exception.
        Document doc=null;
        try{
            // The leading slash makes the lookup start at the classpath root rather than at this
            // class's package.
            InputStream is=MDFSReportPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            // Uses the default factory configuration.
            DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
            DocumentBuilder builder=factory.newDocumentBuilder();
            doc=builder.parse(new InputSource(is));
        }catch(SAXException ex){
            // Each of the three checked failures is only logged, and execution falls through to
            // return the still-null document.
            logger.error(ex);
        }catch(IOException ex){
            logger.error(ex);
        }catch(ParserConfigurationException ex){
            logger.error(ex);
        }
        return doc;
    }
    
    @Override
    public ClassLoader getClassLoader()
    {
            // Returns whatever init stored, or null before init.
            return this.classLoader;
    }
    
   @Override
   public String getI18NString(String key) {
        // Looks the key up with the same Utilities string lookup that getAuthor uses.
        return Utilities.getString(key);
    }
    
    @Override
    public Collection<String> getPluginDependencies() {
        // Returns null rather than an empty collection.
        return null;
    }
    
    @Override
    public IPluginService getPluginService() {
        // No plugin service is offered; the method always returns null.
        return null;
    }

}
