/*
 * Swing panel that shows a MachineReportData for one subsystem in two tabs: reliability (chart
 * plus figure rows) and failure rate (chart, plus lifecycle stage and instantaneous rate for
 * equipment, plus an equation panel). The constructor must build the widgets, then retitle them,
 * then store its arguments before filling content through initValues, because generateReport and
 * generateChart read those fields and the bold font. Content is refreshed by clearing and
 * re-adding the children of fixed container panels, so initValues can run again from the update
 * handlers. The static SELECTED_TAB chooses the tab that each new instance opens on.
 */
package cl.cgs.histreliability.legacy;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableComponentCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.reports.failure.FailureRate;
import cl.cgs.rmes.ide.reports.failure.FailureRateSummaryDialog;
import cl.cgs.rmes.ide.reports.failure.FailureRateUtils;
import cl.cgs.rmes.imported.StoredHistoricData;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.UnitsManager;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;

public class MachineReportPanel extends JPanel {
	
    /**
     * Owner window passed to every MesChartPanel and to the reliability comparison dialog.
     */
    private Window parent;
    private PCalculator pc;
    private Subsystem ss;
    private MachineReportData data;
    /**
     * Bold variant of the panel font, used by every label that generateReport creates; it must be
     * set before initValues runs.
     */
    private Font font;
    private static final String ICON_PATH = "/icons/";
    
    public static final int TAB_RELIABILITY = 0;
    public static final int TAB_FAILURE_RATE = 1;

    /**
     * Public, static and mutable, so it is shared by all instances; in this file it is read only
     * in the constructor, so changing it affects panels created afterwards, not ones already open.
     */
    public static int SELECTED_TAB = TAB_RELIABILITY;
    
    /** Creates new form MachineReportPanel */
    public MachineReportPanel(Window parent, PCalculator pc, Subsystem ss, MachineReportData data) {
        // initComponents must come first: initI18NResources casts the borders created there to
        // TitledBorder and retitles tabs 0 and 1, which exist only after both addTab calls.
        initComponents();
        initI18NResources();
        this.parent = parent;
        this.pc = pc;
        this.ss = ss;
        this.data = data;
        this.font = getFont().deriveFont(Font.BOLD);
        initValues();
        // Applies the shared default tab after the content exists.
        this.tabbed.setSelectedIndex(SELECTED_TAB);
    }

    /**
     * Also called from initValues for an Equipment, so callers may find these already hidden.
     */
    public void hideButtonsCompare(){
        buttonCompareReliability.setVisible(false);
        buttonCompareFailFrecuency.setVisible(false);
    }
    public void hideButtonsUpdate(){
        this.buttonUpdateRealiability.setVisible(false);
        this.buttonUpdateFailFrecuency.setVisible(false);
    }
    
    /**
     * Replaces the angle-bracket placeholder texts from initComponents: borders and tabs get Keys
     * constants, and the four buttons get literal Spanish labels.
     */
    private void initI18NResources(){
    	TitledBorder reliabilityBorder = (TitledBorder) this.panelReliability.getBorder();
        reliabilityBorder.setTitle(Keys.Grafico_Confiabilidad);

        TitledBorder failBorder = (TitledBorder) this.panelFailFrecuency.getBorder();
        failBorder.setTitle(Keys.Grafico_Tasa_de_Fallas);

        this.tabbed.setTitleAt(TAB_RELIABILITY, Keys.Confiabilidad);
        this.tabbed.setTitleAt(TAB_FAILURE_RATE, Keys.Tasa_de_Fallas);

        this.buttonCompareFailFrecuency.setText("Comparar");
        this.buttonCompareReliability.setText("Comparar");
        this.buttonUpdateFailFrecuency.setText("Actualizar");
        this.buttonUpdateRealiability.setText("Actualizar");
    }
    
    /**
     * Figures first, then charts. Each run hides the update buttons again, and for an Equipment
     * the compare buttons too, so visibility is reset whenever the content is rebuilt.
     */
    private void initValues(){
        generateReport();
        generateChart();
        this.buttonUpdateRealiability.setVisible(false);
        this.buttonUpdateFailFrecuency.setVisible(false);
        if (ss instanceof Equipment) hideButtonsCompare();
    }

