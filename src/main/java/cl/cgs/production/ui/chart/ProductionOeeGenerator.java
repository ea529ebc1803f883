package cl.cgs.production.ui.chart;

import cl.cgs.rmes.calculators.oee.OeePanelReportView;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextInterface;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.awt.Window;

import javax.swing.JPanel;

/**
 * Pestana de produccion y perdidas del reporte de produccion: el reporte OEE (grafico y tablas) del
 * subsistema en el intervalo, con el reporte de efectividad elegido.
 */
public class ProductionOeeGenerator {

	private static final PluginLogger LOG = PluginServices.getLogger(ProductionOeeGenerator.class);

	/**
	 * @return el panel del reporte; null si falta el intervalo o el reporte, o si no se pudo
	 *         propagar
	 */
	public JPanel getReport(Window window, Chain chain, Subsystem ss, IInterval interval, EffectivenessReport report) {
		// chain is not checked here, but it must be non-null because its root subsystem is read
		// below.
		if (interval == null || report == null || ss == null) {
			return null;
		}
		try {
			// The effectiveness data is computed before the view exists and is handed to it
			// through Context.
			EffectivenessCalculateData data = new EffectivenessCalculator().calculateDataSingle(chain.getRootSubsystem(),
					ss, interval);
			OeePanelReportView view = new OeePanelReportView(window, new Context(report, ss, interval, data));
			view.updateForm();
			return view;
		} catch (PropagationException ex) {
			LOG.error("Error de propagacion al calcular produccion y perdidas", ex);
			return null;
		}
	}

	/**
	 * Reporte, subsistema, intervalo y datos fijos.
	 */
	private static class Context implements EffectivenessContextInterface {

		/**
		 * All fields are final, so the view always sees the report, subsystem, interval and data
		 * fixed at construction.
		 */
		private final EffectivenessReport report;
		private final Subsystem subsystem;
		private final IInterval interval;
		private final EffectivenessCalculateData data;

		Context(EffectivenessReport report, Subsystem subsystem, IInterval interval, EffectivenessCalculateData data) {
			this.report = report;
			this.subsystem = subsystem;
			this.interval = interval;
			this.data = data;
		}

		@Override
		public EffectivenessReport getSelectedReport() {
			return report;
		}

		@Override
		public Subsystem getSelectedSubsystem() {
			return subsystem;
		}

		@Override
		public IInterval getSelectedInterval() {
			return interval;
		}

		@Override
		public EffectivenessCalculateData getCalculateData() {
			return data;
		}
	}
}
