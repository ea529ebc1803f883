/*
 * Application-modal dialog that tabulates one KPI for a KpiClusterLosNode and its child units. Row
 * 0 holds the node and each later row holds one child; the columns are a name, an accumulated
 * value, and one column per interval from the context data. The constructor builds the widgets,
 * then initValues fills the KPI combo and installs the inner table model and renderer. Choosing
 * another KPI replaces the kpi field and refreshes the table. The model reads losNode, kpi and
 * intervalList on every call and caches nothing.
 */
package cl.cgs.kpicluster.uicore.auto.single;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class KpiClusterReportSingleInfoDialog extends JDialog {

	private final KpiClusterContext context;
	private KpiClusterLosNode losNode;
	/**
	 * KPI shown in the table; it starts as the first KPI of the context and is replaced on each
	 * combo selection.
	 */
	private IIndicator kpi;
	private IInterval acumInterval;
	private List<IInterval> intervalList;
	private KpiTableModel tableModel;

	public KpiClusterReportSingleInfoDialog(Window window, KpiClusterContext context, KpiClusterLosNode losNode) {
		super(window, "Informacion", ModalityType.APPLICATION_MODAL);
		this.context = context;
		this.losNode = losNode;
		// Order matters: initValues uses the combo, label, button and table that initComponents
		// creates.
		initComponents();
		initValues();
	}

	private void initValues() {
		labelIndicator.setText(Keys.Indicador);
		buttonClose.setText(Keys.Cerrar);
		acumInterval = context.getData().getAcumInterval();
		intervalList = context.getData().getIntervalList();
		List<IIndicator> kpis = context.getKpis().getAllKpis();
		// Removes the placeholder items set by initComponents before the real KPIs are added.
		combo.removeAllItems();
		for (IIndicator kpi : kpis) {
			combo.addItem(kpi);
		}
		combo.setMaximumRowCount(30);
		// Precondition: the context's KPI list must be non-empty, or get(0) throws
		// IndexOutOfBoundsException.
		kpi = kpis.get(0);
		// The listener is added after the combo is filled, so the selection change caused by
		// adding the first item does not reach it while tableModel is still unassigned.
		combo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				kpi = (IIndicator) combo.getSelectedItem();
				tableModel.fireTableDataChanged();
			}
		});

		tableModel = new KpiTableModel();
		table.setModel(tableModel);
		// Every non-name column reports Double02 as its class, so all value columns use this
		// right-aligned converter renderer.
		table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
		TableUtilities.widths(table, new int[] { 200, 120, 160 });
	}

	public void showMe() {
		this.setSize(800, 600);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private class KpiTableModel extends AbstractTableModel {
		@Override
		public int getRowCount() {
			// Row 0 is the node itself and rows 1..n are its children; a node with 4 units gives 5
			// rows.
			return 1 + losNode.getChildCount();
		}

		@Override
		public int getColumnCount() {
			// Column 0 is the name, column 1 the accumulated value, then one column per interval;
			// with 3 intervals there are 5 columns, and column 4 maps to interval index 2.
			return 2 + intervalList.size();
		}

		@Override
		public String getColumnName(int col) {
			if (col == 0) {
				return "Elemento";
			}
			if (col == 1) {
				return Keys.Acumulado;
			}
			return intervalList.get(col - 2).getName();
		}

		@Override
		public Class<?> getColumnClass(int col) {
			if (col == 0) {
				return String.class;
			}
			return Double02.class;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			if (rowIndex == 0) {
				if (columnIndex == 0) {
					return losNode.getName();
				}
				if (columnIndex == 1) {
					// The accumulated value comes from the ACUM_INTV_INDEX slot, not from an
					// interval position.
					return losNode.getData().getValue(kpi, KpiClusterNodeData.ACUM_INTV_INDEX);
				}
				// Interval columns are offset by two, so column 2 reads interval index 0.
				return losNode.getData().getValue(kpi, columnIndex - 2);
			}
			// Row r reads child r-1; this relies on getChilds() listing the same children that
			// getChildCount() counts.
			List<KpiClusterUnitNode> units = losNode.getChilds();
			KpiClusterUnitNode unit = units.get(rowIndex - 1);
			if (columnIndex == 0) {
				return unit.getName();
			}
			if (columnIndex == 1) {
				return unit.getData().getValue(kpi, KpiClusterNodeData.ACUM_INTV_INDEX);
			}
			return unit.getData().getValue(kpi, columnIndex - 2);
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is
	 * always regenerated by the Form Editor.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		panelNorth = new JPanel();
		labelIndicator = new JLabel();
		combo = new JComboBox<>();
		panelCenter = new JPanel();
		scroll = new JScrollPane();
		table = new JTable();
		panelSouth = new JPanel();
		buttonClose = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		labelIndicator.setText("<Indicador>");
		panelNorth.add(labelIndicator);

		combo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		panelNorth.add(combo);

		getContentPane().add(panelNorth, BorderLayout.PAGE_START);

		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

		table.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null },
		{ null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		scroll.setViewportView(table);

		panelCenter.add(scroll);

		getContentPane().add(panelCenter, BorderLayout.CENTER);

		panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));

		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelSouth.add(buttonClose);

		getContentPane().add(panelSouth, BorderLayout.SOUTH);

		pack();
	}// </editor-fold>//GEN-END:initComponents

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonCloseActionPerformed
		// Releases the dialog; the window close button does the same because DISPOSE_ON_CLOSE is
		// set.
		dispose();
	}// GEN-LAST:event_buttonCloseActionPerformed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton buttonClose;
	private JComboBox combo;
	private JLabel labelIndicator;
	private JPanel panelCenter;
	private JPanel panelNorth;
	private JPanel panelSouth;
	private JScrollPane scroll;
	private JTable table;
	// End of variables declaration//GEN-END:variables
}
