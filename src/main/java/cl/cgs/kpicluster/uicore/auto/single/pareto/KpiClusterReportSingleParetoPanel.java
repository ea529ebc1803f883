/*
 * Builds the Pareto section of a single KPI cluster report: a main tab pane with a Top N tab and
 * an equipment systems tab, and an observations text area below it. The constructor creates the
 * Swing components, then localizes the tab titles, then creates four chart holder panels, one for
 * hours and one for count in each of the two tabs. Once setModel has registered this panel with
 * the model's notifier, updateForm reads the model's input and output. It rebuilds both inner tab
 * panes with only the enabled Pareto kinds and retitles every chart with the top N value and the
 * KpiClusterLosNode name. getChart exposes up to six charts by fixed index.
 */
package cl.cgs.kpicluster.uicore.auto.single.pareto;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleInput;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;

public class KpiClusterReportSingleParetoPanel
		extends KpiClusterReportSingleModulePanelAbstract {

	private Window								window;
	private KpiClusterReportSingleParetoModel	model;
	private KpiClusterReportSingleParetoTopNPanel		panelHoursTopn;
	private KpiClusterReportSingleParetoTopNPanel		panelCountTopn;
	private KpiClusterReportSingleParetoSystemsPanel	panelHoursSystems;
	private KpiClusterReportSingleParetoSystemsPanel	panelCountSystems;
	private JPanel								panelCenter;
	private JPanel								panelSouth;
	private JScrollPane							scrollObs;
	private JPanel								tabSubsystems;
	private JPanel								tabTopM;
	private JTabbedPane							tabbedMain;
	private JTabbedPane							tabbedSystems;
	private JTabbedPane							tabbedTop5;
	private JTextArea							textareaObs;

	/**
	 * The order is needed: initComponents must run first, because initI18NResources sets titles at
	 * tab indexes 0 and 1, and initValues uses panelSouth and textareaObs, all of which only exist
	 * after it.
	 */
	public KpiClusterReportSingleParetoPanel(final Window window) {
		this.window = window;
		initComponents();
		initI18NResources();
		initValues();
	}

	/**
	 * Overwrites the placeholder titles from initComponents; index 0 is the Top N tab and index 1
	 * the systems tab, in the order initComponents added them.
	 */
	private void initI18NResources() {
		tabbedMain.setTitleAt(0, Keys.get("Top_"));
		tabbedMain.setTitleAt(1, Keys.get("Sistemas_de_Equipo"));
	}

	/**
	 * The four child panels are created but not put in any container here; updateForm adds them to
	 * tabbedTop5 and tabbedSystems only for the enabled Pareto kinds.
	 */
	private void initValues() {
		panelHoursTopn		= new KpiClusterReportSingleParetoTopNPanel(window, ParetoType.HOURS);
		panelCountTopn		= new KpiClusterReportSingleParetoTopNPanel(window, ParetoType.COUNT);
		panelHoursSystems	= new KpiClusterReportSingleParetoSystemsPanel(window, ParetoType.HOURS);
		panelCountSystems	= new KpiClusterReportSingleParetoSystemsPanel(window, ParetoType.COUNT);
		Utilities.setTitledBorderText(panelSouth, Keys.Observaciones + " " + Keys.Pareto);
		textareaObs.setLineWrap(true);
		textareaObs.setDocument(new LimitedCharacterRow(500));
	}

	/**
	 * Must be called before updateForm or getChart, since both dereference model without a null
	 * check.
	 */
	public void setModel(final KpiClusterReportSingleParetoModel model) {
		this.model = model;
		this.model.getNotifier().addListener(this);
	}

	@Override
	public void updateForm() {
		final KpiClusterReportSingleInput input = model.getInput();
		final KpiClusterLosNode losNode = model.getOutput().getLosNode();
		
		// The title is the localized "Top_" text followed by the number, so a top N of 5 ends in
		// 5.
		tabbedMain.setTitleAt(0, Keys.get("Top_") + input.getTopnJK());

		// Clearing and re-adding the tabs makes a kind that is disabled in the input vanish from
		// the pane. With both kinds enabled, hours is tab 0 and count is tab 1; with only count
		// enabled, count becomes tab 0.
		tabbedTop5.removeAll();
		if(input.hasParetoHoras()) {
			final ParetoType type = ParetoType.HOURS;
			// The title spans two lines: the kind and top N on the first, and after the "\n" the
			// losNode name on the second.
			panelHoursTopn.getChart().setTitle(
					Keys.get("Pareto_por_Horas") + " - "
					+ Keys.get("Top_") + input.getTopnJK() + "\n"
					+ losNode.getName());
			// The map must be set before the child's updateForm, because that call is what passes
			// the stored map to its chart panel.
			panelHoursTopn.setMap(model.getMapTopn(type));
			panelHoursTopn.updateForm();
			tabbedTop5.addTab(Keys.get("Horas"), panelHoursTopn);
		}
		if(input.hasParetoCantidad()) {
			final ParetoType type = ParetoType.COUNT;
			panelCountTopn.getChart().setTitle(
					Keys.get("Pareto_por_Cantidad") + " - "
					+ Keys.get("Top_") + input.getTopnJK() + "\n"
					+ losNode.getName());
			panelCountTopn.setMap(model.getMapTopn(type));
			panelCountTopn.updateForm();
			tabbedTop5.addTab(Keys.get("Cantidad"), panelCountTopn);
		}

		// The same rebuild runs for the systems tab, where each panel holds two charts: one for
		// the top N and one for the whole cluster, each fed its own map from the model.
		tabbedSystems.removeAll();
		if(input.hasParetoHoras()) {
			final ParetoType type = ParetoType.HOURS;
			panelHoursSystems.getPanelChartTopn().getChart().setTitle(
					Keys.get("Pareto_por_Horas") + " - "
					+ Keys.get("Sistemas_de_Equipo") + " - "
					+ Keys.get("Top_") + input.getTopnJK() + "\n"
					+ losNode.getName());
			panelHoursSystems.getPanelChartFleet().getChart().setTitle(
					Keys.get("Pareto_por_Horas") + " - "
					+ Keys.get("Sistemas_de_Equipo") + " - "
					+ Keys.get("Cluster") + "\n"
					+ losNode.getName());
			panelHoursSystems.setMapSystemsTopn(model.getMapSystemsTopn(type));
			panelHoursSystems.setMapSystemsFleet(model.getMapSystemsFleet(type));
			panelHoursSystems.updateForm();
			tabbedSystems.addTab(Keys.get("Horas"), panelHoursSystems);
		}
		if(input.hasParetoCantidad()) {
			final ParetoType type = ParetoType.COUNT;
			// Here the maps are set before the titles, unlike the hours branch; the order does not
			// matter, because only updateForm reads the maps.
			panelCountSystems.setMapSystemsTopn(model.getMapSystemsTopn(type));
			panelCountSystems.setMapSystemsFleet(model.getMapSystemsFleet(type));
			panelCountSystems.getPanelChartTopn().getChart().setTitle(
					Keys.get("Pareto_por_Cantidad") + " - "
					+ Keys.get("Sistemas_de_Equipo") + " - "
					+ Keys.get("Top_") + input.getTopnJK() + "\n"
					+ losNode.getName());
			panelCountSystems.getPanelChartFleet().getChart().setTitle(
					Keys.get("Pareto_por_Cantidad") + " - "
					+ Keys.get("Sistemas_de_Equipo") + " - "
					+ Keys.get("Cluster") + "\n"
					+ losNode.getName());
			panelCountSystems.updateForm();
			tabbedSystems.addTab(Keys.get("Cantidad"), panelCountSystems);
		}
		// These run whether or not the kinds are enabled, so a hidden systems panel also gets its
		// inner first tab retitled with the current top N.
		panelCountSystems.setToptitle(model.getInput().getTopnJK());
		panelHoursSystems.setToptitle(model.getInput().getTopnJK());
		
	}

	// Indexes: 0-1 top N (hours, count), 2-3 hours systems (top N, fleet), 4-5 count systems (top N, fleet)
	@Override
	public JFreeChart getChart(final int index) {
		// A chart whose Pareto kind is disabled in the input comes back as null, so callers must
		// check for it. For example, with only count enabled, index 2 gives null and index 4 gives
		// the count systems top N chart. Any index outside 0 to 5 throws.
		final KpiClusterReportSingleInput input = model.getInput();
		switch(index) {
		case 0: return input.hasParetoHoras() ? panelHoursTopn.getChart() : null;
		case 1: return input.hasParetoCantidad() ? panelCountTopn.getChart() : null;
		case 2: return input.hasParetoHoras() ? panelHoursSystems.getChart(0) : null;
		case 3: return input.hasParetoHoras() ? panelHoursSystems.getChart(1) : null;
		case 4: return input.hasParetoCantidad() ? panelCountSystems.getChart(0) : null;
		case 5: return input.hasParetoCantidad() ? panelCountSystems.getChart(1) : null;
		default: throw new IllegalArgumentException("Sin chart para index: " + index);
		}
	}

	@Override
	public JTable getTable(final int index) {
		// The Pareto section has no tables, so every index throws.
		throw new IllegalArgumentException("Sin tabla para index: " + index);
	}

	@Override
	public String getObservacion() {
		return textareaObs.getText();
	}

	/**
	 * Places tabbedMain in the center and the observations area in the south. The angle-bracketed
	 * titles are placeholders: initI18NResources retitles the tabs, and initValues passes new
	 * border text for panelSouth to Utilities.setTitledBorderText.
	 */
	private void initComponents() {
		panelCenter = new JPanel();
		tabbedMain = new JTabbedPane();
		tabTopM = new JPanel();
		tabbedTop5 = new JTabbedPane();
		tabSubsystems = new JPanel();
		tabbedSystems = new JTabbedPane();
		panelSouth = new JPanel();
		scrollObs = new JScrollPane();
		textareaObs = new JTextArea();

		setLayout(new BorderLayout());

		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

		tabbedMain.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		tabTopM.setLayout(new BoxLayout(tabTopM, BoxLayout.LINE_AXIS));
		tabTopM.add(tabbedTop5);

		// The two tabs are added in this order, and initI18NResources and updateForm rely on Top N
		// being index 0 and systems being index 1.
		tabbedMain.addTab("<Top N>", tabTopM);

		tabSubsystems.setLayout(new BoxLayout(tabSubsystems, BoxLayout.LINE_AXIS));
		tabSubsystems.add(tabbedSystems);

		tabbedMain.addTab("<Sistemas_Internos>", tabSubsystems);

		panelCenter.add(tabbedMain);

		add(panelCenter, BorderLayout.CENTER);

		panelSouth.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Observaciones>"));
		panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.LINE_AXIS));

		textareaObs.setColumns(20);
		textareaObs.setRows(5);
		scrollObs.setViewportView(textareaObs);
		panelSouth.add(scrollObs);

		add(panelSouth, BorderLayout.SOUTH);
	}

}
