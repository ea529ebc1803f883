/*
 * Builds a Swing panel for critical-failure analysis of one chain. On the left is a checkable
 * subsystem tree. On the right are two tabbed tables: one ranks subsystems by consequence,
 * inoperativity or unavailability, and the other ranks equipment by GLD017 or by risk. The update
 * dialog sets the selection mode, top-N cap, closed-plan flag and ordering, and updateTable
 * recomputes listRiskBlocks and ssList from them; every report and action then reads those lists
 * through the selected table rows. Selection is passed on by writing selectedSubsystem, the
 * selected subsystem list and selectedInterval into the shared CriticalFailureManager, which the
 * dialogs and charts read. Any date or metric change in the calendar disables the report and
 * action buttons, and saving stores the manager's data on the chain, optionally also as XML.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.export.CfmExportImportDialog;
import cl.cgs.critialfailuremode.gui.risk.SsRiskComparator;
import cl.cgs.critialfailuremode.gui.vulnerability.CFMIntervalWrapper;
import cl.cgs.critialfailuremode.gui.vulnerability.CFMVulnerabilityReport;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.chart.CriticalFailureGldParetoChart;
import cl.cgs.critialfailuremode.main.chart.CriticalFailureIncidenceConsequenceUnavailabilityChart;
import cl.cgs.critialfailuremode.main.export.CfmExportUtilities;
import cl.cgs.critialfailuremode.main.export.CfmPdfCritical;
import cl.cgs.critialfailuremode.main.export.InfoFooter;
import cl.cgs.critialfailuremode.main.export.InputExportCritical;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.critialfailuremode.main.table.models.CfmExportTableModel;
import cl.cgs.critialfailuremode.main.table.models.CfmGld017Model;
import cl.cgs.critialfailuremode.main.table.models.CfmJackKnifeModelNoFModeId;
import cl.cgs.critialfailuremode.main.table.models.CfmJackKnifeTableRenderer;
import cl.cgs.critialfailuremode.main.table.models.CfmTableModel;
import cl.cgs.critialfailuremode.main.table.models.VirtualSubsystemsRow;
import cl.cgs.critialfailuremode.persistent.AcrPeristanceData;
import cl.cgs.critialfailuremode.plugin.CriticalFailureModeData;
import cl.cgs.rmes.calculators.auuehist.AUUEHistCalculator;
import cl.cgs.rmes.calculators.criticalanalysis.CAPConsecuenceListGenerator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.XmlFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorTimeAll;
import cl.cgs.rmes.historicCore.propagation.processor.RmesTimeData;
import cl.cgs.rmes.historicCoreImpl.fc.OperativityCalculator;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTData;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.table.TableColumnAdjuster;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.filechooser.FileFilter;

import org.jfree.chart.ChartPanel;

/**
 * State is split in two: fields here hold the rows last computed, while the selected subsystem and
 * interval live in the shared manager. Any method that reads the manager must therefore first
 * refresh it from the table selection and the calendar.
 */
public class CfmMainPanel extends JPanel {

	private static final PluginLogger LOG = PluginServices
			.getLogger(CfmMainPanel.class);

	private final Chain chain;
	// Model for the tree
	private TTSsModel treeModel;
	/**
	 * Checkable tree-table over treeModel; its checked nodes drive the tree-mode filtering in the
	 * three ranking builders and in the GLD table.
	 */
	private TTObject treeTable;

	/**
	 * Shared with the context and with the dialogs opened here; its selectedInterval and
	 * selectedSubsystem fields are overwritten by several methods in this panel and read by
	 * others.
	 */
	private final CriticalFailureManager manager;

	// aux
	private HistoricCalendarPanel calendarPanel;
	/**
	 * Model currently shown in the first tab; getSelectedSsFromTables maps selected ranked rows
	 * through its rows.
	 */
	private CfmTableModel tableModelConsec;
	/**
	 * Rows of the first tab in display order: the ranked blocks followed by the checked virtual
	 * subsystems. Row indexes from tableConsec are used directly as indexes into this list. It is
	 * null until updateTable first runs.
	 */
	private List<RiskBlock> listRiskBlocks;
	/**
	 * Propagator created once and reused by the unavailability ranking and the performance action;
	 * each use propagates again before anything reads it.
	 */
	private final ISsPropagator propagator;
	/**
	 * Passed unchanged as the logo-background flag to each chart and to the vulnerability report
	 * built here.
	 */
	private final boolean logoBackground = false;

	/**
	 * Subsystems of the last vulnerability run; vulnerabilityReportAction stores the caller's list
	 * itself here rather than a copy.
	 */
	private List<Subsystem> listVulnerabilityReport = new ArrayList<Subsystem>();
	/**
	 * Model of the second tab, rebuilt from ssList on each update.
	 */
	private CfmGld017Model tableModelGld017;
	private InputExportCritical inputExport;
	private CFMVulnerabilityReport dialogVulnerability;
	/**
	 * Open-plan tables collected by the last vulnerability run and handed to the PDF critical
	 * export in actionCritical; it stays null until a vulnerability run reaches the step that
	 * rebuilds it.
	 */
	private ArrayList listTables;
	/**
	 * Footer data passed to the main report and vulnerability report dialogs; it can be replaced
	 * through setInfoFooter.
	 */
	private InfoFooter infoFooter = new InfoFooter();
	/**
	 * Export-flagged copy of the ranked model, rebuilt by actionCritical and read by
	 * getReportCritical.
	 */
	private CfmTableModel tableModelRankedExport;
	/**
	 * Equipment rows of the second tab in display order, as last computed by updateTable; the
	 * export model in actionCritical is built from it.
	 */
	private List<Subsystem> ssList;
	/**
	 * Export-flagged copy of the GLD model, rebuilt by actionCritical and read by
	 * getReportCritical.
	 */
	private CfmGld017Model tableModelGLDExport;
	private final AcrGuiContext contextAcr;
	/**
	 * Jack-knife dialog from the last main report. It also serves as the owner of the
	 * virtual-subsystems dialog, so it is null there until a main report has been built.
	 */
	private CfmJackKnifeDialog JKDialog;
	/**
	 * Read once in the constructor. It picks the second tab's title and the comparator used for
	 * equipment ranking, and decides whether the main report gets a GLD Pareto chart.
	 */
	private final transient boolean useRisk;
	//states
	private boolean radioSelectionTree = true;
	/**
	 * When true, the ranked and GLD tables are built with their closed-plan option on, as chosen
	 * in the update dialog.
	 */
	private boolean includeClosedPlan = false;
	/**
	 * Top-N cap for the non-tree mode: with 5 and twelve candidates, only the first five after
	 * sorting are kept. Tree mode ignores it.
	 */
	private int spinnerValue = 5;
	/**
	 * useRisk must be set before initComponents, which reads it for the second tab's title.
	 * initComponents must precede updateCalendar, initTree, initEmptyTableModels and i18n, because
	 * they attach listeners, the tree and the models to the components it creates.
	 */
	public CfmMainPanel(AcrGuiContext acrContext) {
		propagator = PropagatorFactory.createPropagator();
		contextAcr = acrContext;
		this.chain = contextAcr.getChain();
		this.manager = contextAcr.getCfmManager();
		useRisk = AcrRiskManager.instance.useRisk();
		this.initComponents();
		this.updateCalendar();
		this.initTree();
		this.initEmptyTableModels();
		this.i18n();

		this.panelReportsButtons.setVisible(false);
		this.panelActionButtons.setVisible(false);
	}

