/*
 * Plugin entry point that describes the mean-times plugin to the host and supplies its actions.
 * init stores the class loader that getClassLoader returns, which is null until init runs. The
 * menu and the toolbar each get an MTAction, labelled for the menu and with an empty name for the
 * toolbar, and the report slot gets an MTReportAction. The popup, report list, Monte Carlo,
 * dependency and service hooks all return null. The toolbar layout is parsed from an XML resource
 * on the class path.
 */
package cl.cgs.probmeantimes.plugin;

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

public class MTPlugin implements PluginInterface, PluginInterfaceExtras {

    private static final transient PluginLogger logger = PluginServices.getLogger( MTPlugin.class );

    /**
     * Fixed identifier returned by getKey.
     */
    public static final String KEY = "mes.prob.mean.times";
    public static final String RESOURCE_PATH = "cl/cge/meanTimes/resources/";

    private ClassLoader classLoader;

    @Override
    public void init( ClassLoader loader ) {
        this.classLoader = loader;
    }

    @Override
    public String getVersion() {
        return "0.1";
    }
    
    @Override
    public String getName() {
        return Utilities.getString("Mean_Times");
    }
    
    @Override    
    public String getDescription() {
        return Utilities.getString("Mean_Times");
    }

    @Override
    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    @Override
    public String getKey() {
        return KEY;
    }

    /**
     * True gives the menu item the localized plugin name.
     */
    @Override
    public Action getMenuAction( PluginContext ctx ) {
        return new MTAction( true, ctx);
    }

    @Override
    public String getMenuLocation() {
        return "view>analysis";
    }

    /**
     * False gives the toolbar button an empty name, leaving the icon to identify it.
     */
    @Override
    public Action getToolbarAction( PluginContext ctx )  {
        return new MTAction( false, ctx);
    }

    @Override
    public String getToolbarLocation() {
        return "probabilistic";
    }

    @Override
    public Action getPopupAction( Subsystem ss, PluginContext ctx )  {
        return null;
    }
    
    @Override
    public Collection<DynamicReport> getReports( PluginContext ctx ) {
        return null;
    }

    @Override
    public Action getMontecarloReportAction( PluginContext ctx ) {
        return null;
    }  
    /**
     * Returns null if the XML cannot be parsed, read or the parser cannot be configured. Each of
     * these exceptions is logged rather than thrown.
     */
    @Override
    public Document getToolbarXml() {
        Document doc = null;
        try {
            // The leading slash resolves the path from the class path root rather than from this
            // class's package.
            InputStream is = MTPlugin.class.getResourceAsStream( "/META-INF/toolbar.xml" );
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse( new InputSource( is ) );
        } catch (SAXException ex) {
            logger.error( ex );
        } catch (IOException ex) {
            logger.error( ex );
        } catch (ParserConfigurationException ex) {
            logger.error( ex );
        }
        return doc;
    }

    @Override
    public ClassLoader getClassLoader() {
        return this.classLoader;
    }

    /**
     * Uses the same Utilities lookup as the plugin's name, description and author.
     */
    @Override
    public String getI18NString( final String key ) {
        return Utilities.getString( key );
    }

    @Override
    public Collection<String> getPluginDependencies() {
        return null;
    }

    @Override
    public IPluginService getPluginService() {
        return null;
    }

    /**
     * Uses the single-context constructor, so the report action is named with the localized
     * MTBF_MTTR label.
     */
    @Override
    public Action getReportAction(PluginContext ctx) {
        return new MTReportAction(ctx);
    }
}
