/*
 * Shows, in a Swing internal frame, the KPI values of one selected cluster node: a fixed
 * "Indicador" column on the left and, on the right, one "Acumulado" column plus one column per
 * interval of the calculator data. The frame reacts to notifier events through listen, which swaps
 * in new calculator data, a new node or a new KPI list and then refreshes the table models that
 * read those shared fields. The export button and the EXPORT event both build a report from a
 * separate full-width model and write it to an Excel file chosen by the user.
 */
package cl.cgs.kpicluster.uicore.report;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.splitTable.SplitTablePanel;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * The three table models and the renderer are inner classes that read data, node and kpis
 * directly, so assigning those fields and firing a model event is all a refresh needs.
 */
public class KpiClusterResumeFrame extends JInternalFrame implements RmesNotifierListener {

	/**
	 * Static, so a width set through the split panel in one frame is also used by every later
	 * configure call in any other frame.
	 */
	private static int WIDTH = 150;
	private final Window window;
	private KpiClusterCalculatorData data;
	
	private KpiClusterNode node;
	private KpiKeysModel keysModel;
	private KpiValuesModel valuesModel;
	private SplitTablePanel panelTableSplit;

	private List<IIndicator> kpis;

	/**
	 * Only the first selected node is kept. The order of the init calls matters: the labels must
	 * exist before their texts are set, and initValues calls nodeSelectionActionPerformed, which
	 * needs the labels and the values model.
	 */
	public KpiClusterResumeFrame(Window window, KpiClusterCalculatorData data, KpiClusterNode[] selectedNodes, List<IIndicator> kpis) {
		super(Keys.get("Resumen"), true, true, true, false);
		this.window = window;
		this.data = data;
		this.node = selectedNodes != null ? selectedNodes[0] : null;
		this.kpis = kpis;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		labelElementKey.setText(Keys.get("Elemento"));
		buttonExport.setText(Keys.Exportar);
		this.setFrameIcon(null);
	}