    private void generateReport() {
        // Cleared first so that repeated calls from the update handlers replace the rows rather
        // than stacking them.
        propertiesPanel.removeAll();
        double[] values = data.getValuesArray();
        String[] titles       = getTitles();
        String[] firstUnit    = getFirstUnit();
        String[] stringValues = getStringValues(values);
        String[] lastUnit     = getLastUnit();
        
        // For an Equipment with imported data, a determination-coefficient row (four decimals)
        // goes above the other rows; imported data of any type other than StoredHistoricData makes
        // the cast throw ClassCastException.
        if (ss instanceof Equipment) {
            StoredHistoricData dataFalla = (StoredHistoricData) ss.getImportedData();
            if (dataFalla != null) {
                ARmesDistribution dist = dataFalla.getDistribution();
                double r = dist.getR();
                JPanel panel = new JPanel();
                panel.setLayout(new FlowLayout(FlowLayout.CENTER));
                JLabel labelTitle = new JLabel("Coeficiente de Determinación: ");
                labelTitle.setFont(font);
                panel.add(labelTitle);
                String valueAlpha = RmesNumberFormat.format(4, r);
                JLabel labelValue = new JLabel(valueAlpha);
                labelValue.setFont(font);
                panel.add(labelValue);
                propertiesPanel.add(panel);
            }
        }
        // Starts at 1, so slot 0 (reliability) is never listed here, and slot 3 gives a row with
        // an empty title and value that only fills a cell. Four rows plus the optional coefficient
        // row is at most five, which fits the 5x1 grid of propertiesPanel.
        for (int i = 1 ; i < 5 ; i++) {
            JPanel panel = createPanel(titles[i], firstUnit[i], stringValues[i], lastUnit[i]);
            propertiesPanel.add(panel);
        }
        
        // The failure-rate rows are rebuilt for Equipment only; other subsystems leave this area
        // empty.
        this.panelFailureRateData.removeAll();

        if (ss instanceof Equipment) {

            Equipment equipment = (Equipment) ss;
            // Instantaneous rate evaluated at the time since the last MP, then converted to the
            // display unit whose name appears in the suffix below.
            double fr = FailureRate.getFailureRate(pc, equipment, FailureRateUtils.getTimeFromLastMP(equipment));
            fr = UnitsManager.transformFailRateUnit(fr);

            // Overwrites slots 0 and 1 of the arrays built above; the reliability rows no longer
            // need them because the loop already turned them into panels.
            titles[0]       = Utilities.getString("Etapa_ciclo_de_vida") + " :";
            titles[1]       = Utilities.getString("Tasa_de_falla_instantanea") + " :";
            firstUnit[0]    = "";
            firstUnit[1]    = "";
            stringValues[0] = equipment.getStageString();
            stringValues[1] = RmesNumberFormat.format(4, fr);
            lastUnit[0]     = "";
            lastUnit[1]     = " [1/" +  UnitsManager.getFailRateUnitString() +"]";
            JPanel panelStage = createPanel(titles[0], firstUnit[0], stringValues[0], lastUnit[0]);
            panelFailureRateData.add(panelStage);
            JPanel panelRate = createPanel(titles[1], firstUnit[1], stringValues[1], lastUnit[1]);
            panelFailureRateData.add(panelRate);
        }
        // The equation panel is rebuilt for every subsystem type, not only Equipment.
        this.panelEquation.removeAll();
        this.panelEquation.add(FailureRate.getInfoPanel(pc, ss));
    }

    /**
     * Indexes line up with the slots of MachineReportData's values array; slot 3 stays blank to
     * match the unused value.
     */
    private String[] getTitles() {
        String[] titles = new String[5];
        titles[0]       = Utilities.getString("Confiabilidad") + " :";
        titles[1]       = Utilities.getString("Disponibilidad") + " :";
        titles[2]       = Utilities.getString("Costos_de_la_falta") + " :";
        titles[3]       = "";
        titles[4]       = Utilities.getString("Productividad_proyectada") + " :";
        return titles;
    }
    /**
     * Only the cost row gets a prefix, the "$ " sign.
     */
    private String[] getFirstUnit() {
        String[] firstUnit = new String[5];
        firstUnit[0]       = "";
        firstUnit[1]       = "";
        firstUnit[2]       = "$ ";
        firstUnit[3]       = "";
        firstUnit[4]       = "";
        return firstUnit;
    }

    /**
     * Reliability and availability use format(1, …), cost and production use formatInteger, and
     * slot 3 is blank whatever its stored -1.
     */
    private String[] getStringValues(double[] values) {
        String[] stringValues = new String[5];
        stringValues[0]       = RmesNumberFormat.format(1, values[0]);
        stringValues[1]       = RmesNumberFormat.format(1, values[1]);
        stringValues[2]       = RmesNumberFormat.formatInteger(values[2]);
        stringValues[3]       = "";
        stringValues[4]       = RmesNumberFormat.formatInteger(values[4]);
        return stringValues;
    }

