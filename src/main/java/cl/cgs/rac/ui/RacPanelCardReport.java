/*
 * Builds and exports a tabbed reliability report: twelve left-side cards, each with a checkbox in
 * its tab that decides whether the card goes into the export. updateForm fills the cards in a
 * fixed order from the shared RacContext. The consequence step ranks subsystems into topnRiskList,
 * and every later card reads the first three entries of that list, so that step must run first.
 * Chart panels, tables and mix components are kept in fields, or in ride, after building, so
 * refresh buttons can rebuild one card and export can render them. export checks the
 * executive-summary size, re-reads the chart each pareto panel currently shows, then writes a PDF
 * through RacPdfExporterNew or another format through the ExportableReport built by getReport.
 */
package cl.cgs.rac.ui;

import cl.cgs.rac.ui.chart.RacChartAvail;
import cl.cgs.rac.ui.chart.RacChartMeanTimesChart;
import cl.cgs.rac.ui.chart.RacServiceMissionTimeChart;
import cl.cgs.rac.ui.chart.RacServiceMixMaintenanceChart;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.missiontime.MTSubsystemPanel;
import cl.cgs.rmes.calculators.mixmaint.MixSelectedIndicators;
import cl.cgs.rmes.calculators.mixmaint.MixSelectionDialog;
import cl.cgs.rmes.calculators.mixmaint.ui.MixChartPanelInterface;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.ISearchCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.config.PdfColosoTitlePanel;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.ui.UIChartPanel;
import cl.cgs.rmes.utilities.chart.ui.UISimpleRow;
import cl.cgs.rmes.utilities.chart.ui.UISimpleTableModel;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.tools.ComponentTools;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.title.TextTitle;

/**
 * Fields fall into three groups. The first holds chart, table and panel references kept after
 * building so the refresh handlers and export code can reach them. The second holds per-card item
 * limits edited through spinners. The third holds the Swing widgets created by initComponents and
 * relabelled by initResources.
 */
public class RacPanelCardReport extends JPanel {
	/**
	 * Used only by the pareto update handlers, to record a spinner value that could not be parsed
	 * as an integer.
	 */
	private final static PluginLogger log = PluginServices.getLogger(RacPanelCardReport.class);
	
	private final Window window;
	/**
	 * Preferred size of the executive-summary text area, captured at the start of updateForm.
	 * invalidTextAreaSize compares the live height against this baseline.
	 */
	private Dimension initialTextareaSummarySize;
	
	/**
	 * Static, so a single list is shared by every instance. getRadioButtons appends every radio
	 * button it finds to this list and returns the same list.
	 */
	private static final List<JRadioButton> radioList = new ArrayList<JRadioButton>();
	private final RacContext context;
	/**
	 * System-level availability chart built by createSysAvail. getReport renders it at the current
	 * on-screen size of panelAvailArea.
	 */
	ChartPanel cpAvail;
	/**
	 * Consequence jack-knife panel rebuilt by updateCriticalNew. swapCards, toggleCriticalTables,
	 * getReport and the PDF exporter all reach it through this field or its getter.
	 */
	JackKnifeChartPanel outJackKnife;
	/**
	 * Per-subsystem arrays below are indexed in ranking order: slot i belongs to topnRiskList
	 * entry i and to tab i of the matching top-3 tabbed pane.
	 */
	JackKnifeChartPanel[] outJackKnifeFmTop3Array;
	MesChartPanel[] cpParetoFmTop3Array;
	MesChartPanel[] cpParetoSintomasTop3Array;
	MesChartPanel[] cpParetoCausasTop3Array;
	ChartPanel[] cpAvailTop3Array;
	ChartPanel[] cpMeanTimesTop3Array;
	/**
	 * Sized to min(3, ranked count) by createMissionTimeTop3. getReport reads slots 0 to 2
	 * directly, so it needs all three slots filled.
	 */
	JPanel[] panelMissionTimeTop3Array;
	JPanel panelMix;	
	/**
	 * One UI panel per ranked subsystem, returned by RacServiceParetoFm. Entries can be null;
	 * updateParetoFmPlotTop3 and getParetoTables both test for that.
	 */
	UIChartPanel[] uicPanels;
	UIChartPanel[] uicSintomasPanels;
	UIChartPanel[] uicCausasPanels;
	/**
	 * Alias of tableResumen, assigned at the end of createResume.
	 */
	JTable tableSummary;	
	// Datos de la isocriticidad
	private List<Subsystem> topnRiskList;
	/**
	 * Model of the summary table. getReport exports it directly through RacTableExportUtilities.
	 */
	private RacSummaryTableModel summaryModel;
	// Tamaño inicial del chart
	private int limitCritical = 10;
	/**
	 * Item limits start at 10. For the jack-knife and failure-mode pareto cards, the value also
	 * becomes both the initial value and the upper bound of the spinner in initResources.
	 */
	private int limitJackKnifeFm = 10;
	private int limitParetoFm = 10;
	private int limitParetoSintomas = 10;
	private int limitParetoCausas = 10;	
	private JPanel[] paretoPanelsFm;
	private JPanel[] paretoPanelsSintomas;
	private JPanel[] paretoPanelsCausas;
	/**
	 * Collects the mix-maintenance charts and tables, plus the name/nickname choice of the mix
	 * tab, so RacPdfExporterNew and getReport can render them without rebuilding.
	 */
	RacInputDataExport ride = new RacInputDataExport();
	private JPanel tablePanelIso;
	/**
	 * Fixed at three slots. createMissionTimeTop3 fills one chart and one table per ranked
	 * subsystem, up to three.
	 */
	ChartPanel[] missioncharts = new ChartPanel[3];
	JTable[] missionTables = new JTable[3];
	private JFreeChart chartIso;
	private JTable tableCrit;
	/**
	 * Passed into the consequence jack-knife service and then read back from it after each
	 * rebuild, so the log-normal state chosen inside that service carries over to the next
	 * refresh.
	 */
	private boolean isLnSelected;
	/**
	 * Twelve export flags whose index matches the tab order of tabbed: 0 system availability, 1
	 * consequence, 2 to 9 the top-3 cards, 10 summary table, 11 executive summary. checkIncludes
	 * fills it from the tab checkboxes.
	 */
	private boolean[] includes;
	// variables para panel de seleccion de cards del tab criticidad
	private JCheckBox checkavail;
	/**
	 * Tab checkboxes, created in initResources. makeTabPanel places each one in the header of its
	 * tab.
	 */
	private JCheckBox checkCrit;
	private JCheckBox checkJKFm;
	private JCheckBox checkParetoFM;
	private JCheckBox checkParetoSym;
	private JCheckBox checkParetoCau;
	private JCheckBox checkTop3Avail;
	private JCheckBox checkTop3MeanT;
	private JCheckBox checkTop3MissionT;
	private JCheckBox checkTop3MixMant;
	private JCheckBox checkResumeTable;
	private JCheckBox checkResume;
	private JButton buttonConfigure;
	private JButton buttonJackKnifeFmUpdate;
	private JButton buttonParetoCausaUpdateTop3;
	private JButton buttonParetoFmUpdate;
	private JButton buttonParetoSintomaUpdateTop3;
	private JCheckBox checkDiasbleLogNFailureModes;
	private JCheckBox checkIsoTableHide;
	private JPanel jPanel1;
	private JPanel jPanel3;
	private JPanel jPanelMissionTime1;
	private JPanel jPanelMissionTime2;
	private JPanel jPanelMissionTime3;
	private JScrollPane jScrollPane6;
	private JPanel jpanelAvail1;
	private JPanel jpanelAvail2;
	private JPanel jpanelAvail3;
	private JPanel jpanelJK1;
	private JPanel jpanelJK2;
	private JPanel jpanelJK3;
	private JPanel jpanelMeanTimes1;
	private JPanel jpanelMeanTimes2;
	private JPanel jpanelMeanTimes3;
	private JLabel labelCriticalShow;
	private JLabel labelJackKnifeFmElement;
	private JLabel labelJackKnifeFmMax;
	private JLabel labelJackknifeFmShow;
	private JLabel labelParetoCausaElementTop3;
	private JLabel labelParetoCausaMaxTop3;
	private JLabel labelParetoCausasShowTop3;
	private JLabel labelParetoFmElement;
	private JLabel labelParetoFmMax;
	private JLabel labelParetoFmShow;
	private JLabel labelParetoSintomaElementTop3;
	private JLabel labelParetoSintomaMaxTop3;
	private JLabel labelParetoSintomaShowTop3;
	private JLabel labelSummaryMsg;
	private JPanel panelAvailArea;
	private JPanel panelAvailTop3Area;
	private JPanel panelChartMix;
	private JPanel panelConsequenceTab;
	private JPanel panelCriticalControls2;
	private JPanel panelCriticidadArea;
	private JPanel panelExecutiveSummary;
	private JPanel panelIso;
	private JPanel panelIsoChartArea;
	private JPanel panelIsoChartPanel;
	private JPanel panelIsoChartSelectedSSPanel;
	private JPanel panelIsoTable;
	private JPanel panelJack;
	private JPanel panelJackKnifeControls1;
	private JPanel panelJackKnifesArea;
	private JPanel panelJkFm;
	private JPanel panelMainParetoCausaTop3;
	private JPanel panelMainParetoSintomaTop3;
	private JPanel panelMeanTimesTop3Area;
	private JPanel panelMissionTimeTop3Area;
	private JPanel panelMixButtons;
	private JPanel panelMsn;
	private JPanel panelParetoCausasControlsTop3;
	private JPanel panelParetoFmControls;
	private JPanel panelParetoSintomasControlsTop3;
	private JPanel panelParetos;
	private JPanel panelSummaryArea;
	private JPanel panelTOP3AvailArea;
	private JPanel panelTOP3MeantimesArea;
	private JPanel panelTOP3MissiontimeArea;
	private JPanel panelTOP3PMixMantArea;
	private JPanel panelTOP3ParetoArea;
	private JPanel panelTOP3ParetoCausaArea;
	private JPanel panelTOP3ParetoSintomaArea;
	private JPanel panelTop3JKArea;
	private JPanel panelcommentsArea;
	private JPanel paretoFm1;
	private JPanel paretoFm2;
	private JPanel paretoFm3;
	private JRadioButton radioNames;
	private JRadioButton radioNicks;
	private JScrollPane scrollAvail;
	private JScrollPane scrollMeanT;
	private JScrollPane scrollMissionT;
	private JScrollPane scrollPaneParetoCausasTop3;
	private JScrollPane scrollPaneParetoSintomasTop3;
	private JScrollPane scrollPanelPareto;
	private JScrollPane scrollResume;
	private JSpinner spinnerJkMdf;
	private JSpinner spinnerPareto;
	private JSpinner spinnerParetoCausaTop3;
	private JSpinner spinnerParetoSintomaTop3;
	private JSplitPane splitIso;
	private JPanel tab1ParetoCausasTop3;
	private JPanel tab1ParetoSintomasTop3;
	private JPanel tab2ParetoCausasTop3;
	private JPanel tab2ParetoSintomasTop3;
	private JPanel tab3ParetoCausasTop3;
	private JPanel tab3ParetoSintomasTop3;
	private JTabbedPane tabbed;
	private JTabbedPane tabbedConsequenceArea;
	private JTable tableResumen;
	private JTabbedPane tabsAvailTop3;
	private JTabbedPane tabsJackKnife;
	private JTabbedPane tabsMeanTimes;
	private JTabbedPane tabsMissionTime;
	private JTabbedPane tabsParetoCausasTop3;
	private JTabbedPane tabsParetoFm;
	private JTabbedPane tabsParetoSintomasTop3;
	private JTextArea textareaSummary;
	
	/**
	 * initComponents must run before initResources, because initResources relabels and
	 * reconfigures the widgets it creates. No chart is built here; the cards stay empty until
	 * updateForm is called.
	 */
	public RacPanelCardReport(Window window, RacContext context) {
		initComponents();
		this.window = window;
		this.context = context;
		initResources();
	}
	
