package cl.cgs.mrbd.sheetloader.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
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
import org.xml.sax.SAXException;

/** Interfaz para un plugin general.
 *
 */
public class SheetLoaderPlugin implements PluginInterface {
    /**
     * Plugin key returned by getKey.
     */
    public static final String KEY = "mes.sheetloader";
    private static final transient PluginLogger logger = PluginServices.getLogger(SheetLoaderPlugin.class);

    /**
     * Set in init. It stays null if getMenuAction or getToolbarAction runs before init, and the
     * actions are then built with a null loader.
     */
    private ClassLoader classLoader;


    /** Constructor del plugin
     *
     */
    public SheetLoaderPlugin () {
      
    }

    /** Metodo para aisgnar el classloader de la aplicacion al plugin, se usa
     * para recuperar recursos desde el JAR.
     * @param classloader
     */
    @Override
    public void init(ClassLoader classloader) {
        // asignar el objeto classloader a una variable local.
        this.classLoader = classloader;

    }

    /** Metodo que indica la version del plugin.
     *
     * @return
     */
    @Override
     public String getVersion() {
        // Fixed version string reported to the host.
        return "0.1";
    }

    /** Metodo que devuelve el nombre (en el idioma default) del plugin.
     *
     * @return
     */
    public String getName() {
        return Utilities.getString("Importacion_y_Exportacion_de_Datos_de_Equipo");
    }

    /** Metodo que devuelve la una explicacion de que es el plugin.
     *
     * @return
     */
    @Override
    public String getDescription() {
        return Utilities.getString("Importacion_y_Exportacion_de_Datos_de_Equipo");
    }

    /** Metodo que devuelve el nombre del autor del plugin.
     *
     * @return
     */
    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    /** Metodo que devuelve la clave del plugin.
     *
     * @return
     */
    @Override
    public String getKey() {
        return KEY;
    }

    /** Metodo que devuelve la accion asociadad al plugin, que en este caso
     * se utilizara para invocar a la aplicacion.
     * @return
     */
    @Override
    public Action getMenuAction(PluginContext ctx) {
        // Each call makes a new action instance. The menu and toolbar do not share one.
        return new SheetLoaderAction (ctx,classLoader);
    }

    @Override
    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        // Adds no popup action for subsystems.
        return null;
    }

    /** Ubicacion en el MenuBar de la accion.
     *
     * @return
     */
    @Override
    public String getMenuLocation() {
        return "view";
    }

    /** Accion que se desea mostrar en el toolbar de la aplicacion
     *
     * @return
     */
    @Override
    public Action getToolbarAction(PluginContext ctx) {
        return new SheetLoaderAction (ctx,classLoader);
    }

    /** Ubicacion de la accion en el toolbar
     *
     * @return
     */
    public String getToolbarLocation() {
        return "others";
    }

    /** Metodo para obtener los reportes que se desea agregar a este modulo
     *
     * @return
     */
    public Collection<DynamicReport> getReports(PluginContext ctx) {
        // Adds no reports.
        return null;
    }

    // <editor-fold defaultstate="collapsed" desc="XML de Configuracion de la interfaz grafica.">
    
    /** Metodo que devuelve el descriptor del toolbar de la aplicacion.
     *
     *
     * @return Documento XML con el descriptor del componente.
     */
    public Document getToolbarXml() {
        Document doc = null;
        try {
            // Obtener una referencia al recurso incluido en el JAR.
            InputStream is = SheetLoaderPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(is);

        } catch (SAXException ex) {
            logger.error(ex);
        } catch (IOException ex) {
            logger.error(ex);
        } catch (ParserConfigurationException ex) {
            logger.error(ex);
        }
        // Null if parsing failed with one of the caught exceptions.
        return doc;
    }
    //</editor-fold>

    public ClassLoader getClassLoader() {
        return classLoader;
    }
    

    // <editor-fold defaultstate="collapsed" desc="Metodos de internacionalizacion.">

    public String getI18NString(String key) {
        // Obtener texto del idioma correspondiente.
        return Utilities.getString(key);
    }
//</editor-fold>

    public IPluginService getPluginService() {
        // Offers no plugin service.
        return null;
    }

    /**
     * Returns null rather than an empty collection when there are no dependencies.
     */
    public Collection<String> getPluginDependencies() {
        return null;
    }
}