	/**
	 * Turns each checked out-of-plant row into a block with only its subsystem set. updateTable
	 * appends these after sorting, so they always sit at the end of the first table.
	 */
	private List<RiskBlock> getVirtualBlocks() {
		List<RiskBlock> list = new ArrayList<RiskBlock>();
		List<VirtualSubsystemsRow> listVirtualSs = manager.getListVirtualSs();
		for (VirtualSubsystemsRow row : listVirtualSs) {
			if (row.isChecked()) {
				Subsystem ss = row.getSs();
				RiskBlock block = new RiskBlock();
				block.subsystem = ss;
				list.add(block);
			}
		}
		return list;
	}
	/**
	 * Ranks subsystems by unavailability over the selected interval, cut by the calendar's metric
	 * and periods. Propagation must come first because the AUUE calculator reads the propagator's
	 * results.
	 */
	private List<RiskBlock> getRisksBlockListUnavail() {
		List<RiskBlock> list = new ArrayList<RiskBlock>();
		try {
			propagator.propagate(contextAcr.getChain().getRootSubsystem(),
					manager.selectedInterval);
			IIntervalCutter cutter = new IntervalCutterDefault(
					manager.selectedInterval,
					calendarPanel.getTimeMetric(),
					calendarPanel.getMetricsPerPeriod());
			AUUEHistCalculator calculator = new AUUEHistCalculator();
			PluginCalculatorPeriodData pluginData = calculator.calculate(
					propagator, chain, cutter);
			for (Subsystem ss : pluginData.getSsToDataMap().keySet()) {
				// The value at period 0, index 0 is subtracted from 1, so a value of 0.92 gives
				// 0.08, which is stored as the block's consequence.
				double unavail = 1 - pluginData.getValue(ss, 0, 0);
				RiskBlock rb = new RiskBlock();
				rb.subsystem = ss;
				rb.setConsecuence(unavail);
				// Tree mode keeps only subsystems checked in the tree; the checked list is fetched
				// again for each subsystem.
				if (radioSelectionTree) {
					@SuppressWarnings("unchecked")
					List<Subsystem> listSelectedFromTree = (List<Subsystem>) treeTable
							.getSelectedNodesChecked();
					if (listSelectedFromTree.contains(ss)) {
						list.add(rb);
					}
				} else {
					list.add(rb);
				}
			}
		} catch (VisitException ex) {
			// A visit or propagation failure is only logged, and whatever blocks were built so far
			// go on to the capping step.
			LOG.error(ex);
		} catch (PropagationException ex) {
			LOG.error(ex);
		}
		// Outside tree mode, the list is sorted by RiskBlock's natural order and cut to
		// spinnerValue entries: for 12 blocks and a cap of 5, the first 5 are returned as a view
		// of the sorted list. Tree mode returns the blocks unsorted and uncut.
		if (radioSelectionTree == false) {
			Collections.sort(list);
			return list.subList(0, Math.min(spinnerValue, list.size()));
		} else {
			return list;
		}
	}
	/**
	 * Ranks subsystems by inoperativity. One propagation stores time data per subsystem in the
	 * processor, then a pre-order walk from the root turns each subsystem's times into an
	 * operativity value.
	 */
	private List<RiskBlock> getRisksBlockListInoperativity() {
		List<RiskBlock> list = new ArrayList<RiskBlock>();
		final RmesPropagationChunkProcessorTimeAll processor = new RmesPropagationChunkProcessorTimeAll();
		RmesPropagation p = new RmesPropagation();
		try {
			p.propagate(contextAcr.getChain().getRootSubsystem(),
					manager.selectedInterval, processor);
			final OperativityCalculator oc = new OperativityCalculator();
			final Map<Subsystem, Double> operMap = new HashMap<Subsystem, Double>();
			contextAcr.getChain().getRootSubsystem()
					.preOrden(new ISubsystemVisitor() {
						@Override
						public void visit(Subsystem ss) {
							// Both type sets come from the context and are read on every visit, so
							// a change made through the types dialog is seen on the next ranking.
							Set<String> possTypes = contextAcr
									.getPossibleTypesForConsecuence();
							Set<String> operTypes = contextAcr.getSetTypes();
							// This assumes the processor stored a RmesTimeData for every
							// visited subsystem. If an entry is missing, the getTimes
							// call fails on null.
							double[] times = processor.getMap().get(ss)
									.getTimes();
							// Operativity over the selected interval for the possible consequence
							// types and the chosen types; an operativity of 0.75 gives the block a
							// consequence of 0.25.
							double oper = oc.calculate(times,
									manager.selectedInterval, possTypes,
									operTypes);
							operMap.put(ss, oper);
							RiskBlock rb = new RiskBlock();
							rb.subsystem = ss;
							rb.setConsecuence(1 - oper);
							if (radioSelectionTree) {
								@SuppressWarnings("unchecked")
								List<Subsystem> listSelectedFromTree = (List<Subsystem>) treeTable
										.getSelectedNodesChecked();
								if (listSelectedFromTree.contains(ss)) {
									list.add(rb);
								}
							} else {
								list.add(rb);
							}
						}

					});
		} catch (RmesPropagationException ex) {
			// The failure is logged; because propagation precedes the walk, a propagation failure
			// leaves the list empty.
			LOG.error(ex);
		}
		// Same cap as the unavailability ranking: the list is sorted and cut to spinnerValue only
		// outside tree mode.
		if (radioSelectionTree == false) {
			Collections.sort(list);
			return list.subList(0, Math.min(spinnerValue, list.size()));
		} else {
			return list;
		}
	}
	/**
	 * Recomputes both tables from the calendar and the update-dialog state. The interval is
	 * refreshed first because all three ranking builders read manager.selectedInterval.
	 */
	private void updateTable() {
		try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			manager.selectedInterval = calendarPanel.getSimpleInterval();
			// 0 uses the critical-analysis consequence list, 1 inoperativity and 2 unavailability;
			// the same value picks the first tab's title below.
			switch (contextAcr.getOrderBy()) {
			case (0):
				listRiskBlocks = this.getRisksBlocksList();
				break;
			case (1):
				listRiskBlocks = this.getRisksBlockListInoperativity();
				break;
			case (2):
				listRiskBlocks = this.getRisksBlockListUnavail();
				break;
			}
			// Sorting happens before the virtual blocks are added, which keeps those blocks out of
			// the ranking. For the consequence list, this is the only sort the blocks get.
			Collections.sort(listRiskBlocks);
			// agrega los equipos virtuales
			listRiskBlocks.addAll(getVirtualBlocks());
			// The false argument marks the on-screen model; actionCritical builds the same model
			// with true for export.
			tableModelConsec = new CfmTableModel(listRiskBlocks,
					false, includeClosedPlan, contextAcr);
			int orderBy = contextAcr.getOrderBy();
			String tabName = "";
			if (orderBy == 0) {
				tabName = Keys.Consecuencia;
			}
			if (orderBy == 1) {
				tabName = Keys.get("Inoperatividad");
			}
			if (orderBy == 2) {
				tabName = Keys.Indisponibilidad;
			}
			tabbedPanelMain.setTitleAt(0, tabName);
			tableConsec.setModel(tableModelConsec);
			Utilities.updateComponent(tableConsec);

			// tabla gld017 ()
			List<Subsystem> list;
			// Tree mode takes the checked tree nodes without aliases, removes configurations,
			// sorts by GLD017 descending and applies no cap.
			if (radioSelectionTree) {
				list = this.getCheckedFromTree();
				filterConfigurations(list);
				Collections.sort(list, new Gld017Comparator());
			} else {
				// Top-N mode takes every equipment under the root, removes aliases and
				// configurations, ranks by risk or GLD017, then caps at spinnerValue. With a cap
				// of 5 and 3 equipment, all 3 stay.
				List<Equipment> eqList = treeModel.getAllEquipmentsInTreeFromRootNode();
				list = new ArrayList<Subsystem>(eqList);

				list = Utilities.removeSsWithAlias(list);
				filterConfigurations(list);
				if (useRisk) {
					Collections.sort(list, new SsRiskComparator(list));
				}else{
					Collections.sort(list, new Gld017Comparator());
				}
				if (spinnerValue <= list.size()) {
					list = list.subList(0, spinnerValue);
				}
			}
			ssList = list;
			// With risk on, the list is sorted by risk again, which also replaces the GLD017 order
			// used in tree mode.
			if (useRisk) {

				SsRiskComparator src = new SsRiskComparator(ssList);
				Collections.sort(ssList, src);
			}
			tableModelGld017 = new CfmGld017Model(ssList, false,
					includeClosedPlan, contextAcr);
			tableGld017.setModel(tableModelGld017);
			Utilities.updateComponent(tableGld017);
		} catch (CalendarException ex) {
			// A calendar error leaves both tables with their previous models; the column sizing
			// and the popups below still run.
			Utilities.showError(this, Keys.get("Error_en_el_calendario") + ":\n"
					+ ex.getMessage());
		} finally {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		}
		// Auto-resize is turned off so the adjuster can size each column to its content and the
		// table scrolls sideways instead.
		tableGld017.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumnAdjuster tcaGLD = new TableColumnAdjuster(tableGld017);
		tcaGLD.adjustColumns();
		
