package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class MixSelectionDialogPanelV2 extends JPanel {

	private MixSelectedIndicators indicators;
	private IntervalPanel intervalPanel;
	private IInterval interval = null;
	private WorkdayTime wt = null;
	/**
	 * Working selection that the table edits; initValues fills it from the constructor argument
	 * through update, and every tick the user makes is written here.
	 */
	private MixSelectedIndicators selectedIndicators = MixSelectedIndicatorsFactory
			.get();
	
	private JCheckBox checkAll;
	private JPanel panelCenter;
	private JPanel panelInterval;
	private JPanel panelSouth;
	private JScrollPane scrollTable;
	private JTable table;

	public MixSelectionDialogPanelV2(Window window,
			MixSelectedIndicators indicators, WorkdayTime wt) {

		this(window, indicators, null, wt);
	}

	public MixSelectionDialogPanelV2(Window window,
			MixSelectedIndicators indicators, IInterval interval,
			WorkdayTime wt) {

		this.interval = interval;
		this.indicators = indicators;
		this.wt = wt;

		// Order matters: initComponents creates table and panelInterval, and initValues then
		// configures them, so swapping the calls would touch null fields.
		initComponents();
		initI18NResources();
		initValues();

	}

	private void initI18NResources() {
	}

	private void initValues() {

		this.selectedIndicators.update(indicators);

		table.setModel(new TableModel());
		table.setDefaultRenderer(Boolean.class, new CheckTableCellRenderer());
		table.setDefaultRenderer(String.class, new DefaultTableCellRenderer());
		table.addMouseListener(new TableMouseAdapter());
		table.addKeyListener(new TableKeyAdapter());

		// The three widths are given in the same order as TableModel's three columns: tick, type,
		// name.
		TableUtilities.configure(table, new int[] { 40, 70, 200 });

		TableUtilities.setDefaultActions(table);

		// The interval editor exists only when an interval was supplied; the three-argument
		// constructor passes null and leaves panelInterval empty.
		if (interval != null){

			intervalPanel = new IntervalPanel(interval,false,wt);
			panelInterval.add(intervalPanel);
		}

	}

	public MixSelectedIndicators getSelectedIndicators() {
		return selectedIndicators;
	}

	/**
	 * Requires that a non-null interval was given at construction, because intervalPanel is only
	 * created in that case.
	 */
	public IInterval getInterval() throws CalendarException {
		return intervalPanel.getInterval();
	}
	
	/**
	 * Reads each row's tick from selectedIndicators rather than from the table and returns true if
	 * at least one is set; an empty list gives false.
	 */
	public boolean checkSelection(){
		
		int count = 0;
		
		int n = table.getRowCount();
		
		for (int vrow = 0;vrow < n;vrow++){
			
			boolean value = selectedIndicators.isCodeSelected(vrow);
			
			if (value)
				count++;
		}
		
		
		return count > 0;
	}
	
	public MixSelectedIndicators getSelectionIndicators(){
		return selectedIndicators;
	}
	
	private class TableModel extends AbstractTableModel {

		private String[] colNames = new String[] { "", "Tipo", "Nombre" };

		@Override
		public int getRowCount() {
			return selectedIndicators.getCodes().length;
		}

		@Override
		public int getColumnCount() {
			return colNames.length;
		}

		@Override
		public Class<?> getColumnClass(int columnIndex) {
			return columnIndex == 0 ? Boolean.class : String.class;
		}

		@Override
		public String getColumnName(int column) {
			return colNames[column];
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {

			if (columnIndex == 0)
				return selectedIndicators.isCodeSelected(rowIndex);
			else if (columnIndex == 1)
				return selectedIndicators.getCodeName(rowIndex);
			else
				return selectedIndicators.getCodeDescription(rowIndex);
		}

		@Override
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

			// Only the tick column is writable, and writes to the text columns are ignored; the
			// row update makes the table repaint the new state.
			if (columnIndex == 0) {
				
				MixSelectionDialogPanelV2.this.selectedIndicators
						.setCodeSelected(rowIndex, (Boolean) aValue);

				fireTableRowsUpdated(rowIndex, rowIndex);
			}
		}

	}

	/**
	 * One JCheckBox is reused for every cell; it is made opaque so the background set per call
	 * actually shows.
	 */
	private class CheckTableCellRenderer implements TableCellRenderer{

		private JCheckBox check = new JCheckBox();
		
		public CheckTableCellRenderer(){
			check.setOpaque(true);
		}
		
		
		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			
			check.setSelected((Boolean)value);
			
			check.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			
			return check;
		}
		
		
	}
	private class TableMouseAdapter extends MouseAdapter {

		@Override
		public void mouseClicked(MouseEvent e) {

			int vrow = MixSelectionDialogPanelV2.this.table.rowAtPoint(e
					.getPoint());
			int vcol = MixSelectionDialogPanelV2.this.table.columnAtPoint(e
					.getPoint());

			// Any click in column 0 toggles; rowAtPoint gives -1 below the last row, and select
			// turns that into a no-op.
			if (vcol == 0)
				MixSelectionDialogPanelV2.this.select(vrow, vcol);
		}

	}

	public class TableKeyAdapter extends KeyAdapter {

		@Override
		public void keyReleased(KeyEvent e) {

			int vrow = MixSelectionDialogPanelV2.this.table.getSelectedRow();
			int vcol = MixSelectionDialogPanelV2.this.table.getSelectedColumn();

			// Space toggles the selected row whatever column has focus, because select always
			// works on column 0.
			if (e.getKeyCode() == KeyEvent.VK_SPACE) {

				MixSelectionDialogPanelV2.this.select(vrow, vcol);
			}
		}
	}

	/**
	 * Reads the tick from column 0 and writes its negation back, so true becomes false; a -1 row
	 * or column makes the call do nothing.
	 */
	private void select(int vrow, int vcol) {

		if (vrow == -1 || vcol == -1)
			return;

		Boolean value = (Boolean) ((AbstractTableModel) table.getModel())
				.getValueAt(vrow, 0);

		((AbstractTableModel) table.getModel()).setValueAt(!value, vrow, 0);
	}
	
	private void initComponents() {

		panelInterval = new JPanel();
		panelCenter = new JPanel();
		scrollTable = new JScrollPane();
		table = new JTable();
		panelSouth = new JPanel();
		checkAll = new JCheckBox();

		setLayout(new BorderLayout());

		add(this.panelInterval, BorderLayout.NORTH);

		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

		// Placeholder model; initValues replaces it with TableModel.
		table.setModel(new DefaultTableModel(
				new Object[][] { { null, null, null, null },
						{ null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } }, new String[] { "Title 1",
						"Title 2", "Title 3", "Title 4" }));
		scrollTable.setViewportView(table);

		panelCenter.add(scrollTable);

		this.add(this.panelCenter, BorderLayout.CENTER);

		panelSouth.setLayout(new FlowLayout(FlowLayout.LEFT));

		checkAll.setText("Todos");
		checkAll.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				checkAllActionPerformed(evt);
			}
		});

		panelSouth.add(checkAll);

		add(this.panelSouth, BorderLayout.SOUTH);
	}

	private void checkAllActionPerformed(ActionEvent evt) {

		boolean value = this.checkAll.isSelected();

		int n = table.getRowCount();

		for (int row = 0; row < n; row++) {

			((AbstractTableModel) table.getModel()).setValueAt(value,row, 0);
		}
	}

}
