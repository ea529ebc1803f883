package cl.cgs.rac.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

/**
 * Servicio para obtener el panel, grafico y tabla de consecuencias a partir
 * del contexto y de la lista de equipos sobre los cuales realizar el calculo.
 *
 */
public class RacServiceConsecuence {

	/**
	 * Wraps one call to the critical analysis plugin service. All getters return null when the
	 * plugin was missing, and the map keys read here must match what that service returns.
	 */
	private static final PluginLogger LOG = PluginServices.getLogger(RacServiceConsecuence.class);

	private Map<String, Object> result;

	/**
	 * 
	 * @param context
	 * @param listSs
	 * @param filterAlias
	 */
	public RacServiceConsecuence(RacContext context, List<Subsystem> listSs,
			boolean filterAlias) {
		this.callService(context, listSs, filterAlias);
	}

	public JPanel getPanelConsecuence() {
		if (this.result == null) {
			return null;
		}
		// The result may lack a key; the getter then returns null.
		return (JPanel) this.result.get("panel");
	}

	public ChartPanel getChartPanel() {
		if (this.result == null) {
			return null;
		}
		return (ChartPanel) this.result.get("chartpanel");
	}

	public JTable getTable() {
		if (this.result == null) {
			return null;
		}
		return (JTable) this.result.get("table");
	}

	public List<Subsystem> getConsequenceList() {
		if (this.result == null) {
			return null;
		}
		// Unchecked cast: the element type of the list is not verified.
		return (List<Subsystem>) this.result.get("ssList");
	}

	/**
	 * Llama a la funcion consecuence.plot del servicio criticalanalysis; si
	 * el servicio no existe, registra un error y no hay resultado.
	 * 
	 * @param context
	 * @param listSs
	 * @param filterAlias
	 */
	private void callService(RacContext context, List<Subsystem> listSs,
			boolean filterAlias) {
		IPluginService ps = PluginServicesUtils
				.getPluginServiceNoEx("mes.criticalanalysis");
		if (ps != null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chain", context.getChain());
			params.put("ssList", listSs);
			// At most 10 subsystems are requested for the consequence chart.
			params.put("ssLimit", 10);
			params.put("ssSelected", context.getSelectedSubsystemConsecuence());
			params.put("filterAlias", filterAlias);
			// The context must already hold an interval cutter and consequence options, or this
			// throws NullPointerException; updateData on the calculation panel sets both.
			params.put("interval", context.getIntervalCutter()
					.getFullInterval());
			params.put("consecuenceTypes", context.getOptionsConsecuence()
					.getSelectedTypes());
			params.put("consecuenceOption", context.getOptionsConsecuence()
					.getConsecuenceOption());
			this.result = ps.serve("consecuence.plot", params);
		} else {
			LOG.error("Plugin OEE no encontrado");
		}
	}
}