	private void initValues() {
		labelElementValue.setText("");
		keysModel = new KpiKeysModel();
		valuesModel = new KpiValuesModel();
		// Both models go into one split panel, so their row indexes line up: row r on either side
		// is kpis.get(r).
		panelTableSplit = new SplitTablePanel(keysModel, valuesModel);
		panelTableSplit.getSplitPane().setDividerLocation(100);

		JTable table = panelTableSplit.getTableRight();
		TableUtilities.configure(table, new int[] { WIDTH });
		panelTableSplit.getTableRight().setDefaultRenderer(Object.class, new KpiValuesRenderer());

		// Added without a constraint, so the content pane's BorderLayout puts it in the center
		// region.
		this.add(panelTableSplit);

		// Re-applies the new width to the right-hand table and stores it in the shared static
		// field.
		panelTableSplit.addPropertyChangeListener("property.width", new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				WIDTH = (Integer) evt.getNewValue();
				JTable table = panelTableSplit.getTableRight();
				TableUtilities.configure(table, new int[] { WIDTH });
			}

		});

		// Fills the element label and the error label for the node given to the constructor and
		// loads it into the values model.
		nodeSelectionActionPerformed();
	}

	@Override
	public void listen(Object source, String eventName, Map<String, Object> params) {
		if ("CALCULATE".equals(eventName)) {
			data = (KpiClusterCalculatorData) params.get("data");
			calculateActionPerformed();
		} else if ("SELECTION".equals(eventName)) {
			Object nodesObj = params.get("nodes");
			node = nodesObj != null ? ((KpiClusterNode[]) nodesObj)[0] : null;
			nodeSelectionActionPerformed();
		} else if ("KPIS_CHANGED".equals(eventName)) {
			kpis = (List<IIndicator>) params.get("kpis");
			kpisChangedActionPerformed();
		} else if ("EXPORT".equals(eventName)) {
			export();
		}

	}

	private void export() {

		ExcelFileFilter exFilter = new ExcelFileFilter();

		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		// Accept-all is turned off, so the filter read back after approval is the Excel filter,
		// and its extension is used to build the target file.
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(exFilter);
		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {

			MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
			File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
			try {
				ExportableReport eReport = getReport();
				IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
				exporter.export(file);
				ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
			} catch (ExporterException ex) {
				Throwable exception = ex.getException();
				if (exception instanceof FileNotFoundException) {
					ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					ModalSuite.showWarn(this, ex.getUserMsg());
				}
			}
		}

	}

	private ExportableReport getReport() {
		ExportableReport eReport = new ExportableReport();

		String titleReport = Keys.Resumen;

		// The subtitle is the name of the current node, or empty when no node is selected.
		String subtitle1 = labelElementValue.getText();
		String subtitle2 = "";

		eReport.setHeader(titleReport);
		eReport.setTitle(titleReport);
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);

		ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();

		// The export uses FullTableModel rather than the two split models, so the indicator
		// symbols and the formatted values end up in one table.
		IExportableObject expTable = creator.create(Keys.Datos, new FullTableModel(), new TableLayer());
		eReport.addExportableObject(expTable);

		return eReport;
	}

	/**
	 * Adds nothing to ATableLayer; an instance is passed to the table creator in getReport.
	 */
	private class TableLayer extends ATableLayer {

	}

	private void calculateActionPerformed() {
		valuesModel.fireTableStructureChanged();
		JTable table = panelTableSplit.getTableRight();
		// Column widths are set again because the structure change rebuilds the table's columns.
		TableUtilities.configure(table, new int[] { WIDTH });
	}

	private void nodeSelectionActionPerformed() {
		if (node != null) {
			labelElementValue.setText(node.getName());
			// A node with no data is still loaded into the model; its value cells then stay empty
			// and the red label explains why.
			labelError.setText(node.getData() == null ? Keys.No_existen_datos : "");
		} else {
			labelElementValue.setText("");
			labelError.setText(Keys.Seleccione_un_elemento_del_arbol);
		}

		valuesModel.setNode(node);
		valuesModel.fireTableDataChanged();
	}

	/**
	 * Both sides are refreshed because their rows come from the same kpis list.
	 */
	private void kpisChangedActionPerformed() {
		keysModel.fireTableDataChanged();
		valuesModel.fireTableDataChanged();
	}

	private class KpiKeysModel extends SimpleTableModel {

		@Override
		public String getColumnName(int column) {
			return Keys.get("Indicador");
		}

		@Override
		public int getRowCount() {
			return kpis != null ? kpis.size() : 0;
		}

		@Override
		public int getColumnCount() {
			return 1;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			IIndicator kpi = kpis.get(rowIndex);
			return kpi.getSymbol();
		}

	}

	/**
	 * Column 0 maps to interval index -1 and column c to interval c - 1. With 3 intervals there
	 * are 4 columns: column 0 asks the node data for index -1, and column 2 asks for interval 1.
	 */
	private class KpiValuesModel extends SimpleTableModel {

		private KpiClusterNode node;

		@Override
		public String getColumnName(int column) {
			if (column == 0)
				return Keys.get("Acumulado");

			Interval interval = data.getIntervalList().get(column - 1);
			return interval.getName();
		}

		@Override
		public int getRowCount() {
			return kpis.size();
		}

		@Override
		public int getColumnCount() {
			return data == null ? 0 : data.getIntervalList().size() + 1;
		}

		public void setNode(KpiClusterNode node) {
			this.node = node;
		}

		@Override
		public Object getValueAt(int row, int column) {
			// A null cell is drawn as an empty string by KpiValuesRenderer.
			if (node == null)
				return null;

			KpiClusterNodeData data = node.getData();
			if (data != null) {
				IIndicator kpi = kpis.get(row);
				// The double returned by getValue is boxed, so the renderer's cast to Double
				// matches.
				return data.getValue(kpi, column - 1);
			}

			return null;
		}

	}

	/**
	 * Has one more leading column than KpiValuesModel, so its offsets are shifted by one. With 3
	 * intervals there are 5 columns: column 1 passes -1 to getValue, as column 0 does in the
	 * values model, and column 3 passes interval 1.
	 */
	private class FullTableModel extends SimpleTableModel {

		@Override
		public String getColumnName(int column) {

			switch (column) {
			case 0:
				return Keys.Indicador;
			case 1:
				return Keys.get("Acumulado");

			default:
				Interval interval = data.getIntervalList().get(column - 2);
				return interval.getName();
			}

		}

		@Override
		public int getRowCount() {
			return kpis.size();
		}

		@Override
		public int getColumnCount() {
			return data == null ? 0 : data.getIntervalList().size() + 2;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {

			// With no node selected, every cell is null, including the indicator column.
			if (node == null)
				return null;

			KpiClusterNodeData data = node.getData();

			// The values are formatted here as strings, because the export does not use
			// KpiValuesRenderer.
			if (columnIndex == 0) { // Indicador
				return kpis.get(rowIndex).getSymbol();

			} else if (columnIndex >= 1 && data != null) { // Acumulado and intervals

				IIndicator kpi = kpis.get(rowIndex);
				double value = data.getValue(kpi, columnIndex - 2);

				if (kpi.isPercentual()) {
					return RmesNumberFormat.porcentualFormat(kpi.getDecimals(), value);
				}

				return RmesNumberFormat.format(kpi.getDecimals(), value);
			}

			// Shown in value columns when the node has no data.
			return "-";
		}

	}

	/**
	 * Formats each value with the decimals and the percentual flag of the KPI in the same row.
	 * This works because the values model rows follow the kpis order.
	 */
	private class KpiValuesRenderer implements TableCellRenderer {

		private final TableRendererFactory factory = new TableRendererFactory();

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			LabelCellRenderer lcr = factory.getLabel();
			if (value == null)
				return lcr.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);

			IIndicator indicator = kpis.get(row);
			// Right alignment is set only for cells that hold a value; null cells are passed on as
			// an empty string before this point.
			lcr.setAlign(SwingConstants.RIGHT);

			boolean per = indicator.isPercentual();
			int decs = indicator.getDecimals();
			double dblVal = (Double) value;
			String strValue = per ? RmesNumberFormat.porcentualFormat(decs, dblVal) : RmesNumberFormat.format(decs, dblVal);

			return lcr.getTableCellRendererComponent(table, strValue, isSelected, hasFocus, row, column);
		}
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JPanel bottomPanel;
	private javax.swing.JButton buttonExport;
	private javax.swing.JLabel jLabel;
	private javax.swing.JLabel labelElementKey;
	private javax.swing.JLabel labelElementValue;
	/**
	 * Holds the red status message: no data for the node, or a prompt to select a tree element.
	 */
	private javax.swing.JLabel labelError;
	private javax.swing.JPanel panelElement;
	private javax.swing.JPanel panelElementArea;
	private javax.swing.JPanel panelError;
	private javax.swing.JPanel panelTable;
	// End of variables declaration//GEN-END:variables

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// The placeholder texts set below are replaced by initI18NResources and initValues right
		// after this method returns.
		panelElementArea = new javax.swing.JPanel();
		panelElement = new javax.swing.JPanel();
		labelElementKey = new javax.swing.JLabel();
		jLabel = new javax.swing.JLabel();
		labelElementValue = new javax.swing.JLabel();
		panelError = new javax.swing.JPanel();
		labelError = new javax.swing.JLabel();
		panelTable = new javax.swing.JPanel();
		bottomPanel = new javax.swing.JPanel();
		buttonExport = new javax.swing.JButton();

		panelElementArea.setLayout(new java.awt.BorderLayout());

		panelElement.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		labelElementKey.setText("<Elemento>");
		panelElement.add(labelElementKey);

		jLabel.setText(":");
		panelElement.add(jLabel);

		labelElementValue.setText("<element>");
		panelElement.add(labelElementValue);

		// The element name sits on the left of the top strip and the error message on the right.
		panelElementArea.add(panelElement, java.awt.BorderLayout.WEST);

		labelError.setForeground(new java.awt.Color(255, 0, 0));
		labelError.setText("<error>");
		panelError.add(labelError);

		panelElementArea.add(panelError, java.awt.BorderLayout.EAST);

		getContentPane().add(panelElementArea, java.awt.BorderLayout.NORTH);

		panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));
		// panelTable holds this center slot until initValues adds the split table panel.
		getContentPane().add(panelTable, java.awt.BorderLayout.CENTER);

		bottomPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonExport.setText("<Exportar>");
		// The button runs the same export as the EXPORT event received in listen.
		buttonExport.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonExportActionPerformed(evt);
			}
		});
		bottomPanel.add(buttonExport);

		getContentPane().add(bottomPanel, java.awt.BorderLayout.SOUTH);

		// Sizes the frame to the components created so far; the split table panel is added later.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
		export();
	}//GEN-LAST:event_buttonExportActionPerformed
}
