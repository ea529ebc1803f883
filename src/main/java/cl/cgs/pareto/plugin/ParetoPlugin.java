/*
 * Registers the Pareto module with the host plugin system. init stores the plugin's class loader,
 * which the menu and toolbar actions then receive. The remaining methods report fixed metadata and
 * localized strings, the toolbar layout parsed from a bundled XML resource, and a service object
 * that answers plotting requests. Methods with nothing to offer return null.
 */
package cl.cgs.pareto.plugin;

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

public class ParetoPlugin implements PluginInterface, PluginInterfaceExtras {
  public static final String KEY = "mes.pareto";
  private ClassLoader classLoader;
  
  @Override
  public void init(ClassLoader classLoader) {
    // Must run before getMenuAction or getToolbarAction, or those actions receive a null class
    // loader.
    this.classLoader = classLoader;
  }
  
  @Override
  public String getVersion() {
    return "0.1";
  }

  @Override
  public String getName() {
    return Utilities.getString("Pareto");
  }

  @Override
  public String getDescription() {
    return Utilities.getString("Diagramas_de_Pareto");
  }

  @Override
  public String getAuthor() {
    return Utilities.getString("CGS_Consultores");
  }

  @Override
  public String getKey() {
    return KEY;
  }

  @Override
  public Action getMenuAction(PluginContext ctx) {
    // The menu and the toolbar each get a new ParetoAction instance rather than a shared one.
    return new ParetoAction(ctx, this.classLoader);
  }

  @Override
  public String getMenuLocation() {
    return "view"; //$NON-NLS-1$
  }

  @Override
  public Action getToolbarAction(PluginContext ctx) {
    return new ParetoAction(ctx, this.classLoader);
  }

  @Override
  public String getToolbarLocation() {
    return "historic"; //$NON-NLS-1$
  }

  @Override
  public Action getPopupAction(Subsystem ss, PluginContext ctx) {
    return null;
  }

  @Override
  public Collection<DynamicReport> getReports(PluginContext ctx) {
    return null;
  }

  /**
   * Reads /META-INF/toolbar.xml from this class's classpath. Any parse, read or configuration
   * failure is logged and null is returned, so callers must handle a missing document.
   */
  @Override
  public Document getToolbarXml() {
    Document doc = null;
    try {
      InputStream is = ParetoPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // No resuelve entidades externas
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      // setFeature throws ParserConfigurationException if the factory does not support a feature.
      // That exception lands in the catch below and also yields null.
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder;
      builder = factory.newDocumentBuilder();
      doc = builder.parse(new InputSource(is));
    } catch (SAXException ex) {
      // The logger is a static field declared after this method, so it is already set when the
      // class loads, before any call reaches here.
      logger.error(ex);
    } catch (IOException ex) {
      logger.error(ex);
    } catch (ParserConfigurationException ex) {
      logger.error(ex);
    }    
    return doc;
  }

  /** logger */
  private static final transient PluginLogger logger = PluginServices.getLogger(ParetoPlugin.class); 

  @Override
  public ClassLoader getClassLoader() {
    return this.classLoader;
  }

  @Override
  public String getI18NString(String key) {
    return Utilities.getString(key);
  }

  @Override
  public Collection<String> getPluginDependencies() {
    return null;
  }

  @Override
  public IPluginService getPluginService() {
    // Returns a new service object on each call; that object holds no fields.
    return new ParetoPluginService();
  }

  @Override
  public Action getReportAction(PluginContext ctx) {
    return new ParetoReportAction(ctx);
  }
}