	/**
	 * Replaces the placeholder texts from initComponents with localized strings, sets spinner
	 * models and blank tab titles, and installs one include-checkbox in each of the twelve tab
	 * headers.
	 */
	private void initResources() {
		// TAB consecuencia
		tabbedConsequenceArea.setTitleAt(0, Keys.get("Consecuencia"));
		tabbedConsequenceArea.setTitleAt(1, Keys.get("Jack_Knife"));
		
		// JPanelJackKnifeControls1
		labelJackknifeFmShow.setText(Utilities.getString("Mostrar"));
		labelJackKnifeFmElement.setText(Keys.Modos_de_falla);
		// Shows the current limit in parentheses, for example the localized maximum word followed
		// by 10 while limitJackKnifeFm is 10.
		labelJackKnifeFmMax.setText("(" + Utilities.getString("Maximo") + " " +limitJackKnifeFm+")" );
		buttonJackKnifeFmUpdate.setText(Keys.Actualizar);
				
		// JPanelParetoControls
		labelParetoFmShow.setText(Utilities.getString("Mostrar"));
		labelParetoFmElement.setText(Keys.Modos_de_falla);
		labelParetoFmMax.setText("(" + Utilities.getString("Maximo") + " " +limitParetoFm+")" );
		buttonParetoFmUpdate.setText(Keys.Actualizar);
		
		// JPanelParetoSintomasCOntrols
		labelParetoSintomaShowTop3.setText(Utilities.getString("Mostrar"));
		labelParetoSintomaElementTop3.setText(Keys.Modos_de_falla);
		labelParetoSintomaMaxTop3.setText("(" + Utilities.getString("Maximo") + " " +limitParetoSintomas+")" );
		buttonParetoSintomaUpdateTop3.setText(Keys.Actualizar);
		
		// JPanelParetoCausasControls
		labelParetoCausasShowTop3.setText(Utilities.getString("Mostrar"));
		labelParetoCausaElementTop3.setText(Keys.Modos_de_falla);
		labelParetoCausaMaxTop3.setText("(" + Utilities.getString("Maximo") + " " +limitParetoCausas+")" );
		buttonParetoCausaUpdateTop3.setText(Keys.Actualizar);
		
		
		buttonConfigure.setText(Keys.Configurar);
		checkDiasbleLogNFailureModes.setText(Keys.get("Sin_logn"));
		panelExecutiveSummary.setBorder(BorderFactory.createTitledBorder(Keys.get("Resumen_Ejecutivo_KPI's")));
		checkIsoTableHide.setText(Utilities.getString("Ocultar_tabla"));
        labelCriticalShow.setText(" " + Keys.get("Mostrar") + ": ");
		
		// Label radio nick / nombre
		radioNicks.setText(Keys.Nickname);
		radioNames.setText(Keys.Nombre);
		
		// Grouping makes names and nicknames mutually exclusive. radioNames starts selected in
		// initComponents, so element names are shown by default.
		ButtonGroup groupNames = new ButtonGroup();
		groupNames.add(radioNames);
		groupNames.add(radioNicks);

		// The resize weight gives the chart 70% of any extra height, matching the 0.7 divider
		// position that toggleCriticalTables restores when tables are shown again.
		splitIso.setDividerLocation(0.7f);
		splitIso.setResizeWeight(0.7f);
		
		// Range 1 to limit, step 1, starting at limit: with limit 10 the user can pick 1 to 10.
		// The upper bound is fixed at the value the limit has at this point.
		spinnerJkMdf.setModel(new SpinnerNumberModel(limitJackKnifeFm, 1, limitJackKnifeFm, 1));
		spinnerPareto.setModel(new SpinnerNumberModel(limitParetoFm, 1, limitParetoFm, 1));
		
		// Tab de Jack Knives de Modos de fallas (TOP3)
		setEmptyNames(tabsJackKnife);
		
		// Tab de Pareto de Modos de fallas (TOP3)
		setEmptyNames(tabsParetoFm);	
		
		// Tab de Pareto por Sintomas (TOP3)
		setEmptyNames(tabsParetoSintomasTop3);	
		
		// Tab de Pareto por Causas (TOP3)
		setEmptyNames(tabsParetoCausasTop3);
		
		// Tab de Disponibilidad (TOP3)
		setEmptyNames(tabsAvailTop3);
		
		// Tab de Tiempos Medios (TOP3)
		setEmptyNames(tabsMeanTimes);
		
		// Mission time
		setEmptyNames(tabsMissionTime);
		
		// Checkbox TAB Tools
		includes = new boolean[12];
		// Every card starts included until checkIncludes copies the checkbox states before a PDF
		// export.
		for ( int i=0; i<includes.length; i++) {
			includes[i] = true;
		}
		
		// CHECKBOX
		checkavail = new JCheckBox(Keys.get("Disponibilidad_Sistemica"), true);
		// Every checkbox starts selected, consistent with the all-true includes array above.
		checkCrit = new JCheckBox(Keys.get("Consecuencia"), true);
		checkJKFm = new JCheckBox(Keys.get("TOP3_JackKnife_MdF"), true);
		checkParetoFM = new JCheckBox(Keys.get("TOP3_Pareto_MdF"), true);// TOP3 PARETO MDF
		checkParetoSym = new JCheckBox(Keys.get("TOP3_Pareto_Sintomas"), true);
		checkParetoCau = new JCheckBox(Keys.get("TOP3_Pareto_Causas"), true);
		checkTop3Avail = new JCheckBox(Keys.get("TOP3_Disponibilidad"), true);
		checkTop3MeanT = new JCheckBox(Keys.get("TOP3_Tiempos_Medios"), true);
		checkTop3MissionT = new JCheckBox(Keys.get("TOP3_MissionTime"), true);
		checkTop3MixMant = new JCheckBox(Keys.get("TOP3_Mix_Mtto"), true);
		checkResumeTable = new JCheckBox(Keys.get("Resumen_Indicadores"), true);
		checkResume = new JCheckBox(Keys.get("Resumen_Ejecutivo_KPI's"), true);	
		
		// SET CHECKBOX RIGHT
		checkavail.setHorizontalTextPosition(SwingConstants.LEFT);
		checkCrit.setHorizontalTextPosition(SwingConstants.LEFT);
		checkJKFm.setHorizontalTextPosition(SwingConstants.LEFT);
		checkParetoFM.setHorizontalTextPosition(SwingConstants.LEFT);// TOP3 PARETO MDF
		checkParetoSym.setHorizontalTextPosition(SwingConstants.LEFT);
		checkParetoCau.setHorizontalTextPosition(SwingConstants.LEFT);
		checkTop3Avail.setHorizontalTextPosition(SwingConstants.LEFT);
		checkTop3MeanT.setHorizontalTextPosition(SwingConstants.LEFT);
		checkTop3MissionT.setHorizontalTextPosition(SwingConstants.LEFT);
		checkTop3MixMant.setHorizontalTextPosition(SwingConstants.LEFT);
		checkResumeTable.setHorizontalTextPosition(SwingConstants.LEFT);
		checkResume.setHorizontalTextPosition(SwingConstants.LEFT);
		
		// SET CHEKBOX TO TAB PANE
		tabbed.setTabComponentAt(0, makeTabPanel(checkavail));
		// Tab indexes 0 to 11 follow the order in which initComponents adds the tabs, and
		// checkIncludes maps these same checkboxes to the same includes indexes.
		tabbed.setTabComponentAt(1, makeTabPanel(checkCrit));
		tabbed.setTabComponentAt(2, makeTabPanel(checkJKFm));
		tabbed.setTabComponentAt(3, makeTabPanel(checkParetoFM));// TOP3 PARETO MDF
		tabbed.setTabComponentAt(4, makeTabPanel(checkParetoSym));
		tabbed.setTabComponentAt(5, makeTabPanel(checkParetoCau));
		tabbed.setTabComponentAt(6, makeTabPanel(checkTop3Avail));
		tabbed.setTabComponentAt(7, makeTabPanel(checkTop3MeanT));
		tabbed.setTabComponentAt(8, makeTabPanel(checkTop3MissionT));
		tabbed.setTabComponentAt(9, makeTabPanel(checkTop3MixMant));
		tabbed.setTabComponentAt(10, makeTabPanel(checkResumeTable));
		tabbed.setTabComponentAt(11, makeTabPanel(checkResume));
	}
	
	/**
	 * Called by both radio-button action handlers. It switches the jack-knife element labels
	 * between codes (nicknames) and names, then redraws. outJackKnife must already exist, which
	 * updateCriticalNew guarantees.
	 */
	private void swapCards() {
		// 1 = nickname, 0 = nombre
		if (radioNicks.isSelected()) {
			outJackKnife.setElementKey(JackKnifeChartPanel.CODE);
		} else {
			outJackKnife.setElementKey(JackKnifeChartPanel.NAME);
		}
		
		outJackKnife.updateForm();
	}
	
	/**
	 * Picks the configuration to chart through getConfiguration: the preselected configuration, or
	 * else the nearest common parent of the selected equipment. It builds its availability chart,
	 * subtitles it with the configuration name and adds it to the first card.
	 */
	private void createSysAvail() {
		String title = Utilities.getString("Disponibilidad/Utilizacion_Efectiva");

		Subsystem configSelected = getConfiguration(context.getEquipmentNoAliasList());

		RacChartAvail chartAvailNoMes = new RacChartAvail(configSelected, title, true, context, true);
		
		cpAvail = new ChartPanel(chartAvailNoMes.getChart());
		// Raising the maximum draw size to 1920x1080 lets the ChartPanel draw at real size on
		// large panels instead of stretching a buffer capped at JFreeChart's smaller default.
		cpAvail.setMaximumDrawWidth(1920);
		cpAvail.setMaximumDrawHeight(1080);
		chartAvailNoMes.getChart().addSubtitle(new TextTitle(configSelected.getName()));
		// Extends the standard chart context menu with series, legend, axis and options dialogs,
		// separated from the built-in entries.
		JPopupMenu popupMenu = cpAvail.getPopupMenu();
		popupMenu.add(new JSeparator());
		popupMenu.add(new RmesChartPanelSeriesDialogAction(window, cpAvail.getChart()));
		popupMenu.add(new RmesChartPanelLegendMenu(cpAvail.getChart()));
		popupMenu.add(new RmesChartPanelAxisDialogAction(window, cpAvail.getChart()));
		popupMenu.add(new JSeparator());
		RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(null, cpAvail.getChart());
		optAction.setUpdateLineNumbersValidation(true);
		popupMenu.add(optAction);
		panelAvailArea.add(cpAvail);
	}
	
        /**
         * Shows only the first limit series of an XY chart. For example, limit 10 on a 14-series
         * chart leaves indexes 0 to 9 visible and hides 10 to 13. The chart must have an XY plot.
         */
        private void updateLimitVisible(JFreeChart chart, int limit) {
		for(int i = 0; i < chart.getXYPlot().getSeriesCount(); i++) {
			chart.getXYPlot().getRenderer().setSeriesVisible(i, i < limit);
		}
    	} 
	
	/**
	 * Rebuilds the consequence card and sets topnRiskList, the ranking that every top-3 card
	 * reads. Callers must run it before those cards are built or refreshed.
	 */
	private void updateCriticalNew() {
		panelIsoChartPanel.removeAll();
		
		// The equipment list is copied into a List of Subsystem because the consequence service
		// takes that type.
		List<Equipment> eqNoAliasList = context.getEquipmentNoAliasList();
		List<Subsystem> ssFilteredList = new ArrayList<Subsystem>();
		
		for(int i = 0; i < eqNoAliasList.size() && i < eqNoAliasList.size(); i++) {
			ssFilteredList.add(eqNoAliasList.get(i));
		}
		
		RacServiceConsecuence serviceProvider = new RacServiceConsecuence(context, ssFilteredList, false);
		topnRiskList = serviceProvider.getConsequenceList();
		// A null ranking is turned into an empty list so the size checks in the top-3 builders see
		// zero entries. The ranking is also stored in the context for other consumers.
		topnRiskList = (topnRiskList == null) ? new ArrayList<Subsystem>() : topnRiskList;
		context.setTopnRiskList(topnRiskList);
		
		// chart
		ChartPanel criticalChartPanel = serviceProvider.getChartPanel();
		// The chart is kept so getReport can render it at 800x600.
		chartIso = criticalChartPanel.getChart();
		// removeAll above also removed the header and chart-area panels placed by initComponents,
		// so they are added back here. Because a Swing component has only one parent, adding the
		// chart panel to panelIsoChartArea below moves it out of panelIsoChartPanel, leaving it in
		// the center area under the subsystem header.
		panelIsoChartPanel.add(criticalChartPanel);
		panelIsoChartSelectedSSPanel.removeAll();
		panelIsoChartSelectedSSPanel.add(new JLabel(Keys.get("Subsistema_principal") + ": "));
		// Labels the main subsystem held in the context in blue above the chart.
		JLabel labelMainSubsystem = new JLabel(context.getSelectedSubsystemConsecuence().getName());
		labelMainSubsystem.setForeground(Color.BLUE);
		panelIsoChartSelectedSSPanel.add(labelMainSubsystem);
		panelIsoChartPanel.add(panelIsoChartSelectedSSPanel, BorderLayout.NORTH);
		
		panelIsoChartArea.add(criticalChartPanel);
		panelIsoChartPanel.add(panelIsoChartArea, BorderLayout.CENTER);
		Utilities.updateComponent(panelIsoChartPanel);
		
		// The table is kept in tableCrit so getTableIso and the export can read its model.
		tableCrit = serviceProvider.getTable();
		JScrollPane scrollTable = new JScrollPane(tableCrit);
		panelIsoTable.removeAll();
		panelIsoTable.add(scrollTable);
		Utilities.updateComponent(panelIsoTable);

		// J-K Plot
		panelJack.removeAll();
		// Builds the jack-knife for the first three ranked subsystems; subList(0, 3) needs the
		// ranking to hold at least three entries.
		outJackKnife = RacServiceJackKnifeChartEquipments.getChartPanel(window, ssFilteredList, topnRiskList.subList(0, 3), context, isLnSelected);
		isLnSelected = RacServiceJackKnifeChartEquipments.isLnSelected();
		// The panel's own controls are hidden because this card supplies the table-hide checkbox
		// and the name/nickname radios.
		outJackKnife.setPanelControlsVisible(false);
		panelJack.add(outJackKnife);
		Utilities.updateComponent(panelJack);
	}
	
