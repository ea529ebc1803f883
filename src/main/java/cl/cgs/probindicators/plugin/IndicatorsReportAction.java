package cl.cgs.probindicators.plugin;

import cl.cgs.probindicators.ide.dialog.IndicatorsContext;
import cl.cgs.probindicators.ui.IndicatorsMainPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Accion para plugin indicadores.
 */
public class IndicatorsReportAction  extends AbstractAction {
	/**
	 * logger
	 */
	private static transient PluginLogger 	logger = PluginServices.getLogger(IndicatorsReportAction.class.getName());
	
	/**
	 * Contiene el contexto del plugin
	 */
	private PluginContext pc;
	/**
	 * ruta relativa al archivo que contiene el icono
	 */
	private static final transient String ICON_PATH = "/icons";
	/**
	 * Nombre del archivo que contiene el icono
	 */
	private static final transient String ICON_FILE = "plugins.png";
	/**
	 * icono del plugin
	 */
	private static final transient Icon ICON = PluginServices.getInstance().getIcon(ICON_PATH,ICON_FILE,IndicatorsAction.class);
	/**
	 * nombre del plugin
	 */
	private static final transient String PLUGIN_NAME = Utilities.getString("ICDCF");
	
	/**
	 * Constructor
	 * 
	 * @param title Titulo de la accion
 	 * @param ctx contexto del plugin
	 */
	public IndicatorsReportAction(String title, PluginContext ctx) {
		super(title,ICON);
		pc = ctx;
	}

	/**
	 * Constructor. El nombre del plugin se considera como
	 * el titulo de la accion.
	 * 
	 * @param ctx contexto del plugin
	 */
	public IndicatorsReportAction(PluginContext ctx) {
		super(PLUGIN_NAME, ICON);
		pc = ctx;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param title si es true entonces considerara el nombre del
	 * plugin como el titulo de la accion
	 * 
	 * @param ctx contexto del plugin
	 */
	public IndicatorsReportAction(boolean title, PluginContext ctx) {
		// Passing false gives an empty title, so the button shows only the icon; true uses the
		// localized plugin name.
		this(title ? PLUGIN_NAME:"",ctx);
	}
	
	public IndicatorsReportAction(PluginContext ctx, ClassLoader cl) {
		super(PLUGIN_NAME, ICON);
		pc = ctx;
		// Re-sets the name, icon and short description after the super constructor; getValue still
		// overrides SHORT_DESCRIPTION with a different key.
		super.putValue(NAME, PLUGIN_NAME);
		super.putValue(SMALL_ICON, ICON);
		super.putValue(SHORT_DESCRIPTION, Utilities.getString("ICDCF"));
	}

	/**
	 * Se ejecuta al llamar al plugin
	 *
	 * @param evt evento
	 */
	public void actionPerformed(ActionEvent evt) {
		final Window mf = pc.getMainForm();		
		Workspace ws = pc.getSelectedWorkspace();
    	// A selected workspace whose root subsystem has no children is rejected too, since there
    	// is nothing to compute indicators for.
    	if(ws!=null) {
    		List<Subsystem> subsystems=ws.getChain().getRootSubsystem().getChilds();
            if(subsystems==null || subsystems.isEmpty()){
            	Utilities.showWarn(mf, Keys.get("Su_espacio_de_trabajo_debe_tener_al_menos_un_equipo"));
            	return;
            }
    	}else{
    		Utilities.showWarn(mf, Keys.get("Debe_seleccionar_un_espacio_de_trabajo"));
        	return;
    	}
    	// The panel is not shown here; it is handed to property change listeners under
    	// "INDICATORS", with a null old value so the event always fires.
    	IndicatorsContext context= new IndicatorsContext(mf,ws.getChain());
		IndicatorsMainPanel panel = new IndicatorsMainPanel(mf,context);
		firePropertyChange("INDICATORS", null, panel);
	}
	@Override
	public Object getValue(String key) {
		// SHORT_DESCRIPTION always comes from this key, whatever was stored with putValue; every
		// other key falls through to the stored values.
		if (key.equals(SHORT_DESCRIPTION)){
			return Utilities.getString("Indicadores_de_Confiabilidad_Disponibilidad_y_Costo_de_la_Falta");
		}
		return super.getValue(key);
	}
	    
}
