/*
 * Swing panel that shows a Pareto chart of lost hours per failure mode for one subsystem and one
 * failure-type name. The constructor first sets a horizontal box layout and then initValues fills
 * the panel. initValues reads the context's calculated data for the subsystem and aggregates it
 * with OeeChartAlg2PanelModeUtils.process. It then adds a configured ParetoSystemicReportPanel
 * with a subtitle, a yellow series, a click listener, a CSV name and a total label.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.calculators.pareto.sistemic.RmesFailureModeSeekerChartMouseListener;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.Window;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.title.TextTitle;

public class OeeChartAlg2PanelMode extends JPanel {

	/**
	 * Resolved once through Keys, when the class is loaded.
	 */
	private static final String TITLE = Keys.get("Analisis_de_Perdidas_por_Modo_de_Detencion");
	private final Window window;
	private final EffectivenessContext context;
	private final Subsystem ss;
	/**
	 * Key into the subsystem's type-to-data map; it is also part of the CSV file name.
	 */
	private final String ftname;

	public OeeChartAlg2PanelMode(final Window window, final EffectivenessContext context, final Subsystem ss,
			final String ftname) {
		this.window = window;
		this.context = context;
		this.ss = ss;
		this.ftname = ftname;
		// The layout must be in place before initValues adds the chart panel.
		initComponents();
		initI18NResources();
		initValues();
	}
	
	private void initI18NResources() {
		// Nada por ahora..
	}

	private void initValues() {
		EffectivenessCalculateDataTypes ecdt = (EffectivenessCalculateDataTypes) this.context.getCalculateData().getSsToData().get(this.ss);
		// The entry for ftname is cast to a list of SubsystemData rows, which process then sums
		// per failure mode.
		List<EffectivenessCalculateDataTypes.SubsystemData> list = (List) ecdt.getTypeToData().get(ftname);

		OeeChartAlg2PanelModeUtils.Data udata = OeeChartAlg2PanelModeUtils.process(list);

		List<ParetoSystemicChartData> dataList = udata.getDataList();
		double bigtotal = udata.getBigtotal();

		// Crear el panel
		ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(TITLE, Keys.Nombre, Keys.Nickname, Keys.Horas);
		panel.getParetoChart().getChart().addSubtitle(new TextTitle(ss.getName()));
		panel.getParetoChart().getChart().getLegend().setVisible(false);
		panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0)
				.setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);

		// Clicks on the chart go to a listener given this window, this panel, the context and the
		// subsystem.
		panel.getParetoChart().getChartPanel()
		.addChartMouseListener(new RmesFailureModeSeekerChartMouseListener(this.window, panel, this.context, this.ss));
		// For a subsystem named A and type name B, the file is
		// A_B_paretoImpactoSistemico_modosDeFalla.csv.
		panel.getParetoChart().setCsvExportFilename(ss.getName()+"_"+this.ftname+"_paretoImpactoSistemico_modosDeFalla.csv");
		panel.updateForm(dataList);
		// The label shows bigtotal, the sum of hours over all failure modes in the chart.
		panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total") + ": " + RmesNumberFormat.format(bigtotal)));

		this.add(panel);
	}

	private void initComponents() {
		this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
	}
	
}