	/**
	 * Rebuilds the top-3 failure-mode jack-knife tabs with limitJackKnifeFm items. It is run once
	 * by updateForm and again by the update button after that button reads the spinner.
	 */
	private void updateJackKnifeFmPlotTop3() {
		JPanel[] paretoPanels = {jpanelJK1, jpanelJK2, jpanelJK3};
		// Jack knife de modos de falla de los top 3
		outJackKnifeFmTop3Array = RacJackKnifesFailures.getChartPanels(window, topnRiskList, limitJackKnifeFm, context, checkDiasbleLogNFailureModes.isSelected());
		
			// por top3 subsistemas
				int top = (3 < topnRiskList.size() ? 3 : topnRiskList.size());
				// Fills at most three tabs: with two ranked subsystems, tabs 0 and 1 get titles
				// and charts and tab 2 keeps its blank title.
				for (int i = 0; i < top; i++) {
					Subsystem ss = topnRiskList.get(i);
					String subtitle = ss.getName();

					tabsJackKnife.setTitleAt(i, subtitle);
					paretoPanels[i].removeAll();
					paretoPanels[i].add(outJackKnifeFmTop3Array[i]);			
				}		
			Utilities.updateComponent(panelJkFm);
	}
	
	/**
	 * Rebuilds the top-3 failure-mode pareto tabs with limitParetoFm items and reformats each
	 * chart: the count axis gets whole numbers, the second axis a 0-decimal percentage labelled as
	 * cumulative, and the legend is removed.
	 */
	private void updateParetoFmPlotTop3() {
		paretoPanelsFm = new JPanel[]{paretoFm1, paretoFm2, paretoFm3};
		uicPanels = RacServiceParetoFm.getPanels(topnRiskList, limitParetoFm, context, window);
		// Always three slots; slots at or beyond the ranked count stay null until export refills
		// all three from uicPanels.
		cpParetoFmTop3Array = new MesChartPanel[3];
				
			// por top3 subsistemas
				int top = (3 < topnRiskList.size() ? 3 : topnRiskList.size());
				for (int i = 0; i < top ; i++) {
					Subsystem ss = topnRiskList.get(i);
					String subtitle = ss.getName();

					tabsParetoFm.setTitleAt(i, subtitle);
					paretoPanelsFm[i].removeAll();
					// A missing pareto panel gets an empty placeholder panel and an empty chart,
					// so the arrays handed to the export join hold a chart object for that
					// subsystem.
					if(uicPanels[i] != null) {
						paretoPanelsFm[i].add(uicPanels[i]);
						cpParetoFmTop3Array[i] = uicPanels[i].getSelectedChartPanel();
						NumberAxis rangeAxis1 = (NumberAxis) cpParetoFmTop3Array[i].getChartPanel().getChart().getCategoryPlot().getRangeAxis(0);
						NumberAxis rangeAxis2 = (NumberAxis) cpParetoFmTop3Array[i].getChartPanel().getChart().getCategoryPlot().getRangeAxis(1);
						rangeAxis1.setNumberFormatOverride(RmesNumberFormat.getDecimalFormat(0));	
						rangeAxis2.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(0));
						rangeAxis2.setLabel("% "+Keys.Acumulado);
						cpParetoFmTop3Array[i].getChartPanel().getChart().removeLegend();
						// Agregando opcion de cambiar linea de pareto
						JPopupMenu popupMenu = cpParetoFmTop3Array[i].getChartPanel().getPopupMenu();
						popupMenu.add(new JSeparator());
						// The extra flags passed to the series and options dialogs are specific to
						// these pareto charts; the symptom and cause charts use the plain series
						// dialog.
						popupMenu.add(new RmesChartPanelSeriesDialogAction(window, cpParetoFmTop3Array[i].getChartPanel().getChart(), true, false));
						popupMenu.add(new RmesChartPanelAxisDialogAction(window, cpParetoFmTop3Array[i].getChartPanel().getChart()));
						popupMenu.add(new JSeparator());
						popupMenu.add(new RmesChartPanelOptionsDialogAction(window, cpParetoFmTop3Array[i].getChartPanel().getChart(),true,false,true));
					} else {
						paretoPanelsFm[i].add(new JPanel());
						cpParetoFmTop3Array[i] = new MesChartPanel(window, new MesXYChart());
					}
				}		
				// Hides the pareto panels' own "checkAllPanel" checkboxes, found by walking the
				// whole component tree.
				hideCheckBoxPareto(panelParetos);	
			Utilities.updateComponent(panelParetos);
	}
	
	
	/**
	 * Runs only when the context enables symptom paretos; otherwise the symptom tab is removed
	 * from tabbed. checkIncludes and getReport apply the same context test, so the missing tab is
	 * never exported.
	 */
	private void updateParetoSintomasPlotTop3() {
		if(context.useParetoSymptoms()) {
			paretoPanelsSintomas = new JPanel[]{tab1ParetoSintomasTop3, tab2ParetoSintomasTop3, tab3ParetoSintomasTop3};
			uicSintomasPanels = RacServiceParetoSintomas.getPanels(topnRiskList, limitParetoSintomas, context, window);
			cpParetoSintomasTop3Array = new MesChartPanel[3];
			
			// por top3 subsistemas
			int top = (3 < topnRiskList.size() ? 3 : topnRiskList.size());
			for (int i = 0; i < top; i++) {
				Subsystem ss = topnRiskList.get(i);
				String subtitle = ss.getName();

				tabsParetoSintomasTop3.setTitleAt(i, subtitle);
				paretoPanelsSintomas[i].removeAll();
				// Unlike the failure-mode builder, each returned symptom panel is used directly,
				// with no null check.
				paretoPanelsSintomas[i].add(uicSintomasPanels[i]);
				cpParetoSintomasTop3Array[i] = uicSintomasPanels[i].getSelectedChartPanel();
				JPopupMenu popupMenu = cpParetoSintomasTop3Array[i].getChartPanel().getPopupMenu();
				popupMenu.add(new JSeparator());
				popupMenu.add(new RmesChartPanelSeriesDialogAction(window, cpParetoSintomasTop3Array[i].getChartPanel().getChart()));
				popupMenu.add(new RmesChartPanelAxisDialogAction(window, cpParetoSintomasTop3Array[i].getChartPanel().getChart()));
				popupMenu.add(new JSeparator());
				popupMenu.add(new RmesChartPanelOptionsDialogAction(window, cpParetoSintomasTop3Array[i].getChartPanel().getChart(),true,false,true));
			}		
			hideCheckBoxPareto( panelMainParetoSintomaTop3);
			Utilities.updateComponent(panelTOP3ParetoSintomaArea);
		} else {
			tabbed.remove(panelTOP3ParetoSintomaArea);
		}
	}
	
	/**
	 * Same flow as the symptom builder, for cause paretos, gated by useParetoCauses; when that is
	 * off, the cause tab is removed instead.
	 */
	private void updateParetoCausasPlotTop3() {
		if(context.useParetoCauses()) {
			paretoPanelsCausas = new JPanel[]{tab1ParetoCausasTop3, tab2ParetoCausasTop3, tab3ParetoCausasTop3};
			uicCausasPanels = RacServiceParetoCausas.getPanels(topnRiskList, limitParetoCausas, context, window);
			cpParetoCausasTop3Array = new MesChartPanel[3];
			
			// por top3 subsistemas
				int top = (3 < topnRiskList.size() ? 3 : topnRiskList.size());
				for (int i = 0; i < top; i++) {
					Subsystem ss = topnRiskList.get(i);
					String subtitle = ss.getName();

					tabsParetoCausasTop3.setTitleAt(i, subtitle);
					paretoPanelsCausas[i].removeAll();
					paretoPanelsCausas[i].add(uicCausasPanels[i]);
					cpParetoCausasTop3Array[i] = uicCausasPanels[i].getSelectedChartPanel();
					JPopupMenu popupMenu = cpParetoCausasTop3Array[i].getChartPanel().getPopupMenu();
					popupMenu.add(new JSeparator());
					popupMenu.add(new RmesChartPanelSeriesDialogAction(window, cpParetoCausasTop3Array[i].getChartPanel().getChart()));
					popupMenu.add(new RmesChartPanelAxisDialogAction(window, cpParetoCausasTop3Array[i].getChartPanel().getChart()));
					popupMenu.add(new JSeparator());
					popupMenu.add(new RmesChartPanelOptionsDialogAction(window, cpParetoCausasTop3Array[i].getChartPanel().getChart(),true,false,true));
				}		
				hideCheckBoxPareto( panelMainParetoCausaTop3 );
			Utilities.updateComponent(panelMainParetoCausaTop3);
		} else {
			tabbed.remove(panelTOP3ParetoCausaArea);
		}
	}
	
	/**
	 * Builds one availability chart per ranked subsystem, up to three. Each chart is titled with
	 * the localized availability label and subtitled with the subsystem name. The chart array
	 * always has three slots; unfilled slots stay null.
	 */
	private void createAvailTop3() {
		JPanel[] availPanels = {jpanelAvail1, jpanelAvail2, jpanelAvail3};
		
		cpAvailTop3Array = new ChartPanel[3];
		
		// por top3 subsistemas
		int top = (3 < topnRiskList.size() ? 3 : topnRiskList.size());
		
		for (int i = 0; i < top; i++) {
			Subsystem ss = topnRiskList.get(i);
			String subtitle = ss.getName();

			tabsAvailTop3.setTitleAt(i, subtitle);
			// The two false flags differ from the system chart built by createSysAvail, which
			// passes true for both.
			JFreeChart chartAvail = new RacChartAvail(ss , Utilities.getString("Disponibilidad"), false, context, false).getChart();
			chartAvail.setTitle(Utilities.getString("Disponibilidad"));
			cpAvailTop3Array[i] = new ChartPanel(chartAvail);
			cpAvailTop3Array[i].setMaximumDrawWidth(1920);
			cpAvailTop3Array[i].setMaximumDrawHeight(1080);
			JFreeChart chart = cpAvailTop3Array[i].getChart();
			chart.addSubtitle(new TextTitle(subtitle));
			JPopupMenu popupMenu = cpAvailTop3Array[i].getPopupMenu();
			popupMenu.add(new JSeparator());
			popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart));
			popupMenu.add(new RmesChartPanelLegendMenu(chart));
			popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
			popupMenu.add(new JSeparator());
			RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(null, chart);
			optAction.setUpdateLineNumbersValidation(true);
			popupMenu.add(optAction);
	
			availPanels[i].removeAll();
			availPanels[i].add(cpAvailTop3Array[i]);
		}
		
		Utilities.updateComponent(panelAvailTop3Area);
	}	
	
	/**
	 * Builds a mean-times chart for each of the first min(3, ranked count) subsystems, each from a
	 * one-element subsystem list. All of them share the context's interval cutter,
	 * historic-statistics data and indicator list. The array is sized to the count, not fixed at
	 * three.
	 */
	private void createMeanTimesTop3() {
		JPanel[] meanTimePanels = {jpanelMeanTimes1, jpanelMeanTimes2, jpanelMeanTimes3};
		
		// por top3 o todos los seleccionados
		int n = (3 < topnRiskList.size() ? 3 : topnRiskList.size());
		cpMeanTimesTop3Array = new ChartPanel[n];
		
		for (int i = 0; i < n; i++) {
			Subsystem ss = topnRiskList.get(i);
			String subtitle = ss.getName();

			tabsMeanTimes.setTitleAt(i, subtitle);
			IIntervalCutter ic = context.getIntervalCutter();
			List<Integer> indicators = context.getMeanTimesIndList();
			String title = Utilities.getString("Tiempos_Medios");
			PluginCalculatorPeriodData pdHistStat = context.getPluginDataHistStat();
			List<Subsystem> listSs = new ArrayList<Subsystem>();
			listSs.add(ss);
			
			JFreeChart chartMT =  new RacChartMeanTimesChart(pdHistStat, listSs, ic, null, title, indicators).getChart();
			chartMT.addSubtitle(new TextTitle(subtitle));
			cpMeanTimesTop3Array[i] = new ChartPanel(chartMT);
			
			JPopupMenu popupMenu = cpMeanTimesTop3Array[i].getPopupMenu();
			popupMenu.add(new JSeparator());
			popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chartMT));
			popupMenu.add(new RmesChartPanelLegendMenu(chartMT));
			popupMenu.add(new RmesChartPanelAxisDialogAction(window, chartMT));
			popupMenu.add(new JSeparator());
			RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(null, chartMT);
			optAction.setUpdateLineNumbersValidation(true);
			popupMenu.add(optAction);
		
			meanTimePanels[i].removeAll();
			meanTimePanels[i].add(cpMeanTimesTop3Array[i]);	
		}
		
		Utilities.updateComponent(panelTOP3MeantimesArea);	
	}	
	
	/**
	 * Builds the mission-time panel of each ranked subsystem, up to three, and records its chart
	 * and table in missioncharts and missionTables. When the service returns null, an empty
	 * MTSubsystemPanel is used, so every slot below the count is filled.
	 */
	private void createMissionTimeTop3() {
		JPanel[] missionTimePanels = {jPanelMissionTime1, jPanelMissionTime2, jPanelMissionTime3};
		JPanel panelJoin = new JPanel();
		int n = (3 < topnRiskList.size() ? 3 : topnRiskList.size());
		panelJoin.setLayout(new GridLayout(0,n));
		
		panelMissionTimeTop3Array = new JPanel[n];
		
		for (int i = 0; i < n; i++) {
			Subsystem ss = topnRiskList.get(i);
			// The cast needs each ranked subsystem to be an Equipment, and the panel casts below
			// need the service to return MTSubsystemPanel instances.
			Equipment eq = (Equipment) ss;
			String subtitle = ss.getName();

			tabsMissionTime.setTitleAt(i, subtitle);
		
			panelMissionTimeTop3Array[i] = RacServiceMissionTimeChart.getPanel(window, eq, context);
			
			if(panelMissionTimeTop3Array[i] != null) {
				missioncharts[i] = new ChartPanel(((MTSubsystemPanel)panelMissionTimeTop3Array[i]).getchart());
				// Setting a size gives the wrapping chart panel fixed dimensions of 680x420 even
				// though it is never added to a visible container here.
				missioncharts[i].setSize(680, 420);
				missionTables[i] = ((MTSubsystemPanel)panelMissionTimeTop3Array[i]).getTable();
			} else {
				panelMissionTimeTop3Array[i] = new MTSubsystemPanel(window);
				missioncharts[i] = new ChartPanel(((MTSubsystemPanel)panelMissionTimeTop3Array[i]).getchart());
				missioncharts[i].setSize(680,420);
				missionTables[i] = ((MTSubsystemPanel)panelMissionTimeTop3Array[i]).getTable();
			}
			missionTimePanels[i].removeAll();
			missionTimePanels[i].add(panelMissionTimeTop3Array[i]);
		
		}
		
		Utilities.updateComponent(panelTOP3MissiontimeArea);	
	}		
	
	
	/**
	 * Rebuilds the mix-maintenance card from the first three ranked subsystems and the indicators
	 * selected in the context. Runs from updateForm and again after the configure dialog is
	 * confirmed.
	 */
	private void createMixTop3() {
		panelChartMix.removeAll();
		panelMix = new JPanel();
                panelMix.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Mix_MP/MC")));
                panelMix.setLayout(new BoxLayout(panelMix, BoxLayout.LINE_AXIS));
		JPanel chartMix = RacServiceMixMaintenanceChart.getPanel(window, topnRiskList.subList(0, 3), context);		
		
		// Only a panel implementing MixChartPanelInterface hands its hours and count charts and
		// tables to ride; otherwise ride keeps whatever it held before, and getReport renders
		// those components.
		if(chartMix instanceof MixChartPanelInterface) {
			MixChartPanelInterface pane = (MixChartPanelInterface) chartMix;
			ride.setChartHours(pane.getChartHours());
			ride.setChartCount(pane.getChartCount());
			ride.setTableHours(pane.getTableHours());
			ride.setTableCount(pane.getTableCount());
			ride.setCheckTable(RacServiceMixMaintenanceChart.getCheckTable());
		}
		
                panelMix.add(chartMix);
		panelChartMix.add(panelMix);
	}
	
	/**
	 * Loads the per-subsystem indicator values into a new summary model and sizes the columns: 150
	 * pixels for the first column, 100 for every other.
	 */
	private void createResume() {
		Map<Subsystem, double[]> data = RacServiceSummaryTable.getData(topnRiskList, context);		
		summaryModel = new RacSummaryTableModel(data, context);		
		tableResumen.setModel(summaryModel);
		tableResumen.getColumnModel().getColumn(0).setPreferredWidth(150);
		// Column dragging is turned off so the header keeps the model's column order.
		tableResumen.getTableHeader().setReorderingAllowed(false);
		TableUtilities.setDefaultActions(tableResumen);
		for (int column = 1; column < tableResumen.getColumnCount(); column++) {
			tableResumen.getColumnModel().getColumn(column).setPreferredWidth(100);
        	}
        	tableSummary = tableResumen; // para el cuadro resumen necesario como columna
	}
	
	/**
	 * Public entry point that builds every card. It records the text-area baseline size, attaches
	 * the summary-size check, then runs the builders. updateCriticalNew must come before the top-3
	 * builders because it fills topnRiskList, which they all read.
	 */
	public void updateForm() {
		initialTextareaSummarySize = textareaSummary.getPreferredSize();
		labelSummaryMsg.setForeground(Color.red);
		labelSummaryMsg.setText(""); // reset text for comment esecutive
		
		// Each call adds another listener; the check compares the current height against the
		// baseline captured just above.
		textareaSummary.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// With line wrap on, text that runs past the 21 preferred rows makes the area
				// taller, so the message and a beep signal that the summary exceeds the allowed
				// size.
				if (invalidTextAreaSize()) {
					labelSummaryMsg.setText(Keys.get("El_resumen_ejecutivo_supera_el_tamanho_permitido"));
					Toolkit.getDefaultToolkit().beep();
				} else {
					labelSummaryMsg.setText(""); // cuando el tamaño es ok, borramos el msg de error
				}
			}
		});
		
		// Runs the builders in tab order; any exception thrown by one builder stops all the
		// builders after it.
		createSysAvail();
		updateCriticalNew();
		updateJackKnifeFmPlotTop3();
		updateParetoFmPlotTop3();
		updateParetoSintomasPlotTop3();
		updateParetoCausasPlotTop3();
		createAvailTop3();
		createMeanTimesTop3();
		createMissionTimeTop3();
		createMixTop3();
		createResume();
	}