		tableConsec.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumnAdjuster tcaRanked = new TableColumnAdjuster(tableConsec);
		tcaRanked.adjustColumns();
		
		
		// Popups are rebuilt on every update; each table gets a fresh menu that replaces the
		// previous one.
		setPopupsForTable();
	}
	private void setPopupsForTable() {
		setPopups(tableConsec);
		setPopups(tableGld017);

	}
	/**
	 * Search covers the first six columns, and the same search action is also bound as a keyboard
	 * shortcut on the table.
	 */
	private void setPopups(JTable table) {
		TableSearchAction searchAction = new TableSearchAction(
				contextAcr.getDirectParent(), table, new int[] { 0, 1, 2, 3, 4,
						5 }, false);
		JPopupMenu popupTable = new JPopupMenu();
		popupTable.add(new TableSelectAllAction(table));
		popupTable.add(new TableExportCsvAction(table));
		popupTable.add(new TableColumnManagerAction(table));
		popupTable.add(searchAction);
		popupTable.add(new JSeparator());
		table.setComponentPopupMenu(popupTable);
		UtilitiesGUI.addShortcut(table, searchAction, 0);
	}
	/**
	 * The tree panel is placed in jPanel1, which initComponents put inside the left scroll pane,
	 * so initComponents must have run first.
	 */
	private void initTree() {
		treeModel = new TTSsModel(this.chain.getRootSubsystem());
		treeTable = new TTObject(treeModel, true);
		treeTable.setAllCheckableModel();

		TTPanel ttPanel = new TTPanel(this, treeTable);
		treeTable.getTableHeader().setEnabled(false);
		jPanel1.add(ttPanel);
	}
	/**
	 * Replaces the placeholder texts set by initComponents with translated ones, and binds the
	 * toggle button to the split pane.
	 */
	private void i18n() {
		buttonClose.setText(Keys.Cerrar);
		buttonImportExport.setText(Keys.Importar + "/" + Keys.Exportar);

		// ---------- action buttons ---------//
		buttonRendimiento.setText(Keys.Rendimiento);
		buttonPlan.setText(Keys.Plan);
		buttonMainReport.setText(Keys.get("Reporte_Principal"));
		buttonCriticidad.setText(Keys.Criticidad);
		buttonVulnerabilidad.setText(Keys.get("Vulnerabilidad"));

		// --------- buttons side and others-----//
		buttonUpdate.setText(Keys.Actualizar);
		buttonTypes.setText(Keys.get("Tipos"));
		buttonToggle.setSelected(true);
		buttonToggle.setMargin(new java.awt.Insets(1, 1, 1, 1));
		buttonToggle.setAction(new RmesToggleTreeVisibleAction(jSplitPane1));

		checkSaveToFile.setText(Keys.get("En_archivo"));
		checkSaveToFile.setToolTipText(Keys
				.get("Guarda_los_datos_en_un_archivo_XML"));
		buttonSave.setText(Keys.Guardar);
		
		buttonVirtualSs.setText(Keys.get("Equipos_Fuera_de_Planta"));
	}

	/**
	 * The parent window is disposed whether or not the user confirmed the save; the info message
	 * appears only when the data was stored.
	 */
	public void saveAndClose() {
		if (saveToRmes()) {
			Utilities.showInfo(contextAcr.getDirectParent(),
					Keys.get("Datos_guardados"));
		}
		contextAcr.getDirectParent().dispose();
	}

	/**
	 * Returns false only when the user answers No. Otherwise it wraps the manager's per-subsystem
	 * data and the virtual subsystem rows into one object and stores it on the chain under the
	 * plugin key.
	 */
	public boolean saveToRmes() {

		if (Utilities.showYesNoQuestion(contextAcr.getDirectParent(),
				Keys.get("Se_guardaran_los_datos_¿esta_seguro?")) == JOptionPane.NO_OPTION) {
			return false;
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		AcrPeristanceData data = new AcrPeristanceData(manager.mapSsToPluginData, manager.getListVirtualSs());
		chain.putPluginData("mes.criticalfailuremode", data);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return true;
	}

	/**
	 * Stores on the chain first, then, if the file box is ticked, offers an XML export of every
	 * subsystem that has plugin data. The file step runs whatever the user answered to the save
	 * question, and when a file is chosen its export result replaces the returned flag.
	 */
	private boolean save() {
		boolean ok = saveToRmes();
		if (checkSaveToFile.isSelected()) {
			CfmExportImportDialog dialog = new CfmExportImportDialog(contextAcr);
			Map<Subsystem, CriticalFailureModeData> map = manager.mapSsToPluginData;
			List<Subsystem> list = new ArrayList<Subsystem>(map.keySet());
			FileFilter filterXml = new XmlFileFilter();
			JFileChooser fc = new JFileChooser(Configuration.getInstance()
					.getLastFolder());
			fc.setAcceptAllFileFilterUsed(false);
			fc.setFileFilter(filterXml);
			int option = fc.showSaveDialog(this);
			if (option == JFileChooser.APPROVE_OPTION) {
				// The cast relies on every filter offered by this chooser being a MesFileFilter.
				// That holds here because only the XML filter is set and "All files" is off.
				MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
				File file = Utilities.getExportableFile(fc.getSelectedFile(),
						fileFilter.getExtension());
				ok = dialog.export(list, file);
			}
		}
		return ok;
	}

	/**
	 * Removes every non-equipment entry in place, so the list passed in must support iterator
	 * removal.
	 */
	private void filterConfigurations(List<Subsystem> list) {
		Iterator<Subsystem> iterator = list.iterator();
		while (iterator.hasNext()) {
			Subsystem ss = iterator.next();
			if (ss.isEquipment() == false) {
				iterator.remove();
			}
		}
	}

	private void filterConfigurationsFromBlocks(List<Object[]> list) {
		Iterator<Object[]> iterator = list.iterator();
		while (iterator.hasNext()) {
			Object[] block = iterator.next();
			Subsystem ss = (Subsystem) block[0];
			if (ss.isEquipment() == false) {
				iterator.remove();
			}
		}
	}
	
	/**
	 * Retorna la lista de equipos/configuracion para la criticidad, segun los
	 * parametros elegidos.
	 */
	private List<RiskBlock> getRisksBlocksList() {
		// N starts at the top-N cap; tree mode later lifts it to Integer.MAX_VALUE so all checked
		// entries survive.
		int N = spinnerValue;
		List<RiskBlock> list = new ArrayList<RiskBlock>();

		// Consequence values come from the critical-analysis plugin; without it, an error is shown
		// and an empty list is returned.
		IPluginService ps = PluginServicesUtils
				.getPluginServiceNoEx("mes.criticalanalysis");
		if (ps != null) {
			CAPConsecuenceListGenerator generator = new CAPConsecuenceListGenerator(
					contextAcr.getChain(),
					contextAcr.getChain().getRootSubsystem(),
					contextAcr.getPossibleTypesForConsecuence(),
					contextAcr.getSetTypes(), contextAcr.getConsecuenceOption(),
					manager.selectedInterval);

			// Each entry is an array whose first element is the subsystem and whose second is its
			// consequence as a Double.
			List<Object[]> listService = generator.getListObjs();
			Iterator<Object[]> iterator = listService.iterator();
			while (iterator.hasNext()) {
				Object[] obj = iterator.next();
				Subsystem ss = (Subsystem) obj[0];
				// Drops subsystems whose name contains either of the two spellings tested here.
				if (ss.getName().contains("Alias")
						|| ss.getName().contains("alias")) {
					iterator.remove();
				}
			}

			if (radioSelectionTree) {
				@SuppressWarnings("unchecked")
				List<Subsystem> listSelectedFromTree = (List<Subsystem>) treeTable
						.getSelectedNodesChecked();
				iterator = listService.iterator();
				while (iterator.hasNext()) {
					Object[] obj = iterator.next();
					if (!listSelectedFromTree.contains(obj[0])) {
						iterator.remove();
					}
				}
				N = Integer.MAX_VALUE;
			}
			

			// Keeps the first N entries in the generator's order: 8 entries with N = 5 give 5
			// blocks. The blocks are sorted later, in updateTable.
			int topN = listService.size() > N ? N : listService.size();
			List<Object[]> listTopN = new ArrayList<Object[]>();
			for (int i = 0; i < topN; i++) {
				listTopN.add(listService.get(i));
			}
			List<RiskBlock> listReturn = new ArrayList<RiskBlock>();
			for (Object[] obj : listTopN) {
				Subsystem ss = (Subsystem) obj[0];
				double consecuence = (Double) obj[1];

				RiskBlock rb = new RiskBlock();
				rb.subsystem = ss;
				rb.setConsecuence(consecuence);
				listReturn.add(rb);
			}
			return listReturn;
		}else{
			Utilities.showError(this, Keys.get("No_se_encuentra_el_modulo_de_Analisis_de_Criticidad"));
		}
		return list;
	}

	/**
	 * Obtiene el objeto subsystem (equipo o configuracion) de la tabla,
	 * considerando que solo se seleccionara uno o ninguno al intentar generar
	 * reportes asociados, ademas obtiene el periodo en su formato tipo
	 * Interval.
	 * 
	 * @return, fila seleccionada de la tabla
	 */
	private int getSelectedRowSetSelectedSubsystemAndInterval(
			boolean selectAll) {
		// JTabbedPane shows only the selected tab's component, so a visible first tab means the
		// ranked table is in front; otherwise rows come from the GLD table.
		int rows[];
		if (tabbedPanelMain.getComponentAt(0).isVisible()) {
			if (selectAll) {
				tableConsec.selectAll();
			}
			// Row indexes are used unchanged as indexes into listRiskBlocks, which holds the rows
			// in the same order as the table.
			rows = tableConsec.getSelectedRows();
			// The manager's selected list is cleared and refilled in row order.
			// manager.selectedSubsystem is set to the list's first entry, and it keeps its earlier
			// value when no row is selected.
			List<Subsystem> listSelectedSs = manager.getSelectedSsList();
			listSelectedSs.clear();
			for (int row : rows) {

				if (row > -1) {

					try {
						listSelectedSs.add(listRiskBlocks.get(row)
								.getSubsystem());
						manager.selectedInterval = calendarPanel
								.getSimpleInterval();
						manager.setSelectedSubsystem(manager
								.getSelectedSsList().get(0));
					} catch (CalendarException ex) {
						LOG.error("Error", ex);
					}
				}
			}
		} else {
			rows = tableGld017.getSelectedRows();
			List<Subsystem> listSelectedSs = manager.getSelectedSsList();
			listSelectedSs.clear();
			for (int row : rows) {
				if (row > -1) {
					try {
						CfmGld017Model model = (CfmGld017Model) tableGld017
								.getModel();
						listSelectedSs.add(model.getSubsystem(row));
						manager.selectedInterval = calendarPanel
								.getSimpleInterval();
						manager.setSelectedSubsystem(manager
								.getSelectedSsList().get(0));
					} catch (CalendarException ex) {
						LOG.error("Error", ex);
					}
				}
			}
		}
		// Returns the first non-negative selected row, or -1 when nothing is selected; callers
		// treat -1 as no selection.
		if (rows.length > 0) {
			for (int row : rows) {
				if (row > -1) {
					return row;
				}
			}
		}
		return -1;
	}

	/**
	 * Subsystems of the first table in row order, virtual ones included, for the chart that also
	 * receives listRiskBlocks.
	 */
	private List<Subsystem> getListSsFromCriticalTable() {
		List<Subsystem> listSs = new ArrayList<Subsystem>();
		for (RiskBlock block : listRiskBlocks) {
			listSs.add(block.getSubsystem());
		}
		return listSs;
	}

	/**
	 * Obtiene un ExportableReport con la tabla de equipos criticos, la tabla
	 * de incidencia y los planes de acción abiertos de todos los equipos
	 * considerados en las tablas
	 * 
	 * @return ExportableReport con los datos de cada equipo incluidos
	 */
	public ExportableReport getReportCritical() {
		// Builds the report that actionCritical uses for non-PDF formats. It reads
		// tableModelRankedExport and tableModelGLDExport, so actionCritical must have built those
		// models first.
		String subtitle1 = "Superintendence Analysis & Improvement CH";
		String subtitle2 = "Manager Maintenance Concentrate Handling";

		ExportableReport eReport = new ExportableReport();
		String chainName = chain.getRootSubsystem().getName();
		String title = Keys.get("Reporte_Criticidad") + " - " + chainName;
		eReport.setHeader(title);
		eReport.setTitle(title);
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);
		eReport.setFrom(calendarPanel.getFromDate());
		eReport.setTo(calendarPanel.getToDate());

		ICellManager[] cellManagersRankingTable = CfmExportUtilities
				.getCellManagerForRankingTable();
		ICellManager[] cellManagersActionPlans = CfmExportUtilities
				.getCellManagerForActionPlans(ExportableReport.dateFormatter);

		eReport.addExportableObject(CfmExportUtilities.getTable(
				tableModelRankedExport, cellManagersRankingTable,
				Keys.get("Equipos_Criticos")));

		ICellManager[] cellManagerTableGld = CfmExportUtilities
				.getCellManagerForGldTable();

		eReport.addExportableObject(CfmExportUtilities.getTable(
				tableModelGLDExport, cellManagerTableGld,
				Keys.get("Incidencia")));

		// A one-cell table with an empty cell and no bar serves only as a section heading before
		// the action plans.
		ExportableTable expTableTitle = new ExportableTable(
				"Listado Histórico de Planes de Acción Abiertos de Equipos Críticos");
		ExportableDataCell cellTitle = new ExportableDataCell("",
				new StringCellManager());

		ExportableRow exportableRowTitle = new ExportableRow("");
		exportableRowTitle.addExportableCell(cellTitle);
		expTableTitle.addExportableRow(exportableRowTitle);
		expTableTitle.addWidth("100%");
		expTableTitle.setUseBar(false);
		eReport.addExportableObject(expTableTitle);

		// Union of both tables' subsystems without duplicates: ranked ones first in row order,
		// then GLD ones not already present.
		List<Subsystem> listSubsystems = new ArrayList<Subsystem>();
		for (RiskBlock block : tableModelRankedExport.getRows()) {
			listSubsystems.add(block.getSubsystem());
		}

		for (Subsystem ss : tableModelGLDExport.getListSs()) {
			if (!listSubsystems.contains(ss)) {
				listSubsystems.add(ss);
			}
		}

		// agregando planes de acción abiertos de todos los equipos
		for (Subsystem ss : listSubsystems) {
			// Each open plan of each subsystem becomes its own table, titled with the subsystem
			// name and the plan text; a null plan list is skipped.
			List<CriticalFailureActionPlan> listPlans = manager
					.getActionPlansListOpen(ss, false);
			if (listPlans != null) {
				for (CriticalFailureActionPlan plan : listPlans) {
					CfmExportTableModel modelExport = new CfmExportTableModel(
							ss, plan, contextAcr);
					eReport.addExportableObject(CfmExportUtilities.getTable(
							modelExport, cellManagersActionPlans, ss.getName()
									+ " - " + plan.toString()));
				}

			}

		}

		return eReport;
	}

	/**
	 * Despliega el reporte principal del análisis de la información que se
	 * genera creando un objeto cfmMainReportDialog, el cual contiene el grafico
	 * incidencia- consecuencia(Grafico de burbujas), grafico tabla pareto de
	 * los modos de falla, grafico jack knife asociado, plan de acción segun
	 * fecha final, planes de acción abiertos, diagramas de ishikawas, para ser
	 * exportado a pdf
	 */
	public void actionMainReport() {
		// Refreshes manager.selectedSubsystem from the current table selection before any check
		// reads it.
		getSelectedRowSetSelectedSubsystemAndInterval(false);
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		MesChart chartAvail = null, chartGLD;
		CriticalFailureActionPlan actionPlanLast;

		// Requires a selected subsystem with at least one action plan, then valid calendar data;
		// each failure shows its own message.
		if (this.checkSelectedData(true)) {

			if (calendarPanel.checkCalendarData()) {

				// This chart is null after a logged plugin, propagation or calendar error.
				chartAvail = this.getChartIncidenceConsequenceUnavailability();
				chartGLD = null;
				// With risk on, no GLD Pareto chart is built and the report dialog gets null in
				// its place.
				if (!useRisk) {
					chartGLD = this.getChartGLD();
				}

				Subsystem ss = manager.selectedSubsystem;

				actionPlanLast = manager.getLastActionPlan(ss);
				// The dialog is kept in JKDialog and supplies the jack-knife chart panel and table
				// shown in the report.
				JKDialog = new CfmJackKnifeDialog(null,
						ss, actionPlanLast,
						contextAcr, false, false);
				ChartPanel jackKnifePanel = JKDialog.getJackKnifePanel();
				JTable tableJackKnife = JKDialog.getJackKnifeTable();

				CfmJackKnifeModelNoFModeId model = (CfmJackKnifeModelNoFModeId) tableJackKnife
						.getModel();
				// String cells get a renderer built from the model and the last action plan, and
				// the model is then switched to show names.
				tableJackKnife
						.setDefaultRenderer(
								String.class,
								new CfmJackKnifeTableRenderer(model,
										actionPlanLast));
				model.showNames(true);

				JTable tableLastActionPlan = manager.getActionPlanTable(
						actionPlanLast, ss.getName());
				// The last plan is removed so that it appears only in its own table and not again
				// among the open plans.
				List<CriticalFailureActionPlan> listActionPlansOpen = manager
						.getActionPlansListOpen(ss, false);
				listActionPlansOpen.remove(actionPlanLast);
				List<JTable> listTablesSS = manager.getListTablesActionPlansOpen(
						listActionPlansOpen, ss.getName());
				List<JPanelIshikawa> listIshikawas = getListIshikawasPanels(actionPlanLast);

				CfmMainReportDialog reportDialog = new CfmMainReportDialog(
						contextAcr.getDirectParent(), ss, chartAvail,
						chartGLD, jackKnifePanel, tableJackKnife,
						tableLastActionPlan, listTablesSS, listIshikawas,
						getInfoFooter(), contextAcr);
				reportDialog.showMe();

			} else {
				Utilities.showInfo(
						this,
						Keys.get("Las_fechas_y_metricas_ingresadas_no_cuadran._Por_favor_revise_los_datos_y_vuelva_a_intentarlo"));
			}
		} else {
			Utilities.showInfo(
					this,
					Keys.get("Debe_seleccionar_un_equipo_de_la_tabla_y_este_debe_tener_un_plan_de_accion"));
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Only failure modes that have an Ishikawa diagram get a panel, each built with that mode's
	 * characteristics from the plan.
	 */
	private List<JPanelIshikawa> getListIshikawasPanels(
			CriticalFailureActionPlan actionPlan) {
		List<JPanelIshikawa> listIshikawas = new ArrayList<JPanelIshikawa>();
		for (CriticalFailureMode cfm : actionPlan.getListFm()) {
			if (cfm.getIshikawa() != null) {
				JPanelIshikawa panelIshikawa = new JPanelIshikawa(
						cfm.getIshikawa(),
						actionPlan.getListCaracteristicas(cfm), false,
						contextAcr, null);
				listIshikawas.add(panelIshikawa);
			}

		}
		return listIshikawas;
	}

	/**
	 * Propagates from the root over the selected interval, then asks the plugin service for
	 * historic AUUE data over the calendar's full interval and its cut periods. The chart combines
	 * that data with the first table's subsystems and blocks.
	 */
	private MesChart getChartIncidenceConsequenceUnavailability() {
		try {
			manager.selectedInterval = calendarPanel.getSimpleInterval();

			IIntervalCutter intervalCutter = calendarPanel.getIntervalCutter();
			IInterval interval = manager.selectedInterval;
			ISsPropagator hm = PropagatorFactory.createPropagator();
			hm.propagate(chain.getRootSubsystem(), interval);
			Subsystem ssRoot = chain.getRootSubsystem();
			IInterval fullInterval = intervalCutter.getFullInterval();
			List<IInterval> intervals = intervalCutter.getIntervalList();

			PluginCalculatorPeriodData pluginData = PluginServicesUtils
					.serveHistAuueCalc(ssRoot, fullInterval, intervals);
			CriticalFailureIncidenceConsequenceUnavailabilityChart chart = new CriticalFailureIncidenceConsequenceUnavailabilityChart(
					pluginData, getListSsFromCriticalTable(), listRiskBlocks,
					logoBackground, manager);
			return chart.getChart();
		} catch (PluginException | PropagationException | CalendarException ex) {
			// Any of the three failures is logged at debug level and the method returns null.
			LOG.debug("Error", ex);
		}
		return null;
	}

	/**
	 * Recomputes the table selection itself, then builds a Pareto chart from the selected
	 * subsystem's GLD failure modes; returns null when it has none.
	 */
	private MesChart getChartGLD() {
		getSelectedRowSetSelectedSubsystemAndInterval(false);
		Subsystem selectedSs = manager.selectedSubsystem;
		List<CriticalFailureMode> listFm = manager.getFailureModesGLD(
				selectedSs, true);

		if (listFm.isEmpty()) {
			return null;
		}
		CriticalFailureGldParetoChart dialogChart = new CriticalFailureGldParetoChart(
				listFm, logoBackground);
		return dialogChart.getChart();
	}

	public JButton getButtonClose() {
		return buttonClose;
	}

	/**
	 * Any change to either date or to the metric disables the report and action buttons through
	 * the listeners attached here.
	 */
	private void updateCalendar() {
		calendarPanel = new HistoricCalendarPanel(chain);
		addListenerToDate(calendarPanel.getChooserFrom());
		addListenerToDate(calendarPanel.getChooserTo());
		addListenerToMetric(calendarPanel.getComboMetric());
	}

	/**
	 * valida si hay un equipo seleccionado y, si se pide, si ese equipo tiene
	 * planes de acción; se usa para ver el reporte principal.
	 */
	private boolean checkSelectedData(boolean checkForActionPlan) {
		// The action-plan lookup runs only after the null test passes, so getActionPlansList is
		// never called with null from here.
		if (checkForActionPlan) {
			return manager.selectedSubsystem != null
					&& !manager.getActionPlansList(manager.selectedSubsystem)
							.isEmpty();
		} else {
			return manager.selectedSubsystem != null;
		}
	}

	/**
	 * Exporta la información de las tablas de jerarquización de criticidad
	 */
	public void actionCritical() {
		// Both export models are built with the export flag from listRiskBlocks and ssList, as
		// last computed by updateTable.
		tableModelRankedExport = new CfmTableModel(listRiskBlocks, true,
				includeClosedPlan, contextAcr);
		tableModelGLDExport = new CfmGld017Model(ssList, true,
				includeClosedPlan, contextAcr);
		
		// The export stops only when both tables are empty; one non-empty table is enough to
		// continue.
		if (tableModelRankedExport.getRows().isEmpty()
				&& tableModelGLDExport.getSsList().isEmpty()) {
			Utilities.showInfo(
					this,
					Keys.get("Debe_seleccionar_equipos_con_un_plan_de_accion_o_configuraciones_que_contengan_equipos_con_planes_de_accion"));
			return;
		}

		PdfFileFilter pdfFilter = new PdfFileFilter();

		JFileChooser fc = new JFileChooser(Configuration.getInstance()
				.getLastFolder());
		// All files is off and PDF is preselected, so the chooser can only return one of the two
		// filters added here.
		fc.setAcceptAllFileFilterUsed(false);
		fc.addChoosableFileFilter(new ExcelFileFilter());
		fc.setFileFilter(pdfFilter);
		
		int option = fc.showSaveDialog(this);

		if (option == JFileChooser.APPROVE_OPTION) {
			MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
			File file = Utilities.getExportableFile(fc.getSelectedFile(),
					fileFilter.getExtension());
			try {
				// The chooser returns the filter instance it was given, so comparing with
				// pdfFilter selects the PDF path.
				if (fileFilter.equals(pdfFilter)) {
					PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(
							contextAcr.getDirectParent());
					footerConfig.showMe();
					// Cancelling the footer dialog ends the export without a message.
					if (!footerConfig.isOk()) {
						return;
					}

					// The export models are wrapped in fresh JTables because the PDF input takes
					// tables; the on-screen tables are left untouched.
					JTable tableFakeCritical = new JTable(
							tableModelRankedExport);

					JTable tableFakeGLDRanking = new JTable(
							tableModelGLDExport);

					// listTables carries the open-plan tables from the last vulnerability run into
					// the PDF.
					inputExport = new InputExportCritical(manager,
							tableFakeCritical, tableFakeGLDRanking, listTables);
					CfmPdfCritical exporter = new CfmPdfCritical(
							contextAcr.getDirectParent(), inputExport, contextAcr);
					exporter.export(file, PdfExporterInfoFooter.nameFooter,
							PdfExporterInfoFooter.dateFooter);
				} else {
					// Excel goes through the generic report and the exporter that the factory
					// picks for the chosen filter.
					ExportableReport eReport = this.getReportCritical();
					IExporter exporter = ExporterFactory.create(fileFilter,
							eReport, file);
					exporter.export(file);
				}

				Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
			} catch (ExporterException ex) {
				// A FileNotFoundException inside the exporter error is shown as an invalid file
				// name; any other error shows the exporter's own user message.
				Throwable exception = ex.getException();
				if (exception instanceof FileNotFoundException) {
					Utilities
							.showWarn(
									this,
									Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					Utilities.showWarn(this, ex.getUserMsg());
				}
			}
		}
		return;
	}

	/**
	 * Returns the calendar's periods extended 24 metric units before its start, cut with the same
	 * metric and periods per step: a 6-month monthly range becomes 30 months. Returns null after a
	 * logged calendar error.
	 */
	private List<IInterval> getIntervalExtendedList() {
		List<IInterval> intervalList = null;
		try {
			// extiende el intervalo 24 periodos hacia atras

			TimeMetric timeMetric = calendarPanel.getTimeMetric();
			int metricsByPeriod = calendarPanel.getMetricsPerPeriod();
			IIntervalCutter intervalCutter = calendarPanel.getIntervalCutter();
			IInterval interval = intervalCutter.getFullInterval();

			Date from = interval.getFromAsDate();

			Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(from);

			// Metrics other than these four leave the start unchanged.
			if (timeMetric == TimeMetric.DAY) {
				calendar.add(Calendar.DAY_OF_YEAR, -24);

			} else if (timeMetric == TimeMetric.MONTH) {
				calendar.add(Calendar.MONTH, -24);

			} else if (timeMetric == TimeMetric.WEEK) {
				calendar.add(Calendar.WEEK_OF_YEAR, -24);

			} else if (timeMetric == TimeMetric.YEAR) {
				calendar.add(Calendar.YEAR, -24);
			}
			Date initFrom = calendar.getTime();

			Date endTo = interval.getToAsDate();

			IInterval intervalExtended = IntervalFactory.create(initFrom, endTo);

			IIntervalCutter intervalCutterDefault = new IntervalCutterDefault(
					intervalExtended, timeMetric, metricsByPeriod);
			intervalList = intervalCutterDefault.getIntervalList();

		} catch (CalendarException ex) {
			LOG.error(ex);
		}

		return intervalList;

	}

	/**
	 * Builds the vulnerability report for the given subsystems over the extended periods and
	 * stores it in dialogVulnerability without showing it.
	 */
	private void vulnerabilityReportAction(List<Subsystem> ssList) {

		// A report from an earlier run must not be shown again when this run builds none.
		dialogVulnerability = null;
		// The field keeps the caller's list itself, so adding the selected subsystem below also
		// changes the caller's list.
		listVulnerabilityReport = ssList;
		if (listVulnerabilityReport.isEmpty()) {
			listVulnerabilityReport.add(manager.selectedSubsystem);
		}

		if (listVulnerabilityReport == null || listVulnerabilityReport.isEmpty()) {
			Utilities
					.showInfo(
							this,
							Keys.get("Debe_seleccionar_equipos_con_un_plan_de_accion_o_configuraciones_que_contengan_equipos_con_planes_de_accion"));
			return;
		}
		
		// The first subsystem becomes the manager's selection for the report.
		manager.selectedSubsystem = listVulnerabilityReport.get(0);
		
		try {
			if (calendarPanel.checkCalendarData()) {

				manager.selectedInterval = calendarPanel.getSimpleInterval();

				try {
					List<CFMIntervalWrapper> intervalWrappersList = new ArrayList<>();
					List<IInterval> intervalList = calendarPanel
							.getIntervalCutter().getIntervalList();

					List<IInterval> intervalExtendedList = getIntervalExtendedList();

					int numeroEquiposAcumulados = 0;
					// Each extended period is wrapped together with the equipment that the manager
					// finds vulnerable in it among the report's subsystems.
					for (IInterval interval : intervalExtendedList) {
						CFMIntervalWrapper cFMIntervalWrapper = new CFMIntervalWrapper(
								interval);
						List<Subsystem> listSsVulnerables = manager
								.getVulnerableEquipments(listVulnerabilityReport,
										interval);
						int equipmentsWithVulnerability = listSsVulnerables
								.size();
						cFMIntervalWrapper.setListEquipments(listSsVulnerables);
						numeroEquiposAcumulados += equipmentsWithVulnerability;

						intervalWrappersList.add(cFMIntervalWrapper);

					}
					if (!intervalWrappersList.isEmpty()) {
						// para indicar desde donde inicia la lista original
						int sizeofOriginalPeriodList = intervalList.size();
						// Configurations are expanded to their equipment in the tree, with aliases
						// removed. The set drops equipment reached twice, such as one listed
						// directly and again under its configuration.
						Set<Equipment> setEqs = new HashSet<>();
						for (Subsystem ss : listVulnerabilityReport) {
							if (ss instanceof Equipment) {
								setEqs.add((Equipment) ss);
								continue;
							}

							List<Equipment> eqList = treeModel.getAllEquipmentsInTreeFromParentConfiguration(ss);
							List<Subsystem> list = new ArrayList<Subsystem>(
									eqList);

							list = Utilities.removeSsWithAlias(list);
							for (Subsystem subs : list) {
								setEqs.add((Equipment) subs);
							}
						}

						// Rebuilt on each run; the PDF critical export in actionCritical reads it
						// later.
						listTables = new ArrayList<>();
						for (Subsystem ss : setEqs) {
							List<CriticalFailureActionPlan> listActionPlansOpen = manager
									.getActionPlansListOpen(ss, false);
							if (listActionPlansOpen != null) {
								listTables
										.addAll(manager
												.getListTablesActionPlansOpen(
														listActionPlansOpen,
														ss.getName()));
							}
						}
						// The set has no defined order, so the equipment order handed to the
						// report may differ between runs.
						Equipment[] array = new Equipment[setEqs.size()];

						List<Equipment> listEqs = Arrays.asList(setEqs
								.toArray(array));
						// The dialog is created only when at least one equipment has open plan
						// tables. Otherwise dialogVulnerability stays null.
						if (!listTables.isEmpty()) {
							dialogVulnerability = new CFMVulnerabilityReport(
									contextAcr.getDirectParent(),
									intervalWrappersList,
									sizeofOriginalPeriodList, listEqs,
									logoBackground, getInfoFooter(),
									contextAcr);
						} else {
							Utilities
									.showInfo(
											this,
											Keys.get("Debe_seleccionar_equipos_con_un_plan_de_accion_o_configuraciones_que_contengan_equipos_con_planes_de_accion"));
						}

					}
				} catch (CalendarException ex) {
					// This catch handles only a failure while building the interval lists; date
					// errors from the checks above reach the outer catch, which asks for a date
					// range.
					LOG.error("No fue posible obtener lista de intervalos", ex);
				}
			} else {
				Utilities.showInfo(
						this,
						Keys.get("Las_fechas_y_metricas_ingresadas_no_cuadran._Por_favor_revise_los_datos_y_vuelva_a_intentarlo"));
			}

		} catch (CalendarException ex) {
			Utilities.showError(this, Keys.get("Debe_seleccionar_un_rango_de_fechas"));
		}
	}

	private String getSerializedData() {
		XmlFileFilter filterXml = new XmlFileFilter();
		JFileChooser fc = new JFileChooser(Configuration.getInstance()
				.getLastFolder());
		fc.setFileFilter(filterXml);
		int option = fc.showOpenDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			try {
				return readFile(file.getPath(), Charset.forName("UTF-8"));
			} catch (IOException e) {
				return "";
			}
		}
		return "";
	}

	private String readFile(String path, Charset encoding) throws IOException {
		byte[] encoded = Files.readAllBytes(Paths.get(path));
		return new String(encoded, encoding);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// Tab 0 holds the ranked table and tab 1 the GLD table. updateTable retitles tab 0 and the
		// selection logic tests tab 0's visibility, so this order must stay.
		panelMain = new JPanel();
		jSplitPane1 = new JSplitPane();
		panelRight = new JPanel();
		panelCenter = new JPanel();
		tabbedPanelMain = new JTabbedPane();
		scrolPanelRanked = new JScrollPane();
		tableConsec = new JTable();
		scrollPanelGld017 = new JScrollPane();
		tableGld017 = new JTable();
		panelLeft = new JPanel();
		panelTree = new JPanel();
		jScrollPane1 = new JScrollPane();
		jPanel1 = new JPanel();
		panelDown = new JPanel();
		panelBottom = new JPanel();
		panelButtons = new JPanel();
		panelButtonsWest = new JPanel();
		buttonToggle = new JToggleButton();
		panelButtonsEast = new JPanel();
		panelReportsButtons = new JPanel();
		buttonVulnerabilidad = new JButton();
		buttonCriticidad = new JButton();
		buttonMainReport = new JButton();
		panelActionButtons = new JPanel();
		buttonPlan = new JButton();
		buttonRendimiento = new JButton();
		buttonImportExport = new JButton();
		jPanel4 = new JPanel();
		buttonVirtualSs = new JButton();
		buttonTypes = new JButton();
		buttonUpdate = new JButton();
		buttonClose = new JButton();
		jPanel5 = new JPanel();
		checkSaveToFile = new JCheckBox();
		buttonSave = new JButton();

		setLayout(new BorderLayout());

		panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));

		panelRight.setLayout(new BorderLayout());

		panelCenter.setLayout(new BorderLayout());

		tabbedPanelMain.setName(""); // NOI18N
		tabbedPanelMain.setPreferredSize(new java.awt.Dimension(300, 300));

		// Placeholder four-column models; initEmptyTableModels replaces them during construction.
		tableConsec.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null },
						{ null, null, null, null }, { null, null, null, null },
						{ null, null, null, null }, }, new String[] {
						"Title 1", "Title 2", "Title 3", "Title 4" }));
		tableConsec.getTableHeader().setReorderingAllowed(false);
		scrolPanelRanked.setViewportView(tableConsec);

		tabbedPanelMain.addTab(Utilities.getString("Consecuencia"),
				scrolPanelRanked); // NOI18N

		tableGld017.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null },
						{ null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } }, new String[] { "Title 1",
						"Title 2", "Title 3", "Title 4" }));
		tableGld017.getTableHeader().setReorderingAllowed(false);
		scrollPanelGld017.setViewportView(tableGld017);

		// The second tab's title depends on useRisk, which the constructor sets before this runs.
		tabbedPanelMain.addTab(useRisk ?  Utilities.getString("Riesgo") : Utilities.getString("GLD017"), scrollPanelGld017);

		panelCenter.add(tabbedPanelMain, BorderLayout.CENTER);

		panelRight.add(panelCenter, BorderLayout.CENTER);

		jSplitPane1.setRightComponent(panelRight);

		panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));

		panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.LINE_AXIS));

		jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));
		jScrollPane1.setViewportView(jPanel1);

		panelTree.add(jScrollPane1);

		panelLeft.add(panelTree);

		jSplitPane1.setLeftComponent(panelLeft);

		panelMain.add(jSplitPane1);

		add(panelMain, BorderLayout.CENTER);

		panelDown.setLayout(new BoxLayout(panelDown, BoxLayout.LINE_AXIS));

		panelBottom.setLayout(new BoxLayout(panelBottom, BoxLayout.LINE_AXIS));

		panelButtons.setMinimumSize(new java.awt.Dimension(800, 66));
		panelButtons.setName(""); // NOI18N
		panelButtons.setPreferredSize(new java.awt.Dimension(800, 66));
		panelButtons.setLayout(new BorderLayout());

		buttonToggle.setText("<>");
		panelButtonsWest.add(buttonToggle);

		panelButtons.add(panelButtonsWest, BorderLayout.WEST);

		panelReportsButtons.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Reportes")));
		panelReportsButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

		buttonVulnerabilidad.setText("<Vulnerabilidad>");
		// The report and action buttons start disabled, and disableReportButtons returns them to
		// this state.
		buttonVulnerabilidad.setEnabled(false);
		buttonVulnerabilidad
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						CfmMainPanel.this
								.buttonVulnerabilidadActionPerformed(evt);
					}
				});
		panelReportsButtons.add(buttonVulnerabilidad);

		buttonCriticidad.setText("<Criticidad>");
		buttonCriticidad.setEnabled(false);
		buttonCriticidad.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				CfmMainPanel.this.buttonCriticidadActionPerformed(evt);
			}
		});
		panelReportsButtons.add(buttonCriticidad);

		buttonMainReport.setText("<Reporte Principal>");
		buttonMainReport.setEnabled(false);
		buttonMainReport.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				CfmMainPanel.this.buttonMainReportActionPerformed(evt);
			}
		});
		panelReportsButtons.add(buttonMainReport);

		panelButtonsEast.add(panelReportsButtons);

		panelActionButtons.setBorder(BorderFactory.createTitledBorder("Acciones"));

		buttonPlan.setText("<Plan>");
		buttonPlan.setEnabled(false);
		buttonPlan.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				CfmMainPanel.this.buttonPlanActionPerformed(evt);
			}
		});
		panelActionButtons.add(buttonPlan);

		buttonRendimiento.setText("<Rendimiento>");
		buttonRendimiento.setEnabled(false);
		buttonRendimiento
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						CfmMainPanel.this.buttonRendimientoActionPerformed(evt);
					}
				});
		panelActionButtons.add(buttonRendimiento);

		buttonImportExport.setText("<Importar/Exportar>");
		buttonImportExport
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						CfmMainPanel.this
								.buttonImportExportActionPerformed(evt);
					}
				});
		panelActionButtons.add(buttonImportExport);

		panelButtonsEast.add(panelActionButtons);

		jPanel4.setBorder(BorderFactory.createTitledBorder(Keys.get("Controles")));

		buttonVirtualSs.setText("<Equipos Fuera de Planta>");
		buttonVirtualSs
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						CfmMainPanel.this.buttonVirtualSsActionPerformed(evt);
					}
				});
		jPanel4.add(buttonVirtualSs);

		buttonTypes.setText("<Tipos>");
		buttonTypes.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				CfmMainPanel.this.buttonTypesActionPerformed(evt);
			}
		});
		jPanel4.add(buttonTypes);

		buttonUpdate.setText("<Actualizar>");
		buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				CfmMainPanel.this.buttonUpdateActionPerformed(evt);
			}
		});
		jPanel4.add(buttonUpdate);

		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				CfmMainPanel.this.buttonCloseActionPerformed(evt);
			}
		});
		jPanel4.add(buttonClose);

		panelButtonsEast.add(jPanel4);

		jPanel5.setBorder(BorderFactory.createTitledBorder(Keys.get("Guardar_datos")));

		checkSaveToFile.setText("<En archivo>");
		jPanel5.add(checkSaveToFile);

		buttonSave.setText("<Guardar>");
		buttonSave.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				CfmMainPanel.this.buttonSaveActionPerformed(evt);
			}
		});
		jPanel5.add(buttonSave);

		panelButtonsEast.add(jPanel5);

		panelButtons.add(panelButtonsEast, BorderLayout.EAST);

		panelBottom.add(panelButtons);

		panelDown.add(panelBottom);

		add(panelDown, BorderLayout.SOUTH);
	}// </editor-fold>//GEN-END:initComponents

	private void buttonPlanActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonPlanActionPerformed
		this.actionPlan();
	}// GEN-LAST:event_buttonPlanActionPerformed

	private void buttonRendimientoActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonRendimientoActionPerformed
		this.actionPerformance();

	}// GEN-LAST:event_buttonRendimientoActionPerformed

	private void buttonImportExportActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonImportExportActionPerformed
		actionExportImport();
	}// GEN-LAST:event_buttonImportExportActionPerformed

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonCloseActionPerformed
		saveAndClose();
	}// GEN-LAST:event_buttonCloseActionPerformed

	public JButton getButtonUpdate() {
		return buttonUpdate;
	}

	public JButton getButtonSave() {
		return buttonSave;
	}

	public JButton getButtontypes() {
		return buttonTypes;
	}

	public JButton getButtonVirtualSs() {
		return buttonVirtualSs;
	}

	/**
	 * The update dialog shares calendarPanel, so the dates set there are what updateTable reads.
	 * The options are taken only when the dialog ends with OK.
	 */
	private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonUpdateActionPerformed
		AcrUpdateDialog dialog = new AcrUpdateDialog(
				contextAcr.getDirectParent(), chain, calendarPanel);
		dialog.showMe();
		if (dialog.isOk()) {
			includeClosedPlan = dialog.IsIncludeClosedPan();
			// A selected tree radio switches the rankings to checked-tree mode; otherwise the
			// top-N cap applies.
			radioSelectionTree = dialog.getRadioTree().isSelected();
			spinnerValue = dialog.getSpinnerBlocks();
			contextAcr.setOrderBy(dialog.getOrderBy());

			this.updateTable();
		}
	}// GEN-LAST:event_buttonUpdateActionPerformed

	private void buttonMainReportActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonMainReportActionPerformed
		actionMainReport();
	}// GEN-LAST:event_buttonMainReportActionPerformed

	private void buttonCriticidadActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonCriticidadActionPerformed
		actionCritical();	
	}// GEN-LAST:event_buttonCriticidadActionPerformed

	private void buttonVulnerabilidadActionPerformed(
			java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonVulnerabilidadActionPerformed
		actionVulneratility();
	}// GEN-LAST:event_buttonVulnerabilidadActionPerformed

	private void buttonSaveActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonSaveActionPerformed
		// The message appears only when save reports success.
		if (save()) {
			Utilities.showInfo(contextAcr.getDirectParent(),
					Keys.get("Datos_guardados"));
		}

	}// GEN-LAST:event_buttonSaveActionPerformed

	private void buttonTypesActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonTypesActionPerformed
		// Type changes take effect at the next table update, because this handler does not refresh
		// the tables.
		AcrTypesSelectorDialog dialog = new AcrTypesSelectorDialog(
				contextAcr.getDirectParent(), contextAcr);
		dialog.showMe();
	}// GEN-LAST:event_buttonTypesActionPerformed

	private void buttonVirtualSsActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonVirtualSsActionPerformed
		actionVirtualSubsystems();
	}// GEN-LAST:event_buttonVirtualSsActionPerformed

	/**
	 * Needs a selected row. After the plan list dialog, the tables are rebuilt only if the context
	 * was flagged as updated, and the flag is then reset for the next action.
	 */
	public void actionPlan() {
		if (getSelectedRowSetSelectedSubsystemAndInterval(false) > -1) {
			new CfmApListDialog(contextAcr);
			if (contextAcr.isUpdated()) {
				this.updateTable();
				contextAcr.setUpdated(false);
			}
		} else {
			Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_equipo_de_la_lista."));
		}
	}

	/**
	 * Like actionPlan, but first selects every row of the visible table, so the manager's list
	 * holds all its subsystems and the first one becomes selected. Only the ranked table's
	 * selection is cleared afterwards.
	 */
	public void actionPlanAllPlans() {
		if (getSelectedRowSetSelectedSubsystemAndInterval(true) > -1) {
			new CfmApListDialog(contextAcr);
			if (contextAcr.isUpdated()) {
				this.updateTable();
				contextAcr.setUpdated(false);
			}
		} else {
			Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_equipo_de_la_lista."));
		}
		tableConsec.clearSelection();
	}

	private JButton buttonClose;
	private JButton buttonCriticidad;
	private JButton buttonImportExport;
	private JButton buttonMainReport;
	private JButton buttonPlan;
	private JButton buttonRendimiento;
	private JButton buttonSave;
	private JToggleButton buttonToggle;
	private JButton buttonTypes;
	private JButton buttonUpdate;
	private JButton buttonVirtualSs;
	private JButton buttonVulnerabilidad;
	private JCheckBox checkSaveToFile;
	private JPanel jPanel1;
	private JPanel jPanel4;
	private JPanel jPanel5;
	private JScrollPane jScrollPane1;
	private JSplitPane jSplitPane1;
	private JPanel panelActionButtons;
	private JPanel panelBottom;
	private JPanel panelButtons;
	private JPanel panelButtonsEast;
	private JPanel panelButtonsWest;
	private JPanel panelCenter;
	private JPanel panelDown;
	private JPanel panelLeft;
	private JPanel panelMain;
	private JPanel panelReportsButtons;
	private JPanel panelRight;
	private JPanel panelTree;
	private JScrollPane scrolPanelRanked;
	private JScrollPane scrollPanelGld017;
	private JTabbedPane tabbedPanelMain;
	private JTable tableConsec;
	private JTable tableGld017;

	public InfoFooter getInfoFooter() {
		return infoFooter;
	}

	public void setInfoFooter(InfoFooter infoFooter) {
		this.infoFooter = infoFooter;
	}

	/**
	 * Checked tree nodes with aliases removed.
	 */
	private List<Subsystem> getCheckedFromTree() {
		List<Subsystem> listChecked = treeModel.getCheckedData();
		return Utilities.removeSsWithAlias(listChecked);
	}


	/**
	 * Union of the checked tree nodes, the selected ranked rows and the selected GLD rows, in that
	 * order and without duplicates.
	 */
	private List<Subsystem> getSelectedSsFromTables() {
		List<Subsystem> selectedSsList = new ArrayList<Subsystem>();
		List<Subsystem> checkData = getCheckedFromTree();
		for(Subsystem ssFromTree : checkData) {
			selectedSsList.add(ssFromTree);
		}

		if (tableConsec.getSelectedRowCount() > 0) {
			int indexFromRanked[] = tableConsec.getSelectedRows();
			for (int i = 0; i < indexFromRanked.length; i++) {
				int j = indexFromRanked[i];
				// Ranked rows map through tableModelConsec's rows, and GLD rows through
				// tableModelGld017's list.
				Subsystem ss = tableModelConsec.getRows().get(j).getSubsystem();
				if (!selectedSsList.contains(ss)) {
					selectedSsList.add(ss);
				}
			}
		}

		if (tableGld017.getSelectedRowCount() > 0) {
			int indexFromRisk[] = tableGld017.getSelectedRows();
			for (int i = 0; i < indexFromRisk.length; i++) {
				int j = indexFromRisk[i];
				Subsystem ss = tableModelGld017.getSsList().get(j);
				if (!selectedSsList.contains(ss)) {
					selectedSsList.add(ss);
				}

			}
		}
		
		// Every collected subsystem is then checked in the tree so the selection shows there;
		// actionVulneratility clears these checks after showing its report.
		Iterator<Subsystem> it = selectedSsList.listIterator();
		while (it.hasNext()) {
			Subsystem ss = it.next();
			TTData ttData = treeModel.getTTData(ss);
			ttData.setChecked(true);
		}
		treeModel.update();
	
		return selectedSsList;
	}

	/**
	 * Gives both tables empty plugin models with closed plans off, so they use those models before
	 * the first update.
	 */
	private void initEmptyTableModels() {
		tableConsec.setModel(new CfmTableModel(new ArrayList<RiskBlock>(),
				false, false, contextAcr));
		tableGld017.setModel(new CfmGld017Model(new ArrayList<Subsystem>(),
				false, false, contextAcr));

		TableUtilities.configure(tableGld017, new int[] { 210 });
		TableUtilities.configure(tableConsec, new int[] { 210 });

	}

	/**
	 * Shows the report only when vulnerabilityReportAction built one, then clears the table
	 * selections and tree checks so the next run starts fresh.
	 */
	public void actionVulneratility() {
		List<Subsystem> lista = getSelectedSsFromTables();
		
		if (!lista.isEmpty()) {

			this.vulnerabilityReportAction(lista);
		
			if (dialogVulnerability != null) {

				dialogVulnerability.showMe();
				
				tableConsec.clearSelection();
				tableGld017.clearSelection();
				treeModel.selectNoneEquipos();
				treeModel.update();

			}
		
		} else {
			Utilities
					.showInfo(
							this,
							Keys.get("Debe_seleccionar_equipos_con_un_plan_de_accion_o_configuraciones_que_contengan_equipos_con_planes_de_accion"));
		}
	}
	
	/**
	 * The updated flag is cleared first, so the check after the dialog reflects only changes made
	 * in it.
	 */
	public void actionPerformance() {
		contextAcr.setUpdated(false);
		if (getSelectedRowSetSelectedSubsystemAndInterval(false) > -1) {
			
			try {
				ISsPropagator hm = propagator;

				Subsystem equipment = manager.selectedSubsystem;
				
				// los equipos fuera de planta no tienen datos de rendimiento
				for (VirtualSubsystemsRow row : manager.getListVirtualSs()) {
					// Virtual subsystems are matched by nickname; a match shows a message and
					// stops the action.
					if (row.getSs().getNickname()
							.equals(equipment.getNickname())) {

						JOptionPane
								.showMessageDialog(
										contextAcr.getDirectParent(),
										Keys.get("Equipo_fuera_de_Planta_no_cuenta_con_informacion_para_informe_de_Rendimiento"));
						return;
					}
				}

				IIntervalCutter intervalCutter = calendarPanel
						.getIntervalCutter();
				String metricPeriodName = calendarPanel.getTimeMetricName();
				// The shared propagator is propagated again over the calendar's full interval
				// before the dialog reads it.
				hm.propagate(chain.getRootSubsystem(),
						intervalCutter.getFullInterval());

				if ((hm == null) || (equipment == null)
						|| (intervalCutter == null)) {
				} else {
					CfmEquipmentPerformanceDialog dialog = new CfmEquipmentPerformanceDialog(
							intervalCutter, hm, equipment, metricPeriodName, 
							contextAcr);
					dialog.showMe();
				}

				if (contextAcr.isUpdated()) {
					this.updateTable();
				}
			} catch (CalendarException ex) {
				LOG.error("Fechas incorrectas", ex);
			} catch (PropagationException ex) {
				LOG.error(ex);
			}
		} else {
			Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_equipo_de_la_lista."));
		}

	}
	
	/**
	 * The tables are rebuilt after the dialog closes, whether or not anything was imported.
	 */
	public void actionExportImport() {
		CfmExportImportDialog dialog = new CfmExportImportDialog(contextAcr);
		dialog.showMe();
		updateTable();
	}
	/**
	 * The owner is JKDialog, which is null until a main report has run. The rebuild afterwards
	 * appends newly checked virtual rows to the first table.
	 */
	private void actionVirtualSubsystems() {
		AcrVirtualSubsystemsDialog dialog = new AcrVirtualSubsystemsDialog(JKDialog, manager);
		dialog.showMe();
		updateTable();
	}
	/**
	 * Orders equipment by GLD017, highest first: with 3.0 against 1.5, Double.compare gives 1 and
	 * the negation gives -1, so the first stays ahead.
	 */
	private class Gld017Comparator implements Comparator<Subsystem> {

		@Override
		public int compare(Subsystem ss1, Subsystem ss2) {
			CriticalFailureManager instance = manager;

			double glD017Ss1 = instance.getGLD017(ss1);
			double glD017Ss2 = instance.getGLD017(ss2);

			return -1 * Double.compare(glD017Ss1, glD017Ss2);
		}

	}

	/**
	 * Disables the three report buttons and also the plan and performance buttons.
	 */
	private void disableReportButtons() {
		buttonVulnerabilidad.setEnabled(false);
		buttonCriticidad.setEnabled(false);
		buttonMainReport.setEnabled(false);
		buttonPlan.setEnabled(false);
		buttonRendimiento.setEnabled(false);
	}
	/**
	 * Reads JDateChooser's private dateSelected field through reflection and disables the buttons
	 * only when it is true. If reflection fails, the flag stays false and nothing is disabled.
	 */
	public void addListenerToDate(JDateChooser dt) {
		dt.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if ("date".equals(evt.getPropertyName())) {
					JDateChooser aDateChooser = (JDateChooser) evt.getSource();
					boolean isDateSelectedByUser = false;
					try {
						Field dateSelectedField = JDateChooser.class
								.getDeclaredField("dateSelected");
						dateSelectedField.setAccessible(true);
						isDateSelectedByUser = dateSelectedField
								.getBoolean(aDateChooser);
					} catch (NoSuchFieldException | SecurityException
							| IllegalArgumentException | IllegalAccessException e) {
					}
					if (isDateSelectedByUser) {
						disableReportButtons();
					}
					// The flag is cleared after each date event, so a later change that does not
					// set it is not taken as a user pick.
					try {
						Field dateSelectedField = JDateChooser.class
								.getDeclaredField("dateSelected");
						dateSelectedField.setAccessible(true);
						dateSelectedField.setBoolean(aDateChooser, false);
					} catch (NoSuchFieldException | SecurityException
							| IllegalArgumentException | IllegalAccessException e) {
					}
				}
			}
		});

	}

	/**
	 * A selection change fires DESELECTED for the old item and SELECTED for the new one; reacting
	 * only to SELECTED disables the buttons once per change.
	 */
	public void addListenerToMetric(JComboBox jc) {
		jc.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					disableReportButtons();
				}
			}

		});

	}

}