    private String[] getLastUnit() {
        String[] lastUnit = new String[5];
        lastUnit[0]       = " %";
        lastUnit[1]       = " %";
        lastUnit[2]       = "";
        lastUnit[3]       = "";
        // Production unit built from two localized strings as " [units/year-string]".
        lastUnit[4]       = " [" + Utilities.getString("Unidades") + "/" +  Utilities.getString("anho") + "]";
        return lastUnit;
    }

    /**
     * One centered row: a bold title label, then a bold label joining prefix, value and suffix.
     * For example, the cost row is "$ " + formatted cost + "".
     */
    private JPanel createPanel(String title, String fistUnit, String value, String lastUnit){
        JPanel panel = new JPanel();

        panel.setLayout(new FlowLayout(FlowLayout.CENTER));
        JLabel labelTitle = new JLabel(title);
        labelTitle.setFont(font);
        panel.add(labelTitle);
        JLabel labelValue = new JLabel(fistUnit + value + lastUnit);
        labelValue.setFont(font);
        panel.add(labelValue);
		return panel;
	}

	/**
	 * Returns the same chart object that is displayed in the reliability tab, not a copy made
	 * here.
	 */
	public MesChart getChartReliability() {
		return data.getMesChart();
	}

	/**
	 * Sets the background of the charts held by data to this panel's background, which mutates
	 * those shared chart objects. Each holder is then cleared and given a new MesChartPanel, so
	 * repeated calls replace rather than add.
	 */
	private void generateChart(){
		
		MesXYChart mesChart =data.getMesChart();
    	
		mesChart.getChart().setBackgroundPaint(getBackground());
    	
        this.panelGraphReliability.removeAll();
        MesChartPanel chartPanel = new MesChartPanel(parent, mesChart);
        this.panelGraphReliability.add(chartPanel);

        MesXYChart chartFalla = data.getChartFalla();
        chartFalla.getChart().setBackgroundPaint(getBackground());
        this.panelGraphFailFrecuency.removeAll();
        MesChartPanel chartFailurePanel = new MesChartPanel(parent, chartFalla);
        this.panelGraphFailFrecuency.add(chartFailurePanel);
    }

    /**
     * Sets zero lower and upper margins on the domain axis so the plotted range spans the axis
     * exactly. It wraps the chart in a plain JFreeChart ChartPanel instead of a MesChartPanel.
     */
    protected ChartPanel generateChart(JFreeChart chart) {
        XYPlot plot = chart.getXYPlot();
        plot.getDomainAxis().setLowerMargin(0.0);
        plot.getDomainAxis().setUpperMargin(0.0);
        
        return new ChartPanel(chart);
    }

	/**
	 * Removes both reliability buttons from their row for good; initValues later only toggles
	 * visibility, so they do not come back.
	 */
	public void removeGraphButton() {
		this.panelButtonsReliability.removeAll();
	}

	/**
	 * Any index other than TAB_RELIABILITY maps to the failure-rate panel.
	 */
	public JPanel getShowingTabPanel() {
			return (this.tabbed.getSelectedIndex() == TAB_RELIABILITY) ?
				panelReliability :
				panelFailFrecuency;
	}
	
	/**
	 * Exports the whole panel as a single component under a fixed Spanish header and title, with
	 * an empty subtitle.
	 */
	public ExportableReport getExportableReport(){
	    ExportableReport eReport = new ExportableReport();
	    eReport.setHeader("Reporte de Sistema");
	    eReport.setTitle("Reporte de Sistema");
	    eReport.setSubtitle("");
	    ExportableComponentCreator expComponent = new ExportableComponentCreator();
	    eReport.addExportableObject(expComponent.create(this));
	    return eReport;
	}
	
	/**
	 * Package-private, so other classes in this package can read and restore the tab of a specific
	 * instance without touching the static default.
	 */
	int getSelectedTab(){
		return tabbed.getSelectedIndex();
	}
	
	void setSelectedTab(int tab){
		this.tabbed.setSelectedIndex(tab);
	}

