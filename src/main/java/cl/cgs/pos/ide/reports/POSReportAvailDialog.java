/*
 * Swing dialog for an availability, usage and effective usage report over a node tree. It shows
 * three tabs, each with a tree-table panel built on the same root node, a calendar panel for
 * picking the date range, and Calculate and Close buttons. The constructor must run initComponents
 * first, because the text setup and the panel filling both use the widgets it creates. The
 * Calculate button runs calculateAndDisplay under a wait cursor and reports failures by exception
 * type. createIndicatorColumn turns one indicator and one interval snapshot into a tree-table
 * column.
 */
package cl.cgs.pos.ide.reports;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.model.table.POSTTObject;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTDefaultModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.TitleGetter;

import java.awt.Dialog;
import java.awt.Window;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class POSReportAvailDialog extends JDialog {

	private PluginLogger logger = PluginServices
			.getLogger(POSReportAvailDialog.class.getSimpleName());

	private HistoricCalendarPanel calendarPanel;
	private POSTreeNode rootNode;

	/**
	 * Sized to the indicator count, and index i matches indicator i in the container and the tab
	 * at position i.
	 */
	private TTDefaultModel[] treeModel;
	private TTPanel[] treePanel;
	private JPanel[] panel;
	
	private POSReportAvailIndicatorContainer indicatorsContainer;
	private List<HistoricPeriodData> periodDataList;

	/**
	 * Static, so every dialog of this class shares them; the first dialog sets both to the current
	 * time, and later dialogs start from those values.
	 */
	private static Date from;
	private static Date to;
	
	public POSReportAvailDialog(POSTreeNode rootNode) {
		// DOCUMENT_MODAL blocks input to the other windows of the main frame's document while the
		// dialog is shown.
		super((Window) POSMainSystem.getInstance().getMainFrame(), Utilities
				.getString("Reporte_de_Disponibilidad"),
				Dialog.ModalityType.DOCUMENT_MODAL);
		// Must be set before initValues, which builds every tree model on this root.
		this.rootNode = rootNode;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		buttonCalculate.setText(Utilities.getString("Calcular"));
		buttonClose.setText(Utilities.getString("Cerrar"));
		// Tab positions 0 to 2 follow the addTab order in initComponents.
		tabbedPane.setTitleAt(0, TitleGetter.getTitle("A"));
		tabbedPane.setTitleAt(1, TitleGetter.getTitle("U"));
		tabbedPane.setTitleAt(2, TitleGetter.getTitle("UE"));
	}

	private void initValues() {
		
		// Both are null only until the first dialog has run this method.
		from = (from == null) ? new Date() : from;
		to = (to == null) ? new Date() : to;

		calendarPanel = new HistoricCalendarPanel(new Date[] { from, to });

		from = (from == null) ? calendarPanel.getFromDate() : from;
		to = (to == null) ? calendarPanel.getToDate() : to;

		indicatorsContainer = POSReportAvailIndicatorContainer.getInstance();
		// The container holds three indicators, so each array gets three slots.
		int size = indicatorsContainer.size();
		treeModel = new TTDefaultModel[size];
		treePanel = new TTPanel[size];
		panel = new JPanel[size];

		// Fixed positions that follow the container order Avail, Usage, EffectiveUsage; with fewer
		// than three slots these assignments would throw ArrayIndexOutOfBoundsException.
		panel[0] = panelAvail;
		panel[1] = panelUsage;
		panel[2] = panelEffectiveUsage;

		calendarPanel.setFromDate(from);
		calendarPanel.setToDate(to);

		panelCalendarContainer.add(calendarPanel);
		
		// Each tab gets its own model and panel on the same root, so columns added to one tab do
		// not show up in the others.
		for (int i = 0; i < indicatorsContainer.size(); i++) {
			treeModel[i] = new TTDefaultModel(rootNode);
			POSTTObject ttTable = new POSTTObject(treeModel[i],
					false);
			treePanel[i] = new TTPanel(this, ttTable);
			treePanel[i].setListsVisible(false);
			treePanel[i].updateColumnWidths();
			treePanel[i].setAdjust(false);
			panel[i].add(treePanel[i]);
		}
		
	}

	public void showMe() {
		// These dimensions replace the size that pack gave from the 900-pixel preferred sizes.
		setSize(640, 480);
		setLocationRelativeTo(null);
		setTitle(Utilities.getString("Disponibilidad/Utilizacion/UtilizacionEfectiva"));
		// Because the dialog is modal, this call blocks until it is closed or disposed.
		setVisible(true);
	}

	public void calculateAndDisplay() throws CalendarException,
			VisitException {
	}
	
	private POSTTColumn createIndicatorColumn(IIndicator ind
			,POSMetricsByInterval mbi
			,TTDefaultModel model) {
		// The header is the interval's text and the cells hold ind.getValue for each node's
		// metric, so one column shows one indicator over one interval.
		POSTTColumn column = new POSTTColumn();
		column.setName(IntervalUtilities.toString(mbi
				.getInterval()));
		column.setWidth(150);
		column.setDefaultManager(ind.getDefaultManager());
		column.setModel(model);
		column.fillFromData(ind, mbi.getMap());
		return column;
	}
	
	
	/**
	 * Lays out a center area with the tabbed report above the calendar container and a
	 * right-aligned button row at the bottom. The placeholder texts in angle brackets are replaced
	 * by initI18NResources.
	 */
	private void initComponents() {

		panelCenter = new javax.swing.JPanel();
		panelReport = new javax.swing.JPanel();
		tabbedPane = new javax.swing.JTabbedPane();
		panelAvail = new javax.swing.JPanel();
		panelUsage = new javax.swing.JPanel();
		panelEffectiveUsage = new javax.swing.JPanel();
		panelCalendarContainer = new javax.swing.JPanel();
		panelButtons = new javax.swing.JPanel();
		buttonCalculate = new javax.swing.JButton();
		buttonClose = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		panelCenter.setPreferredSize(new java.awt.Dimension(900, 500));
		panelCenter.setLayout(new java.awt.BorderLayout());

		panelReport.setPreferredSize(new java.awt.Dimension(900, 450));
		panelReport.setLayout(new java.awt.GridLayout(1, 2));

		tabbedPane.setMinimumSize(new java.awt.Dimension(76, 60));

		panelAvail.setLayout(new java.awt.BorderLayout());

		tabbedPane.addTab("<Disp>", panelAvail);

		panelUsage.setLayout(new javax.swing.BoxLayout(panelUsage,
				javax.swing.BoxLayout.LINE_AXIS));

		tabbedPane.addTab("<Util>", panelUsage);

		panelEffectiveUsage.setLayout(new java.awt.BorderLayout());

		tabbedPane.addTab("<Util_Neta>", panelEffectiveUsage);

		panelReport.add(tabbedPane);

		panelCenter.add(panelReport, java.awt.BorderLayout.CENTER);

		panelCenter.add(panelCalendarContainer, java.awt.BorderLayout.SOUTH);

		getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

		panelButtons.setPreferredSize(new java.awt.Dimension(900, 33));
		panelButtons.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.RIGHT));

		buttonCalculate.setText("<Calcular>"); // NOI18N
		buttonCalculate.setMaximumSize(new java.awt.Dimension(84, 25));
		buttonCalculate.setMinimumSize(new java.awt.Dimension(84, 20));
		buttonCalculate.setPreferredSize(new java.awt.Dimension(84, 23));
		buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCalculateActionPerformed(evt);
			}
		});
		panelButtons.add(buttonCalculate);

		buttonClose.setText("<Cerrar>"); // NOI18N
		buttonClose.setMaximumSize(new java.awt.Dimension(84, 25));
		buttonClose.setMinimumSize(new java.awt.Dimension(84, 20));
		buttonClose.setPreferredSize(new java.awt.Dimension(84, 23));
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelButtons.add(buttonClose);

		getContentPane().add(panelButtons, java.awt.BorderLayout.PAGE_END);

		pack();
	}

	private void buttonCalculateActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			// The finally block restores the default cursor whatever the outcome.
			this.setCursor(MainSystem.cursorWait);
			calculateAndDisplay();
		} catch (VisitException ex) {
			logger.debug("Error en calculo Plugin MCStockpile");
			String message = Utilities
					.getString("Error_al_calcular._Chequee_la_base_de_datos");
			Utilities.showError(this, message);
		} catch (CalendarException ex) {
			// Calendar problems are shown as a warning carrying the exception's own message.
			Utilities.showWarn(this, ex.getMessage());
		} catch (Exception ex) {
			// Any other exception is logged with its stack trace and then shown as an error.
			logger.debug("Error en calculo Plugin MCStockpile", ex);
			Utilities.showError(this, ex);
		} finally {
			setCursor(MainSystem.cursorDefault);
		}

	}

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		// Same effect as the window close button, which DISPOSE_ON_CLOSE also sets to dispose.
		this.dispose();
	}

	private javax.swing.JButton buttonCalculate;
	private javax.swing.JButton buttonClose;
	private javax.swing.JPanel panelAvail;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelCalendarContainer;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel panelEffectiveUsage;
	private javax.swing.JPanel panelReport;
	private javax.swing.JPanel panelUsage;
	private javax.swing.JTabbedPane tabbedPane;

}