/**
 * True once the area is taller than the preferred size captured in updateForm. For example, a
 * 21-row baseline fails as soon as wrapped text reaches a 22nd row. It needs updateForm to have
 * run first.
 */
private boolean invalidTextAreaSize() {
	return textareaSummary.getSize().height > initialTextareaSummarySize.height;
}
	
	/**
	 * A configuration already chosen in the context takes priority; otherwise the nearest common
	 * ancestor of the given equipment is used.
	 */
	private Subsystem getConfiguration(List<Equipment> eqList) {
		if (context.getOneConfigSelected()!=null) { // una configuracion previa escojida en la pantalla de seleccion de Item
			return context.getOneConfigSelected();
		} else { // una configuracion producto de la seleccion de 1,2 o mas equipos
		
			return getCommonParent(eqList);
		}	
	}
	
	/**
	 * For each equipment, builds its ancestor nickname chain from the immediate parent up to the
	 * root, then intersects the chains in list order. retainAll keeps each chain's nearest-first
	 * order, so the first survivor is the nearest shared ancestor. Example: chains [P1, G, R] and
	 * [P2, G, R] intersect to [G, R], giving G; a single equipment gives its own parent.
	 */
	private Subsystem getCommonParent(List<Equipment> inputSsList) {
		List<List<String>> container  = new ArrayList<List<String>>();
		
		for (Subsystem ss : inputSsList) {
			List<String> listaInterior = new ArrayList<String>();
			
			while (ss.getParent()!=null) {
				Subsystem ssParent = ss.getParent();
				listaInterior.add(ssParent.getNickname());
				ss = ssParent;
			}
			
			container.add(listaInterior); 
		}
		
		// Running intersection. When it is empty at the start of an iteration, the current chain
		// is taken whole, so an equipment with no parent, or an intersection that has emptied,
		// restarts from the next chain.
		List<String> prevList = new ArrayList<String>();
		
		for (List<String> actualList : container ) {
			List<String> intersectElementsList = new ArrayList<String>(actualList);
			
			if ( prevList.isEmpty() ) {
				prevList = actualList;
			}
			
			intersectElementsList.retainAll( prevList );
			prevList = intersectElementsList;
		}
		
		// The final intersection must hold at least one nickname. A nickname that findByNick
		// cannot resolve falls back to the chain's root subsystem.
		Subsystem ssReturn = findByNick( prevList.get(0) );
		
		if ( ssReturn  == null ) {
			ssReturn = context.getChain().getRootSubsystem();
			
		}
		
		return ssReturn ;
	}
	
	/**
	 * Searches the tree under the chain's root for the subsystem whose nickname equals nick. The
	 * caller treats a null result as not found.
	 */
	public Subsystem findByNick(final String nick) {
		Subsystem ss = context.getChain().getRootSubsystem().search(new ISearchCriteria() {
			@Override
			public boolean isFound(Subsystem ss) {
				return ss.getNickname().equals(nick);
			}
		});
		return ss;
	}
	
	/**
	 * Walks the whole component tree recursively and hides every JCheckBox named "checkAllPanel".
	 * The exact simple-name test skips JCheckBox subclasses. A checkbox without a name makes
	 * equals fail; that exception is ignored and the walk continues into the child.
	 */
	public void hideCheckBoxPareto(Component component) {
		if(component instanceof Container) {
			for (Component subComponent : ((Container)component).getComponents()) {
				try {
					if (subComponent.getClass().getSimpleName().equals("JCheckBox")) {
						JCheckBox check = (JCheckBox) subComponent;
						if (check.getName().equals("checkAllPanel")){
							check.setVisible(false);
						}
					}
				} catch (Exception e) {
				}
				hideCheckBoxPareto(subComponent);
			}
		}
	}

	/**
	 * Public refresh of the consequence card only. It rebuilds topnRiskList but none of the top-3
	 * cards built from it, under a wait cursor.
	 */
	public void updateAction() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		updateCriticalNew();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Applies limitCritical to both the isocriticality and jack-knife charts and to their tables.
	 */
	private void updateCriticalLimitVisible() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		updateLimitVisible(chartIso, limitCritical);
		
		for (Component component : tablePanelIso.getComponents()) {
			JScrollPane scroll = (JScrollPane) component;
			JViewport viewport = scroll.getViewport();
			JTable tableCrit = (JTable) viewport.getView();
			TableUtilities.setRowsVisible(limitCritical, tableCrit);
		}
		
		updateLimitVisible(outJackKnife.getChart(), limitCritical);
		TableUtilities.setRowsVisible(limitCritical, outJackKnife.getTable());
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	

	/**
	 * Runs from the hide-tables checkbox. A 0.999 divider pushes the table pane almost off the
	 * bottom of both the isocriticality split and the jack-knife split; 0.7 restores the layout
	 * set in initResources. The same checkbox also decides whether the export includes these
	 * tables.
	 */
	public void toggleCriticalTables() {
		// variable que el usuario modifica de la check box
		boolean hide = checkIsoTableHide.isSelected();

		if(hide) {
			splitIso.setDividerLocation(0.999f);
			outJackKnife.getSplit().setDividerLocation(0.999f);
			Utilities.updateComponent(panelIsoTable);
		} else {
			splitIso.setDividerLocation(0.7f);
			outJackKnife.getSplit().setDividerLocation(0.7f);
			Utilities.updateComponent(panelIsoTable);
		}
	}
	
	/**
	 * Gives the exporters access to the executive-summary text.
	 */
	public JTextArea getTxtCommentArea() {
		return textareaSummary;
	}
	
	/**
	 * Scans the mix tab for a radio button named "radioName" and passes its state to ride. Because
	 * radioList is shared and only grows, buttons found on earlier calls are scanned too, and the
	 * last match in the list decides.
	 */
	private void getMixChartPanelOptions(){
		List<JRadioButton> jRadioButtonList = getRadioButtons(panelTOP3PMixMantArea);
		
		for(JRadioButton jRadioButton: jRadioButtonList) {
			if(jRadioButton.getName() != null && jRadioButton.getName().equals("radioName")) {
				boolean radioNameSelectected = jRadioButton.isSelected();
				ride.setNameIsSelected(radioNameSelectected);
			}
		}
		
	}
	
	/**
	 * Recursively appends every component whose simple class name is exactly "JRadioButton" to the
	 * shared static list and returns that list.
	 */
	public List<JRadioButton> getRadioButtons(Component component) {
		if (component instanceof Container) {
			for (Component subComponent : ((Container)component).getComponents()) {
				try {
					if (subComponent.getClass().getSimpleName().equals("JRadioButton")) {
						JRadioButton radio = (JRadioButton) subComponent;
						radioList.add(radio);
					}
				} catch (Exception e) {
				}
				getRadioButtons(subComponent);
			}
		}
		return radioList;
	}
	
	/**
	 * Each top-3 tabbed pane has exactly three tabs from initComponents; their titles are blanked
	 * until the builders set subsystem names.
	 */
	private void setEmptyNames(JTabbedPane tabPanel) {
		for (int i = 0; i < 3; i++) {
			tabPanel.setTitleAt(i, "   ");
		}
	}

	/**
	 * Public export entry. It stops with a message if the executive summary is too tall, records
	 * the mix name option, and refreshes all three pareto chart arrays from their UI panels so
	 * each export uses the chart that panel currently shows. The three-iteration loops expect
	 * three pareto panels per kind.
	 */
	public void export() {
		if (invalidTextAreaSize()) {
			Utilities.showInfo(this, Keys.get("El_resumen_ejecutivo_supera_el_tamanho_permitido"));
			return;
		}
		getMixChartPanelOptions();
		for (int i=0; i<3; i++) {
			cpParetoFmTop3Array[i] = uicPanels[i].getSelectedChartPanel();
		}
		if(context.useParetoSymptoms()) {
			for (int i=0; i<3; i++) {
				cpParetoSintomasTop3Array[i] = uicSintomasPanels[i].getSelectedChartPanel();
			}
		}
		if(context.useParetoCauses()) {
			for (int i=0; i<3; i++) {
				cpParetoCausasTop3Array[i] = uicCausasPanels[i].getSelectedChartPanel();
			}
		}
		
		exportAction();
	}
	
	/**
	 * Asks for a target file, offering only the PDF and Excel filters, with PDF as the default.
	 * The chosen filter's extension is passed to getExportableFile. PDF goes through the layout
	 * and footer dialogs to RacPdfExporterNew; other formats are built by getReport and
	 * ExporterFactory. The success message is reached only when no ExporterException is thrown.
	 */
	private void exportAction() {
		PdfColosoTitlePanel headerPanel = new PdfColosoTitlePanel(Keys.get("Reporte_Automatico_de_Confiabilidad"));
		// filtros
		PdfFileFilter pdfFilter = new PdfFileFilter();
		// Starts in the last folder stored in the configuration.
		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		fc.setAcceptAllFileFilterUsed(false);
		fc.addChoosableFileFilter(new ExcelFileFilter());
		fc.setFileFilter(pdfFilter); // default
		int option = fc.showSaveDialog(this);

		if (option == JFileChooser.APPROVE_OPTION) {
			// Both offered filters are MesFileFilter instances, so the cast holds for either
			// choice.
			MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
			File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

			try {
				// Si el formato es PDF
				if (fileFilter.equals(pdfFilter)) {
					// The logo option is enabled only for a fixed set of deployment flavors
					// reported by MainConfig; the fourth dialog flag uses the same test minus one
					// of those flavors.
					boolean rmesLogo = MainConfig.getInstance().getActualFlavor().isAndina() || MainConfig.getInstance().getActualFlavor().isCentinela() || MainConfig.getInstance().getActualFlavor().isCentinelaMuelle() || MainConfig.getInstance().getActualFlavor().isCollahuasi()||MainConfig.getInstance().getActualFlavor().isColoso();
					ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, rmesLogo, rmesLogo && !MainConfig.getInstance().getActualFlavor().isCollahuasi());
					
					
					// The extra header title panel is added only for one flavor; its titles are
					// read back below through exportConfigDialog.
					if (MainConfig.getInstance().getActualFlavor().isColoso()){
						exportConfigDialog.getOptionalPanel(new Dimension(420,270)).add(headerPanel);						
					}
					exportConfigDialog.showMe();
					
					// Cancelling either dialog returns without writing a file or showing a
					// message.
					if (!exportConfigDialog.isOk()) {
						return;
					}

					PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
					footerConfig.showMe();
					
					if (footerConfig.isOk()) {
						// Include flags are copied from the tab checkboxes only on this path,
						// right before the PDF exporter reads them through getIncludes.
						checkIncludes();
						context.setLogos(exportConfigDialog.hasLogo());
						context.setOrientation(exportConfigDialog.isVertical());
						context.setVertImage(exportConfigDialog.hasVertImg());
						// informacion de la cabecera
						context.setHeaders(exportConfigDialog.getColosoTitles(Keys.get("Reporte_Automatico_de_Confiabilidad")));
						
						// empezando con el exportador
						RacPdfExporterNew exporter = new RacPdfExporterNew(this, ride, context);
						// The exporter receives this panel and ride, and pulls charts, tables and
						// flags through the public getters.
						exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
					} else {
						return;
					}
				} else {
					ExportableReport eReport = getReport(); // aqui ponemos los graficos que exportamos
					IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
					exporter.export(file);
				}
				
				// Informacion a ver una ve terminada la escritura del archivo
				Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
			} catch (ExporterException ex) {
				// A FileNotFoundException cause gets the invalid-file-name warning; any other
				// failure shows the exporter's own user message.
				Throwable exception = ex.getException();

				if (exception instanceof FileNotFoundException) {
					Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					Utilities.showWarn(this, ex.getUserMsg());
				}
			}
		}
	}
	
	// Metodos para imprimir o exportar
	//Chart Isoticriticidad
	public JFreeChart getChartIso() {
		// Getters below expose the consequence chart, jack-knife panel and table to
		// RacPdfExporterNew.
		return chartIso;
	}
	
	// outJacknife
	public JackKnifeChartPanel getOutJackKnife() {
		return outJackKnife;
	}
	
	// Estado checkbox de tabla Isocriticidad
	public boolean exportTableIso() {
		// The isocriticality and jack-knife table flags both follow the single hide-tables
		// checkbox, so hiding tables on screen also leaves them out of the export.
		return !checkIsoTableHide.isSelected();
	}
	// Tabla isocriticidad
	public JTable getTableIso() {
		return tableCrit;
	}
	// estado checkbox de tabla jaknive
	public boolean exportTableJk() {
		return !checkIsoTableHide.isSelected();
	}
	
	//TABLA PARETOS
	private ExportableTable getParetoTables() {
		// Merges the first selected table of each of the three failure-mode pareto panels into one
		// table with an "Id" column and a failure-mode column. The rows of panel 1 go in as they
		// are; rows from panels 2 and 3 are added only when an equal row is not already present.
		// Returns null when every panel is missing or has no selected table, and the caller then
		// skips it.
		List<UISimpleRow> rowsFinal = new ArrayList<UISimpleRow>();
		UIChartPanel panel1 = uicPanels[0];
		UIChartPanel panel2 = uicPanels[1];
		UIChartPanel panel3 = uicPanels[2];
		
		List<JTable> list1 = panel1 != null ? panel1.getSelectedTables() : null;
		List<JTable> list2 = panel2 != null ? panel2.getSelectedTables() : null;
		List<JTable> list3 = panel3 != null ? panel3.getSelectedTables() : null;
		
		if(list1 != null && !list1.isEmpty()) {
			JTable tableRows =list1.get(0);
			UISimpleTableModel model = (UISimpleTableModel) tableRows.getModel();
			List<UISimpleRow> rows = model.getRowList();
			rowsFinal.addAll(rows);
		}
		
		if(list2 != null && !list2.isEmpty()) {
			JTable tableRows =list2.get(0);
			UISimpleTableModel model = (UISimpleTableModel) tableRows.getModel();
			List<UISimpleRow> rows = model.getRowList();
			
			for(UISimpleRow row : rows) {
				if(!rowsFinal.contains(row)) {
					rowsFinal.add(row);
				}
			}
		}
		
		if(list3 != null && !list3.isEmpty()) {
			JTable tableRows =list3.get(0);
			UISimpleTableModel model = (UISimpleTableModel) tableRows.getModel();
			List<UISimpleRow> rows = model.getRowList();
			
			for(UISimpleRow row : rows) {
				if(!rowsFinal.contains(row)) {
					rowsFinal.add(row);
				}
			}
		}
		
		if(!rowsFinal.isEmpty()) {
			UISimpleTableModel modelFinal = new UISimpleTableModel(rowsFinal, "Id", Keys.Modo_de_Falla);
			JTable tableFinal = new JTable(modelFinal);
			ICellManager[] cellManager = RacTableExportUtilities.getCellManagerForParetos(tableFinal.getColumnCount());
			AbstractTableModel model = (AbstractTableModel) tableFinal.getModel();
			return RacTableExportUtilities.getTable(model, cellManager, "Modos de falla"); 
		}
		
		return null;
	}
	
	private ExportableReport getReport() {
		// Output order follows the order of addExportableObject calls below. The report uses the
		// context's full interval as its date range and empty subtitles.
		String titleReport = Utilities.getString("Reporte_Automatico_de_Confiabilidad");
		String subtitle1 = "";
		String subtitle2 = "";
		ExportableReport eReport = new ExportableReport();
		eReport.setHeader(titleReport);
		eReport.setTitle(titleReport);
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);
		IInterval fullInterval = context.getIntervalCutter().getFullInterval();
		eReport.setFrom(fullInterval.getFromAsDate());
		eReport.setTo(fullInterval.getToAsDate());

		// One border decorator is shared by every image section.
		BorderImageDecorator decorator = new BorderImageDecorator();
		// 1.- DisponibilidadDecimal
		if(includes[0]) {
		// Rendered at the panel's current width and height, so the tab's on-screen size decides
		// the image size.
		BufferedImage imgAvail = cpAvail.getChart().createBufferedImage(panelAvailArea.getWidth(), panelAvailArea.getHeight());
		ExportableImageUtils.decorate(decorator, imgAvail);			
		ExportableImage expImgAvail = ExportableImageCreator.create(imgAvail);
		expImgAvail.setWidth("100%");
		eReport.addExportableObject(expImgAvail);
		} 
		// 2.- Isocriticidad / Criticidad	
		if(includes[1]) {
			// Consequence and jack-knife charts are each drawn at 800x600 and joined side by side
			// into one image.
			BufferedImage imageCrit = chartIso.createBufferedImage(800, 600);
			BufferedImage imageJk = outJackKnife.getChart().createBufferedImage(800, 600);
			BufferedImage imgJkIso = ExportableImageUtils.joinHorizontal(decorator, new BufferedImage[]{imageCrit, imageJk});			
			ExportableImage expImgJkIso = ExportableImageCreator.create(imgJkIso);
			expImgJkIso.setWidth("100%");
			eReport.addExportableObject(expImgJkIso);
			
			if(exportTableIso()) {
				ICellManager[] cellManagerIso = RacTableExportUtilities.getCellManagerForIso();
				// The isocriticality and jack-knife tables use their own cell managers; a null
				// table from the utility is skipped.
				ExportableTable expTableIso = RacTableExportUtilities.getTable((AbstractTableModel) getTableIso().getModel(), cellManagerIso, Keys.get("Indisponibilidad_vs_Incidencia"),3);
				if(expTableIso != null) {
					expTableIso.addWidth("100%");
					expTableIso.setAlign(ExportableTable.TableAligment.CENTER);
					eReport.addExportableObject(expTableIso);
				}
			}
			
			if(exportTableJk()) {
				ICellManager[] cellManagerJk = RacTableExportUtilities.getCellManagerForJackKnife();
				ExportableTable expTableJk = RacTableExportUtilities.getTable((AbstractTableModel) outJackKnife.getTable().getModel(), cellManagerJk, Keys.Jack_Knife,3);
				
				if(expTableJk != null) {
					expTableJk.addWidth("100%");
					expTableJk.setAlign(ExportableTable.TableAligment.CENTER);
					eReport.addExportableObject(expTableJk);
				}
			}						
		}	
		// 4.- Jack Knives de Fallas TOP 3
		if(includes[2]) { 
			// One 800x600 image per jack-knife panel the service returned, joined horizontally.
			int n = outJackKnifeFmTop3Array.length;
			
			BufferedImage[] bfs = new BufferedImage[n];
			
			for ( int i=0; i<n; i++ ) {
				bfs[i] = outJackKnifeFmTop3Array[i].getChart().createBufferedImage(800, 600);
			}
			
			BufferedImage imgJkFmTop3 = ExportableImageUtils.joinHorizontal(decorator, bfs);
			ExportableImage expImgFmTop3 = ExportableImageCreator.create(imgJkFmTop3);
			expImgFmTop3.setWidth("100%");
			eReport.addExportableObject(expImgFmTop3);
		}		
		// 5. Paretos FM TOP3
		if(includes[3]) {
			// The pareto MesChartPanel arrays are passed whole, including any empty placeholder
			// charts created for missing panels.
			BufferedImage imgParetoFmTop3 = ExportableImageUtils.joinHorizontal(decorator, cpParetoFmTop3Array);			
			ExportableImage expImgParetoTop3 = ExportableImageCreator.create(imgParetoFmTop3);			
			expImgParetoTop3.setWidth("100%");			
			eReport.addExportableObject(expImgParetoTop3);	
		}		
		// 6. PARETO SINTOMAS TOP 3
		if(context.useParetoSymptoms() && includes[4]) {
			BufferedImage imgParetoSintomaTop3 = ExportableImageUtils.joinHorizontal(decorator, cpParetoSintomasTop3Array);
			ExportableImage expImgParetoSintomaTop3 = ExportableImageCreator.create(imgParetoSintomaTop3);
			expImgParetoSintomaTop3.setWidth("100%");
			eReport.addExportableObject(expImgParetoSintomaTop3);	
		}		
		// 7. PARETO CAUSAS PANEL
		if(context.useParetoCauses() && includes[5]) {
			BufferedImage imgParetoCausaTop3 = ExportableImageUtils.joinHorizontal(decorator, cpParetoCausasTop3Array);
			ExportableImage expImgParetoCausaTop3 = ExportableImageCreator.create(imgParetoCausaTop3);
			expImgParetoCausaTop3.setWidth("100%");
			eReport.addExportableObject(expImgParetoCausaTop3);
		}		
		// 8. Tablas de pareto FM
		if(includes[3]) {
			// The merged pareto table shares the failure-mode pareto flag, so both the charts and
			// the table follow one checkbox.
			ExportableTable paretoTable = getParetoTables();
			if(paretoTable != null) {
				paretoTable.addWidth("100%");
				paretoTable.setAlign(ExportableTable.TableAligment.CENTER);
				eReport.addExportableObject(paretoTable); 				
			}
		}		
		// 9. Disponibilidad TOP 3
		if(includes[6]) {
			// The plain ChartPanel arrays use the NoMes join variant.
			BufferedImage imgAvailTop3 = ExportableImageUtils.joinHorizontalNoMes(decorator, cpAvailTop3Array);
			ExportableImage expImgAvailTop3 = ExportableImageCreator.create(imgAvailTop3);
			expImgAvailTop3.setWidth("100%");
			eReport.addExportableObject(expImgAvailTop3);
		}
		
		// 10. TIempos Medios TOP 3
		if(includes[7]) {
			BufferedImage imgMeanTimesTop3 = ExportableImageUtils.joinHorizontalNoMes(decorator, cpMeanTimesTop3Array);
			ExportableImage expImgMeanTimesTop3 = ExportableImageCreator.create(imgMeanTimesTop3);
			expImgMeanTimesTop3.setWidth("100%");
			eReport.addExportableObject(expImgMeanTimesTop3);
		}
		
		// 11. Mission Times, exportados como una sola imagen
		if(includes[8]) {
			// Each mission-time panel is captured as a component image, then the three are joined
			// with ComponentTools into one picture; slots 0 to 2 must all be filled.
			ExportableImage expImgMissionTime1 = ExportableImageCreator.create(panelMissionTimeTop3Array[0]) ;
			ExportableImage expImgMissionTime2 = ExportableImageCreator.create(panelMissionTimeTop3Array[1]) ;
			ExportableImage expImgMissionTime3 = ExportableImageCreator.create(panelMissionTimeTop3Array[2]) ;
			
			ArrayList<BufferedImage> listaimagenes = new ArrayList<>();
			listaimagenes.add(expImgMissionTime1.getImage());
			listaimagenes.add(expImgMissionTime2.getImage());
			listaimagenes.add(expImgMissionTime3.getImage());
					
			ExportableImage expImgMeanTimesTop4 = ExportableImageCreator.create(ComponentTools.joinImages(listaimagenes, true)) ;
			expImgMeanTimesTop4.setWidth("100%");
			eReport.addExportableObject(expImgMeanTimesTop4);
		}
		
		// 12. MantMix, pasado a ExportableImage
		if(includes[9]) {
			// Both mix charts are resized to the live mix panel before capture, so the images
			// match the on-screen dimensions; they are joined without the border decorator.
			Component panelHours = ride.getChartHours();
			Component panelCount = ride.getChartCount();
			
			panelHours.setSize(panelMix.getWidth(), panelMix.getHeight());
			panelCount.setSize(panelMix.getWidth(), panelMix.getHeight());
			
			BufferedImage imageHours = ExportableImageCreator.create(panelHours).getImage();
			BufferedImage imageCount = ExportableImageCreator.create(panelCount).getImage();
			
			BufferedImage imageMix = ExportableImageUtils.joinHorizontal(new BufferedImage[]{imageHours, imageCount});
			ExportableImage expImgMix = new ExportableImage(imageMix);
			expImgMix.setWidth("100%");
			eReport.addExportableObject(expImgMix);
		}
		
		// TABLA RESUMEN
		ICellManager[] cellManager = RacTableExportUtilities.getCellManagerForTables(summaryModel.getColumnCount());
		// The summary table and the executive summary are added without consulting includes[10] or
		// includes[11].
		eReport.addExportableObject(RacTableExportUtilities.getTable(summaryModel, cellManager, "Tabla Resumen"));

		// resumen ejecutivo de los KPI's
		ExportableTable exportableTable = new ExportableTable( Keys.get("Resumen_Ejecutivo_KPI's") );
		// The executive summary goes out as a one-row, one-cell table holding the raw text-area
		// content.
		ExportableDataCell cell = new ExportableDataCell(getTxtCommentArea().getText(), new StringCellManager());
		ExportableRow exportableRow = new ExportableRow("");
		
		exportableRow.addExportableCell(cell);
		exportableTable.addExportableRow(exportableRow);
		exportableTable.addWidth("100%");
		eReport.addExportableObject(exportableTable);
		
		return eReport;
	}

	/**
	 * Copies each tab checkbox into its includes slot. The symptom and cause slots are forced to
	 * false when the context disables those paretos, matching their removed tabs.
	 */
	private void checkIncludes() {
		includes[0] = checkavail.isSelected();
		includes[1] = checkCrit.isSelected();
		includes[2] = checkJKFm.isSelected();
		includes[3] = checkParetoFM.isSelected();
		includes[4] = context.useParetoSymptoms() ? checkParetoSym.isSelected() : false;
		includes[5] = context.useParetoCauses() ? checkParetoCau.isSelected() : false;
		includes[6] = checkTop3Avail.isSelected();
		includes[7] = checkTop3MeanT.isSelected();
		includes[8] = checkTop3MissionT.isSelected();
		includes[9] = checkTop3MixMant.isSelected();
		includes[10] = checkResumeTable.isSelected();
		includes[11] = checkResume.isSelected();
	}
	
	/**
	 * Returns the live array rather than a copy, so the exporter sees the values checkIncludes set
	 * just before it was created.
	 */
	public boolean[] getIncludes () {
		return includes;
	}
	
	// other tools

	private JPanel makeTabPanel(JCheckBox  checkBox) {
		// pongo el checkBox en el tab
		String title = " "+checkBox.getText();
		// Moves the checkbox text into a separate label with a leading space and clears the box
		// text, so the header shows the box followed by the label. Width is held between 140 and
		// 160 pixels at a fixed 20-pixel height, and the panel is transparent so the tab
		// background shows through.
		int wid = 150;
		checkBox.setText("");
		
		JPanel pane = new JPanel();
		pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));
		checkBox.setOpaque(false);
		
		pane.add(checkBox);		
		
		JLabel lab = new JLabel(title, SwingConstants.LEFT);
		pane.add(lab);
		
		// tamaños del tab
		pane.setMinimumSize(new Dimension(wid-10, 20));
		pane.setPreferredSize( new Dimension(wid, 20));
		pane.setMaximumSize( new Dimension( wid+10, 20));
		pane.setOpaque(false);
		
		return pane;
	}

	// This method is called from within the constructor to initialize the form.
        @SuppressWarnings("unchecked")
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
        private void initComponents() {

                // Tabs are added in this order: system availability, consequence, top-3
                // jack-knife, failure-mode, symptom and cause paretos, availability, mean times,
                // mission times, mix, summary, comments. initResources and includes rely on this
                // order, and the placeholder titles in angle brackets are covered by the checkbox
                // headers.
                tabbed = new JTabbedPane();
                panelAvailArea = new JPanel();
                panelCriticidadArea = new JPanel();
                panelConsequenceTab = new JPanel();
                tabbedConsequenceArea = new JTabbedPane();
                panelIso = new JPanel();
                splitIso = new JSplitPane();
                panelIsoChartPanel = new JPanel();
                panelIsoChartSelectedSSPanel = new JPanel();
                panelIsoChartArea = new JPanel();
                panelIsoTable = new JPanel();
                panelJack = new JPanel();
                panelCriticalControls2 = new JPanel();
                jPanel3 = new JPanel();
                checkIsoTableHide = new JCheckBox();
                labelCriticalShow = new JLabel();
                radioNicks = new JRadioButton();
                radioNames = new JRadioButton();
                panelTop3JKArea = new JPanel();
                panelJackKnifesArea = new JPanel();
                panelJkFm = new JPanel();
                tabsJackKnife = new JTabbedPane();
                jpanelJK1 = new JPanel();
                jpanelJK2 = new JPanel();
                jpanelJK3 = new JPanel();
                panelJackKnifeControls1 = new JPanel();
                labelJackknifeFmShow = new JLabel();
                spinnerJkMdf = new JSpinner();
                labelJackKnifeFmElement = new JLabel();
                labelJackKnifeFmMax = new JLabel();
                checkDiasbleLogNFailureModes = new JCheckBox();
                buttonJackKnifeFmUpdate = new JButton();
                panelTOP3ParetoArea = new JPanel();
                scrollPanelPareto = new JScrollPane();
                panelParetos = new JPanel();
                tabsParetoFm = new JTabbedPane();
                paretoFm1 = new JPanel();
                paretoFm2 = new JPanel();
                paretoFm3 = new JPanel();
                panelParetoFmControls = new JPanel();
                labelParetoFmShow = new JLabel();
                spinnerPareto = new JSpinner();
                labelParetoFmElement = new JLabel();
                labelParetoFmMax = new JLabel();
                buttonParetoFmUpdate = new JButton();
                panelTOP3ParetoSintomaArea = new JPanel();
                scrollPaneParetoSintomasTop3 = new JScrollPane();
                panelMainParetoSintomaTop3 = new JPanel();
                tabsParetoSintomasTop3 = new JTabbedPane();
                tab1ParetoSintomasTop3 = new JPanel();
                tab2ParetoSintomasTop3 = new JPanel();
                tab3ParetoSintomasTop3 = new JPanel();
                panelParetoSintomasControlsTop3 = new JPanel();
                labelParetoSintomaShowTop3 = new JLabel();
                spinnerParetoSintomaTop3 = new JSpinner();
                labelParetoSintomaElementTop3 = new JLabel();
                labelParetoSintomaMaxTop3 = new JLabel();
                buttonParetoSintomaUpdateTop3 = new JButton();
                panelTOP3ParetoCausaArea = new JPanel();
                scrollPaneParetoCausasTop3 = new JScrollPane();
                panelMainParetoCausaTop3 = new JPanel();
                tabsParetoCausasTop3 = new JTabbedPane();
                tab1ParetoCausasTop3 = new JPanel();
                tab2ParetoCausasTop3 = new JPanel();
                tab3ParetoCausasTop3 = new JPanel();
                panelParetoCausasControlsTop3 = new JPanel();
                labelParetoCausasShowTop3 = new JLabel();
                spinnerParetoCausaTop3 = new JSpinner();
                labelParetoCausaElementTop3 = new JLabel();
                labelParetoCausaMaxTop3 = new JLabel();
                buttonParetoCausaUpdateTop3 = new JButton();
                panelTOP3AvailArea = new JPanel();
                scrollAvail = new JScrollPane();
                panelAvailTop3Area = new JPanel();
                tabsAvailTop3 = new JTabbedPane();
                jpanelAvail1 = new JPanel();
                jpanelAvail2 = new JPanel();
                jpanelAvail3 = new JPanel();
                panelTOP3MeantimesArea = new JPanel();
                scrollMeanT = new JScrollPane();
                panelMeanTimesTop3Area = new JPanel();
                tabsMeanTimes = new JTabbedPane();
                jpanelMeanTimes1 = new JPanel();
                jpanelMeanTimes2 = new JPanel();
                jpanelMeanTimes3 = new JPanel();
                panelTOP3MissiontimeArea = new JPanel();
                scrollMissionT = new JScrollPane();
                panelMissionTimeTop3Area = new JPanel();
                tabsMissionTime = new JTabbedPane();
                jPanelMissionTime1 = new JPanel();
                jPanelMissionTime2 = new JPanel();
                jPanelMissionTime3 = new JPanel();
                panelTOP3PMixMantArea = new JPanel();
                panelChartMix = new JPanel();
                panelMixButtons = new JPanel();
                buttonConfigure = new JButton();
                panelSummaryArea = new JPanel();
                scrollResume = new JScrollPane();
                tableResumen = new JTable();
                panelcommentsArea = new JPanel();
                panelExecutiveSummary = new JPanel();
                jScrollPane6 = new JScrollPane();
                textareaSummary = new JTextArea();
                panelMsn = new JPanel();
                jPanel1 = new JPanel();
                labelSummaryMsg = new JLabel();

                setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

                // Tabs sit on the left so the twelve checkbox headers stack vertically.
                tabbed.setTabPlacement(JTabbedPane.LEFT);
                tabbed.setMinimumSize(new Dimension(100, 108));

                panelAvailArea.setLayout(new BoxLayout(panelAvailArea, BoxLayout.LINE_AXIS));
                tabbed.addTab("<Disp>", panelAvailArea);

                panelCriticidadArea.setLayout(new BorderLayout());

                panelConsequenceTab.setLayout(new BorderLayout());

                panelIso.setLayout(new BorderLayout());

                splitIso.setOrientation(JSplitPane.VERTICAL_SPLIT);
                splitIso.setOneTouchExpandable(true);

                panelIsoChartPanel.setLayout(new BorderLayout());

                panelIsoChartSelectedSSPanel.setLayout(new BoxLayout(panelIsoChartSelectedSSPanel, BoxLayout.LINE_AXIS));
                panelIsoChartPanel.add(panelIsoChartSelectedSSPanel, BorderLayout.NORTH);

                panelIsoChartArea.setLayout(new BoxLayout(panelIsoChartArea, BoxLayout.PAGE_AXIS));
                panelIsoChartPanel.add(panelIsoChartArea, BorderLayout.CENTER);

                // In a vertical split the "left" component is the top pane and the "right" one the
                // bottom, so the chart sits above the table.
                splitIso.setLeftComponent(panelIsoChartPanel);

                panelIsoTable.setLayout(new BoxLayout(panelIsoTable, BoxLayout.LINE_AXIS));
                splitIso.setRightComponent(panelIsoTable);

                panelIso.add(splitIso, BorderLayout.CENTER);

                tabbedConsequenceArea.addTab("<Isocriticidad>", panelIso);

                panelJack.setLayout(new BoxLayout(panelJack, BoxLayout.LINE_AXIS));
                tabbedConsequenceArea.addTab("<Jack Knife>", panelJack);

                panelConsequenceTab.add(tabbedConsequenceArea, BorderLayout.CENTER);

                panelCriticalControls2.setLayout(new BorderLayout());

                checkIsoTableHide.setText("<ocultar_tabla>"); // NOI18N
                checkIsoTableHide.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                checkIsoTableHideActionPerformed(evt);
                        }
                });
                jPanel3.add(checkIsoTableHide);

                labelCriticalShow.setText("<Mostrar>"); // NOI18N
                jPanel3.add(labelCriticalShow);

                radioNicks.setText("Nickname");
                radioNicks.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                radioNicksActionPerformed(evt);
                        }
                });
                jPanel3.add(radioNicks);

                // Names are the initial choice; swapCards reads this group.
                radioNames.setSelected(true);
                radioNames.setText("Nombre"); // NOI18N
                radioNames.addChangeListener(new ChangeListener() {
                        public void stateChanged(ChangeEvent evt) {
                                radioNamesStateChanged(evt);
                        }
                });
                radioNames.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                radioNamesActionPerformed(evt);
                        }
                });
                jPanel3.add(radioNames);

                panelCriticalControls2.add(jPanel3, BorderLayout.EAST);

                panelConsequenceTab.add(panelCriticalControls2, BorderLayout.SOUTH);

                panelCriticidadArea.add(panelConsequenceTab, BorderLayout.CENTER);

                tabbed.addTab("<Criticidad>", panelCriticidadArea);

                panelTop3JKArea.setLayout(new BoxLayout(panelTop3JKArea, BoxLayout.LINE_AXIS));

                panelJackKnifesArea.setLayout(new BorderLayout());

                panelJkFm.setLayout(new BoxLayout(panelJkFm, BoxLayout.LINE_AXIS));

                jpanelJK1.setLayout(new BoxLayout(jpanelJK1, BoxLayout.LINE_AXIS));
                tabsJackKnife.addTab("tab1", jpanelJK1);

                jpanelJK2.setLayout(new BoxLayout(jpanelJK2, BoxLayout.LINE_AXIS));
                tabsJackKnife.addTab("tab2", jpanelJK2);

                jpanelJK3.setLayout(new BoxLayout(jpanelJK3, BoxLayout.LINE_AXIS));
                tabsJackKnife.addTab("tab3", jpanelJK3);

                panelJkFm.add(tabsJackKnife);

                panelJackKnifesArea.add(panelJkFm, BorderLayout.CENTER);

                labelJackknifeFmShow.setText("<Mostrar>"); // NOI18N
                panelJackKnifeControls1.add(labelJackknifeFmShow);

                spinnerJkMdf.setMinimumSize(new Dimension(40, 28));
                spinnerJkMdf.setPreferredSize(new Dimension(40, 28));
                panelJackKnifeControls1.add(spinnerJkMdf);

                labelJackKnifeFmElement.setText("<Modos de Falla>"); // NOI18N
                panelJackKnifeControls1.add(labelJackKnifeFmElement);

                labelJackKnifeFmMax.setText("<max X>"); // NOI18N
                panelJackKnifeControls1.add(labelJackKnifeFmMax);

                checkDiasbleLogNFailureModes.setText("<Sin LogN>"); // NOI18N
                checkDiasbleLogNFailureModes.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                checkDiasbleLogNFailureModesActionPerformed(evt);
                        }
                });
                panelJackKnifeControls1.add(checkDiasbleLogNFailureModes);

                buttonJackKnifeFmUpdate.setText("<Actualizar>");
                buttonJackKnifeFmUpdate.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                buttonJackKnifeFmUpdateActionPerformed(evt);
                        }
                });
                panelJackKnifeControls1.add(buttonJackKnifeFmUpdate);

                panelJackKnifesArea.add(panelJackKnifeControls1, BorderLayout.SOUTH);

                panelTop3JKArea.add(panelJackKnifesArea);

                tabbed.addTab("<TOP3 Jack Knife>", panelTop3JKArea);

                panelTOP3ParetoArea.setLayout(new BoxLayout(panelTOP3ParetoArea, BoxLayout.LINE_AXIS));

                panelParetos.setLayout(new BorderLayout());

                paretoFm1.setLayout(new BoxLayout(paretoFm1, BoxLayout.LINE_AXIS));
                tabsParetoFm.addTab("tab1", paretoFm1);

                paretoFm2.setLayout(new BoxLayout(paretoFm2, BoxLayout.LINE_AXIS));
                tabsParetoFm.addTab("tab2", paretoFm2);

                paretoFm3.setLayout(new BoxLayout(paretoFm3, BoxLayout.LINE_AXIS));
                tabsParetoFm.addTab("tab3", paretoFm3);

                panelParetos.add(tabsParetoFm, BorderLayout.CENTER);

                labelParetoFmShow.setText("<Mostrar>"); // NOI18N
                panelParetoFmControls.add(labelParetoFmShow);

                spinnerPareto.setMinimumSize(new Dimension(40, 28));
                spinnerPareto.setPreferredSize(new Dimension(40, 28));
                panelParetoFmControls.add(spinnerPareto);

                labelParetoFmElement.setText("<Modos de Falla>"); // NOI18N
                panelParetoFmControls.add(labelParetoFmElement);

                labelParetoFmMax.setText("<max X>"); // NOI18N
                panelParetoFmControls.add(labelParetoFmMax);

                buttonParetoFmUpdate.setText("<Actualizar>"); // NOI18N
                buttonParetoFmUpdate.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                buttonParetoFmUpdateActionPerformed(evt);
                        }
                });
                panelParetoFmControls.add(buttonParetoFmUpdate);

                panelParetos.add(panelParetoFmControls, BorderLayout.SOUTH);

                scrollPanelPareto.setViewportView(panelParetos);

                panelTOP3ParetoArea.add(scrollPanelPareto);

                tabbed.addTab("<TOP3 pareto FM>", panelTOP3ParetoArea);

                panelTOP3ParetoSintomaArea.setLayout(new BoxLayout(panelTOP3ParetoSintomaArea, BoxLayout.LINE_AXIS));

                panelMainParetoSintomaTop3.setLayout(new BorderLayout());

                tab1ParetoSintomasTop3.setLayout(new BoxLayout(tab1ParetoSintomasTop3, BoxLayout.LINE_AXIS));
                tabsParetoSintomasTop3.addTab("tab1", tab1ParetoSintomasTop3);

                tab2ParetoSintomasTop3.setLayout(new BoxLayout(tab2ParetoSintomasTop3, BoxLayout.LINE_AXIS));
                tabsParetoSintomasTop3.addTab("tab2", tab2ParetoSintomasTop3);

                tab3ParetoSintomasTop3.setLayout(new BoxLayout(tab3ParetoSintomasTop3, BoxLayout.LINE_AXIS));
                tabsParetoSintomasTop3.addTab("tab3", tab3ParetoSintomasTop3);

                panelMainParetoSintomaTop3.add(tabsParetoSintomasTop3, BorderLayout.CENTER);

                labelParetoSintomaShowTop3.setText("<Mostrar>"); // NOI18N
                panelParetoSintomasControlsTop3.add(labelParetoSintomaShowTop3);

                spinnerParetoSintomaTop3.setMinimumSize(new Dimension(40, 28));
                spinnerParetoSintomaTop3.setPreferredSize(new Dimension(40, 28));
                panelParetoSintomasControlsTop3.add(spinnerParetoSintomaTop3);

                labelParetoSintomaElementTop3.setText("<Sintomas>"); // NOI18N
                panelParetoSintomasControlsTop3.add(labelParetoSintomaElementTop3);

                labelParetoSintomaMaxTop3.setText("<max X>"); // NOI18N
                panelParetoSintomasControlsTop3.add(labelParetoSintomaMaxTop3);

                buttonParetoSintomaUpdateTop3.setText("<Actualizar>"); // NOI18N
                buttonParetoSintomaUpdateTop3.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                buttonParetoSintomaUpdateTop3ActionPerformed(evt);
                        }
                });
                panelParetoSintomasControlsTop3.add(buttonParetoSintomaUpdateTop3);

                panelMainParetoSintomaTop3.add(panelParetoSintomasControlsTop3, BorderLayout.SOUTH);

                scrollPaneParetoSintomasTop3.setViewportView(panelMainParetoSintomaTop3);

                panelTOP3ParetoSintomaArea.add(scrollPaneParetoSintomasTop3);

                tabbed.addTab("<TOP3 Pareto Sintoma>", panelTOP3ParetoSintomaArea);

                panelTOP3ParetoCausaArea.setLayout(new BoxLayout(panelTOP3ParetoCausaArea, BoxLayout.LINE_AXIS));

                panelMainParetoCausaTop3.setLayout(new BorderLayout());

                tab1ParetoCausasTop3.setLayout(new BoxLayout(tab1ParetoCausasTop3, BoxLayout.LINE_AXIS));
                tabsParetoCausasTop3.addTab("tab1", tab1ParetoCausasTop3);

                tab2ParetoCausasTop3.setLayout(new BoxLayout(tab2ParetoCausasTop3, BoxLayout.LINE_AXIS));
                tabsParetoCausasTop3.addTab("tab2", tab2ParetoCausasTop3);

                tab3ParetoCausasTop3.setLayout(new BoxLayout(tab3ParetoCausasTop3, BoxLayout.LINE_AXIS));
                tabsParetoCausasTop3.addTab("tab3", tab3ParetoCausasTop3);

                panelMainParetoCausaTop3.add(tabsParetoCausasTop3, BorderLayout.CENTER);

                labelParetoCausasShowTop3.setText("<Mostrar>"); // NOI18N
                panelParetoCausasControlsTop3.add(labelParetoCausasShowTop3);

                spinnerParetoCausaTop3.setMinimumSize(new Dimension(40, 28));
                spinnerParetoCausaTop3.setPreferredSize(new Dimension(40, 28));
                panelParetoCausasControlsTop3.add(spinnerParetoCausaTop3);

                labelParetoCausaElementTop3.setText("<Causas>"); // NOI18N
                panelParetoCausasControlsTop3.add(labelParetoCausaElementTop3);

                labelParetoCausaMaxTop3.setText("<max X>"); // NOI18N
                panelParetoCausasControlsTop3.add(labelParetoCausaMaxTop3);

                buttonParetoCausaUpdateTop3.setText("<Actualizar>"); // NOI18N
                buttonParetoCausaUpdateTop3.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                buttonParetoCausaUpdateTop3ActionPerformed(evt);
                        }
                });
                panelParetoCausasControlsTop3.add(buttonParetoCausaUpdateTop3);

                panelMainParetoCausaTop3.add(panelParetoCausasControlsTop3, BorderLayout.SOUTH);

                scrollPaneParetoCausasTop3.setViewportView(panelMainParetoCausaTop3);

                panelTOP3ParetoCausaArea.add(scrollPaneParetoCausasTop3);

                tabbed.addTab("<TOP3 Pareto Causa>", panelTOP3ParetoCausaArea);

                panelTOP3AvailArea.setLayout(new BoxLayout(panelTOP3AvailArea, BoxLayout.LINE_AXIS));

                panelAvailTop3Area.setLayout(new BorderLayout());

                jpanelAvail1.setLayout(new BoxLayout(jpanelAvail1, BoxLayout.LINE_AXIS));
                tabsAvailTop3.addTab("tab1", jpanelAvail1);

                jpanelAvail2.setLayout(new BoxLayout(jpanelAvail2, BoxLayout.LINE_AXIS));
                tabsAvailTop3.addTab("tab2", jpanelAvail2);

                jpanelAvail3.setLayout(new BoxLayout(jpanelAvail3, BoxLayout.LINE_AXIS));
                tabsAvailTop3.addTab("tab3", jpanelAvail3);

                panelAvailTop3Area.add(tabsAvailTop3, BorderLayout.CENTER);

                scrollAvail.setViewportView(panelAvailTop3Area);

                panelTOP3AvailArea.add(scrollAvail);

                tabbed.addTab("<TOP3 disp>", panelTOP3AvailArea);

                panelTOP3MeantimesArea.setLayout(new BoxLayout(panelTOP3MeantimesArea, BoxLayout.LINE_AXIS));

                panelMeanTimesTop3Area.setLayout(new BoxLayout(panelMeanTimesTop3Area, BoxLayout.LINE_AXIS));

                jpanelMeanTimes1.setLayout(new BoxLayout(jpanelMeanTimes1, BoxLayout.LINE_AXIS));
                tabsMeanTimes.addTab("tab1", jpanelMeanTimes1);

                jpanelMeanTimes2.setLayout(new BoxLayout(jpanelMeanTimes2, BoxLayout.LINE_AXIS));
                tabsMeanTimes.addTab("tab2", jpanelMeanTimes2);

                jpanelMeanTimes3.setLayout(new BoxLayout(jpanelMeanTimes3, BoxLayout.LINE_AXIS));
                tabsMeanTimes.addTab("tab3", jpanelMeanTimes3);

                panelMeanTimesTop3Area.add(tabsMeanTimes);

                scrollMeanT.setViewportView(panelMeanTimesTop3Area);

                panelTOP3MeantimesArea.add(scrollMeanT);

                tabbed.addTab("<TOP3 MeanTimes>", panelTOP3MeantimesArea);

                panelTOP3MissiontimeArea.setLayout(new BoxLayout(panelTOP3MissiontimeArea, BoxLayout.LINE_AXIS));

                panelMissionTimeTop3Area.setLayout(new BoxLayout(panelMissionTimeTop3Area, BoxLayout.LINE_AXIS));

                jPanelMissionTime1.setLayout(new BoxLayout(jPanelMissionTime1, BoxLayout.LINE_AXIS));
                tabsMissionTime.addTab("tab1", jPanelMissionTime1);

                jPanelMissionTime2.setLayout(new BoxLayout(jPanelMissionTime2, BoxLayout.LINE_AXIS));
                tabsMissionTime.addTab("tab2", jPanelMissionTime2);

                jPanelMissionTime3.setLayout(new BoxLayout(jPanelMissionTime3, BoxLayout.LINE_AXIS));
                tabsMissionTime.addTab("tab3", jPanelMissionTime3);

                panelMissionTimeTop3Area.add(tabsMissionTime);

                scrollMissionT.setViewportView(panelMissionTimeTop3Area);

                panelTOP3MissiontimeArea.add(scrollMissionT);

                tabbed.addTab("<TOP3 Mission times>", panelTOP3MissiontimeArea);

                panelTOP3PMixMantArea.setLayout(new BorderLayout());

                panelChartMix.setLayout(new BorderLayout());
                panelTOP3PMixMantArea.add(panelChartMix, BorderLayout.CENTER);

                panelMixButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

                buttonConfigure.setText("<Configurar>"); // NOI18N
                buttonConfigure.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                buttonConfigureActionPerformed(evt);
                        }
                });
                panelMixButtons.add(buttonConfigure);

                panelTOP3PMixMantArea.add(panelMixButtons, BorderLayout.PAGE_END);

                tabbed.addTab("<TOP3 Mix mant>", panelTOP3PMixMantArea);

                panelSummaryArea.setLayout(new BoxLayout(panelSummaryArea, BoxLayout.LINE_AXIS));

                // Placeholder model, replaced by the summary model in createResume.
                tableResumen.setModel(new DefaultTableModel(
                        new Object [][] {
                                {null, null, null, null},
                                {null, null, null, null},
                                {null, null, null, null},
                                {null, null, null, null}
                        },
                        new String [] {
                                "Title 1", "Title 2", "Title 3", "Title 4"
                        }
                ));
                scrollResume.setViewportView(tableResumen);

                panelSummaryArea.add(scrollResume);

                tabbed.addTab("<Resumen>", panelSummaryArea);

                panelcommentsArea.setLayout(new BoxLayout(panelcommentsArea, BoxLayout.PAGE_AXIS));

                panelExecutiveSummary.setBorder(BorderFactory.createTitledBorder("<Resumen_Ejecutivo_de_KPI'S>")); // NOI18N

                // Eighty columns by 21 rows with line wrap fixes the preferred size that
                // updateForm records as the summary-size limit.
                textareaSummary.setColumns(80);
                textareaSummary.setLineWrap(true);
                textareaSummary.setRows(21);
                textareaSummary.addKeyListener(new KeyAdapter() {
                        public void keyTyped(KeyEvent evt) {
                                textareaSummaryKeyTyped(evt);
                        }
                });
                // Inside the scroll pane the wrapped text area can grow taller than its preferred
                // size, which is what invalidTextAreaSize detects.
                jScrollPane6.setViewportView(textareaSummary);

                panelExecutiveSummary.add(jScrollPane6);

                panelcommentsArea.add(panelExecutiveSummary);

                panelMsn.setLayout(new BorderLayout());

                labelSummaryMsg.setText("<msg>");
                jPanel1.add(labelSummaryMsg);

                panelMsn.add(jPanel1, BorderLayout.CENTER);

                panelcommentsArea.add(panelMsn);

                tabbed.addTab("<Comentarios>", panelcommentsArea);

                add(tabbed);
        }// </editor-fold>//GEN-END:initComponents

        private void checkIsoTableHideActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkIsoTableHideActionPerformed
                toggleCriticalTables();
        }//GEN-LAST:event_checkIsoTableHideActionPerformed

        private void radioNicksActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioNicksActionPerformed
                swapCards();
        }//GEN-LAST:event_radioNicksActionPerformed

        private void radioNamesStateChanged(ChangeEvent evt) {//GEN-FIRST:event_radioNamesStateChanged
        }//GEN-LAST:event_radioNamesStateChanged

        private void radioNamesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioNamesActionPerformed
                swapCards();
        }//GEN-LAST:event_radioNamesActionPerformed

        private void checkDiasbleLogNFailureModesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkDiasbleLogNFailureModesActionPerformed
        }//GEN-LAST:event_checkDiasbleLogNFailureModesActionPerformed

        private void buttonJackKnifeFmUpdateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonJackKnifeFmUpdateActionPerformed
                // The spinner model limits this value to 1 through the initial limit, so the cast
                // unboxes an Integer in that range.
                limitJackKnifeFm = (int) spinnerJkMdf.getValue();
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                updateJackKnifeFmPlotTop3();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }//GEN-LAST:event_buttonJackKnifeFmUpdateActionPerformed

        private void buttonParetoFmUpdateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonParetoFmUpdateActionPerformed
                try {
                        // A value that fails to parse sets the limit to -1 and logs the error
                        // before the card is rebuilt. These symptom and cause spinners keep the
                        // default model set by initComponents, with no bounds from initResources.
                        limitParetoFm = Integer.parseInt(spinnerPareto.getValue().toString());
                } catch (NumberFormatException ex) {
                        log.error(ex);
                        limitParetoFm = -1;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                updateParetoFmPlotTop3();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }//GEN-LAST:event_buttonParetoFmUpdateActionPerformed

        private void buttonParetoSintomaUpdateTop3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonParetoSintomaUpdateTop3ActionPerformed
                try {
                        limitParetoSintomas = Integer.parseInt(spinnerParetoSintomaTop3.getValue().toString());
                } catch (NumberFormatException ex) {
                        log.error(ex);
                        limitParetoSintomas = -1;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                updateParetoSintomasPlotTop3();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }//GEN-LAST:event_buttonParetoSintomaUpdateTop3ActionPerformed

        private void buttonParetoCausaUpdateTop3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonParetoCausaUpdateTop3ActionPerformed
                try {
                        limitParetoCausas = Integer.parseInt(spinnerParetoCausaTop3.getValue().toString());
                } catch (NumberFormatException ex) {
                        log.error(ex);
                        limitParetoCausas = -1;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                updateParetoCausasPlotTop3();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }//GEN-LAST:event_buttonParetoCausaUpdateTop3ActionPerformed

        private void buttonConfigureActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonConfigureActionPerformed
                // The dialog opens with the indicators currently stored in the context. Only a
                // confirmed dialog stores the new selection and rebuilds the mix card; cancelling
                // leaves both untouched.
                MixSelectionDialog dialog = new MixSelectionDialog(window, context.getSelectedIndicatorsMixMaint());
		dialog.showMe();
		
		if (dialog.isOk()) {
			// dialog cerrado de forma conforme
			MixSelectedIndicators selectedKpis = dialog.getSelectedIndicators();
			context.setSelectedIndicatorsMixMaint(selectedKpis);
			createMixTop3();
                        panelTOP3PMixMantArea.updateUI();
                        panelMix.updateUI();
		}
        }//GEN-LAST:event_buttonConfigureActionPerformed

        private void textareaSummaryKeyTyped(KeyEvent evt) {//GEN-FIRST:event_textareaSummaryKeyTyped
        }//GEN-LAST:event_textareaSummaryKeyTyped
}