    /** Builds and lays out the tabs, charts panels and buttons of the form. */
    private void initComponents() {

        jPanel1 = new JPanel();
      tabbed = new JTabbedPane();
        panelReliability = new JPanel();
        panelRelliabilityContainer = new JPanel();
        panelGraphReliability = new JPanel();
        panelButtonsReliability = new JPanel();
        buttonUpdateRealiability = new JButton();
        buttonCompareReliability = new JButton();
        propertiesPanel = new JPanel();
        panelFailFrecuency = new JPanel();
      panelFailureRateContainer = new JPanel();
        panelGraphFailFrecuency = new JPanel();
        panelButtonslFailFrecuency = new JPanel();
        buttonUpdateFailFrecuency = new JButton();
        buttonCompareFailFrecuency = new JButton();
        propertiesPanelFailureRate = new JPanel();
        panelFailureRateData = new JPanel();
        panelEquation = new JPanel();

        // Horizontal box whose only child is the tabbed pane.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabbed.setTabPlacement(JTabbedPane.BOTTOM);

        // The placeholder title is replaced by initI18NResources, which casts this border to
        // TitledBorder; a different border type here would break that cast.
        panelReliability.setBorder(BorderFactory.createTitledBorder("<Grafico_de_Confiabilidad>"));
        panelReliability.setMinimumSize(new Dimension(220, 300));
        panelReliability.setPreferredSize(new Dimension(220, 280));
        panelReliability.setLayout(new BorderLayout());

        panelRelliabilityContainer.setLayout(new BorderLayout());

        panelGraphReliability.setMinimumSize(new Dimension(150, 150));
        panelGraphReliability.setPreferredSize(new Dimension(150, 250));
        panelGraphReliability.setLayout(new BoxLayout(panelGraphReliability, BoxLayout.LINE_AXIS));
        panelRelliabilityContainer.add(panelGraphReliability, BorderLayout.CENTER);

        panelButtonsReliability.setMinimumSize(new Dimension(193, 30));
        panelButtonsReliability.setPreferredSize(new Dimension(193, 30));
        panelButtonsReliability.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonUpdateRealiability.setText("<Actualizar>");
        buttonUpdateRealiability.setToolTipText("");
        buttonUpdateRealiability.setMaximumSize(new Dimension(120, 25));
        buttonUpdateRealiability.setMinimumSize(new Dimension(120, 25));
        buttonUpdateRealiability.setPreferredSize(new Dimension(120, 25));
        buttonUpdateRealiability.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateRealiabilityActionPerformed(evt);
            }
        });
        panelButtonsReliability.add(buttonUpdateRealiability);

        buttonCompareReliability.setText("<Comparar>");
        buttonCompareReliability.setToolTipText("");
        buttonCompareReliability.setMaximumSize(new Dimension(120, 25));
        buttonCompareReliability.setMinimumSize(new Dimension(120, 25));
        buttonCompareReliability.setPreferredSize(new Dimension(120, 25));
        buttonCompareReliability.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCompareReliabilityActionPerformed(evt);
            }
        });
        panelButtonsReliability.add(buttonCompareReliability);

        panelRelliabilityContainer.add(panelButtonsReliability, BorderLayout.SOUTH);

        panelReliability.add(panelRelliabilityContainer, BorderLayout.CENTER);

        // The very large maximum size lets the grid stretch with the tab.
        propertiesPanel.setMaximumSize(new Dimension(32767, 196602));
        propertiesPanel.setMinimumSize(new Dimension(108, 110));
        propertiesPanel.setPreferredSize(new Dimension(108, 110));
        // Five rows match the most rows generateReport can add: the coefficient row plus four
        // value rows.
        propertiesPanel.setLayout(new GridLayout(5, 1));
        panelReliability.add(propertiesPanel, BorderLayout.SOUTH);

        tabbed.addTab("<Confiabilidad>", panelReliability);

        panelFailFrecuency.setBorder(BorderFactory.createTitledBorder("<Grafico_Tasa_de_Falla>"));
        panelFailFrecuency.setLayout(new BorderLayout());

        panelFailureRateContainer.setLayout(new BorderLayout());

        panelGraphFailFrecuency.setMinimumSize(new Dimension(150, 150));
        panelGraphFailFrecuency.setPreferredSize(new Dimension(150, 250));
        // One row with any number of columns, so the single chart panel fills the area.
        panelGraphFailFrecuency.setLayout(new GridLayout(1, 0));
        panelFailureRateContainer.add(panelGraphFailFrecuency, BorderLayout.CENTER);

        panelButtonslFailFrecuency.setMinimumSize(new Dimension(193, 30));
        panelButtonslFailFrecuency.setPreferredSize(new Dimension(193, 30));
        panelButtonslFailFrecuency.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonUpdateFailFrecuency.setText("<Actualizar>");
        buttonUpdateFailFrecuency.setMaximumSize(new Dimension(120, 25));
        buttonUpdateFailFrecuency.setMinimumSize(new Dimension(120, 25));
        buttonUpdateFailFrecuency.setPreferredSize(new Dimension(120, 25));
        buttonUpdateFailFrecuency.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateFailFrecuencyActionPerformed(evt);
            }
        });
        panelButtonslFailFrecuency.add(buttonUpdateFailFrecuency);

        buttonCompareFailFrecuency.setText("<Comparar>");
        buttonCompareFailFrecuency.setMaximumSize(new Dimension(120, 25));
        buttonCompareFailFrecuency.setMinimumSize(new Dimension(120, 25));
        buttonCompareFailFrecuency.setPreferredSize(new Dimension(120, 25));
        buttonCompareFailFrecuency.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCompareFailFrecuencyActionPerformed(evt);
            }
        });
        panelButtonslFailFrecuency.add(buttonCompareFailFrecuency);

        panelFailureRateContainer.add(panelButtonslFailFrecuency, BorderLayout.SOUTH);

        panelFailFrecuency.add(panelFailureRateContainer, BorderLayout.CENTER);

        propertiesPanelFailureRate.setMinimumSize(new Dimension(108, 160));
        propertiesPanelFailureRate.setPreferredSize(new Dimension(108, 160));
        propertiesPanelFailureRate.setLayout(new BorderLayout());

        panelFailureRateData.setPreferredSize(new Dimension(108, 50));
        // One row each for lifecycle stage and instantaneous rate, in the order generateReport
        // adds them.
        panelFailureRateData.setLayout(new GridLayout(2, 1));
        propertiesPanelFailureRate.add(panelFailureRateData, BorderLayout.NORTH);

        panelEquation.setMinimumSize(new Dimension(108, 110));
        panelEquation.setPreferredSize(new Dimension(108, 110));
        panelEquation.setLayout(new BoxLayout(panelEquation, BoxLayout.LINE_AXIS));
        propertiesPanelFailureRate.add(panelEquation, BorderLayout.CENTER);

        panelFailFrecuency.add(propertiesPanelFailureRate, BorderLayout.SOUTH);

        // Tab order must stay reliability then failure rate, matching TAB_RELIABILITY = 0 and
        // TAB_FAILURE_RATE = 1, which the constructor, initI18NResources and getShowingTabPanel
        // rely on.
        tabbed.addTab("<Tasa_de_Falla>", panelFailFrecuency);

        add(tabbed);
    }

    /**
     * The finally block restores the default cursor even if rebuilding throws.
     */
    private void buttonUpdateRealiabilityActionPerformed(ActionEvent evt) {
        try {
            setCursor(MainSystem.cursorWait);
            initValues();

        } finally {
            setCursor(MainSystem.cursorDefault);
        }
    }

    private void buttonCompareReliabilityActionPerformed(ActionEvent evt) {
    	
        // Opens a comparison only when there are at least two children; with zero or one child the
        // click does nothing.
        List<Subsystem> ssList = ss.getChilds();
        if (ssList.size() > 1)
            new ReliabilitySummaryDialog(this.parent, pc, ssList);
    }

    /**
     * Same rebuild as the reliability update, but without the wait cursor.
     */
    private void buttonUpdateFailFrecuencyActionPerformed(ActionEvent evt) {
       initValues();
    }

    private void checkBoxClicked(MouseEvent evt) {

    }

    private void buttonCompareFailFrecuencyActionPerformed(ActionEvent evt) {
         // Does nothing for an Equipment; otherwise the summary dialog gets a null owner instead
         // of parent and is shown through showMe.
         if (!(ss instanceof Equipment)){
            FailureRateSummaryDialog dialog = new FailureRateSummaryDialog(null, pc, ss);
            dialog.showMe();
        }
    }

    /**
     * Protected rather than private, so subclasses can reach the two compare buttons directly.
     */
    protected JButton buttonCompareFailFrecuency;
    protected JButton buttonCompareReliability;
    private JButton buttonUpdateFailFrecuency;
    private JButton buttonUpdateRealiability;
    private JPanel jPanel1;
    private JPanel panelButtonsReliability;
    private JPanel panelButtonslFailFrecuency;
    private JPanel panelEquation;
    private JPanel panelFailFrecuency;
    private JPanel panelFailureRateContainer;
    private JPanel panelFailureRateData;
    private JPanel panelGraphFailFrecuency;
    private JPanel panelGraphReliability;
    private JPanel panelReliability;
    private JPanel panelRelliabilityContainer;
    private JPanel propertiesPanel;
    private JPanel propertiesPanelFailureRate;
    private JTabbedPane tabbed;
}
