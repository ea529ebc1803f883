/*
 * Shows a modal dialog that lists chosen columns of another table, filters the rows as the user
 * types, and reports which row was picked. The constructor stores the column choice and builds the
 * components. initValues then derives the sorted column list, the widths and the row filter.
 * SearchTableModel reads each cell live from the original table through that column list, so
 * search row i is the original table's view row i. showMe blocks until the dialog is disposed, and
 * only then should callers read isOk and getOriginalViewRow.
 */
package cl.cgs.rmes.utilities.table.search;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class TableSearchDialog extends javax.swing.JDialog {
	private JTable tableOriginal;

	/**
	 * Column indices of the original table: the ones to drop when exclude is true, the ones to
	 * keep when it is false.
	 */
	private int[] cols;
	private boolean exclude;
	/**
	 * One width per shown column, in ascending column order; null means the original table's
	 * preferred widths are copied.
	 */
	private int[] widths;
    /**
     * Sorted original column indices without repeats; search column i shows original column
     * colsToShow.get(i).
     */
    private List<Integer> colsToShow;
    private JTable table;
    private SearchTableModel tableModel;
    private TableRowSorter sorter;
    private int originalViewRow = -1;
    private boolean ok =false;
    
	public TableSearchDialog(Window parent, JTable table) {
		// An empty exclude list shows every column.
		this(parent, table, new int[] {}, true, null);
	}

	/**
	 * Shows only the given column.
	 */
	public TableSearchDialog(Window parent, JTable table, int colToInclude) {
		this(parent, table, new int[] { colToInclude }, false);
	}

	public TableSearchDialog(Window parent, JTable table, int[] colsToInclude, boolean exclude) {
		this(parent, table, colsToInclude, exclude, null);
	}

	public TableSearchDialog(Window parent, JTable table, int[] colsToInclude, boolean exclude, int[] widths) {
		// Application-modal, so setVisible in showMe returns only after dispose. initComponents
		// must run first because the other two init steps set text on, and add to, the components
		// it creates.
		super(parent, Keys.Buscar, Dialog.ModalityType.APPLICATION_MODAL);

		this.tableOriginal = table;
		this.cols = colsToInclude;
		this.exclude = exclude;
		this.widths = widths;
		initComponents();
		initI18NResources();
		initValues();

	}

	private void initI18NResources() {
		buttonClose.setText(Keys.Cancelar);
		buttonAceptar.setText(Keys.Aceptar);
	}

	private void initValues() {
		setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
		labelSearch.setText(Keys.get("Ingrese_Busqueda"));
		textSearch.setText("");
		int columnCount = tableOriginal.getColumnCount();
		HashSet<Integer> hash = new HashSet<>();
		// With 5 columns and cols {1, 3}, exclude gives {0, 2, 4} and include gives {1, 3}.
		// Excluding an index that is not a column removes nothing, and the set drops repeated
		// indices in either mode.
		if (exclude) {
			for (int i = 0; i < columnCount; i++) {
				hash.add(i);
			}

			for (int i = 0; i < cols.length; i++) {
				hash.remove(cols[i]);
			}

		} else {
			for (int i = 0; i < cols.length; i++) {
				hash.add(cols[i]);
			}
		}

		colsToShow = new ArrayList<Integer>(hash);
		// HashSet order is undefined, so sorting keeps the shown columns in the original table's
		// left-to-right order.
		Collections.sort(colsToShow);
		tableModel = new SearchTableModel();
		table = new JTable(tableModel);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setPreferredScrollableViewportSize(table.getPreferredSize());

		// Each shown column starts as wide as its source column in the original's column model.
		if (widths == null) {
			widths = new int[colsToShow.size()];
			for (int i = 0; i < widths.length; i++) {
				widths[i] = tableOriginal.getColumnModel().getColumn(colsToShow.get(i)).getPreferredWidth();
			}
		}

		TableUtilities.widths(table, widths);
		sorter = new TableRowSorter<>(tableModel);
		// a row is shown when any of its cells contains the search text, ignoring case
		sorter.setRowFilter(new RowFilter<Object, Object>() {
			@Override
			public boolean include(Entry<? extends Object, ? extends Object> entry) {
				int columns = entry.getValueCount();
				for (int i = 0; i < columns; i++) {
					String strValue = entry.getStringValue(i);
					// The text is read each time the filter runs, so an empty field matches every
					// row, since every string contains the empty string.
					if (strValue.toLowerCase().contains(textSearch.getText().toLowerCase())) {
						return true;
					}
				}
				return false;
			}
		});
		table.setRowSorter(sorter);
		textSearch.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// The filter only runs when the sorter sorts, so each key release re-applies it
				// with the current text.
				sorter.sort();
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
					okAction();
				}
			}
		});
		JScrollPane scroll = new JScrollPane();
		scroll.getViewport().add(table);

		panelCenter.add(scroll);

	}

	/**
	 * Replaces the size set by pack with a fixed 650 by 350 and centers the dialog on the screen.
	 */
	public void showMe() {
		setSize(650, 350);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * JTable.getValueAt and getColumnName take view indices, so rows follow the original table's
	 * current sort and filter order.
	 */
	public class SearchTableModel extends AbstractTableModel {
		@Override
		public int getRowCount() {
			return tableOriginal.getRowCount();
		}

		@Override
		public int getColumnCount() {
			return colsToShow.size();
		}

		@Override
		public String getColumnName(int column) {
			return tableOriginal.getColumnName(colsToShow.get(column));
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			return tableOriginal.getValueAt(rowIndex, colsToShow.get(columnIndex));
		}

	}

	/**
	 * True only after a row was accepted; Cancel or closing the window leaves it false.
	 */
	public boolean isOk() {
		return ok;
	}
	
	public int getOriginalViewRow() {
		return originalViewRow;
	}
	
	/**
	 * The search table's model row is the original table's view row. If the filter leaves original
	 * rows 4 and 7 visible, selecting the second visible row gives view row 1 and model row 7.
	 * With nothing selected a warning is shown and the dialog stays open.
	 */
	private void okAction() {
		int row = table.getSelectedRow();
		if (row>=0) {
			originalViewRow = table.convertRowIndexToModel(row);
			ok=true;
			dispose();
		}else {
			Utilities.showWarn(this,Keys.get("Seleccione_una_fila"));
		}
	}

	private void initComponents() {

		mainPanel = new javax.swing.JPanel();
		panelNorth = new javax.swing.JPanel();
		labelSearch = new javax.swing.JLabel();
		textSearch = new javax.swing.JTextField();
		panelCenter = new javax.swing.JPanel();
		bottomPanel = new javax.swing.JPanel();
		buttonAceptar = new javax.swing.JButton();
		buttonClose = new javax.swing.JButton();

		// Closing through the window frame disposes without touching ok, so it keeps its false
		// default.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		mainPanel.setLayout(new java.awt.BorderLayout());

		//panel north
		panelNorth.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));
		// Placeholder; initValues replaces it.
		labelSearch.setText("<Buscar>"); // NOI18N
		panelNorth.add(labelSearch);

		textSearch.setColumns(30);
		panelNorth.add(textSearch);
		mainPanel.add(panelNorth, BorderLayout.NORTH);

		/**
		 * panel center
		 */

		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
		mainPanel.add(panelCenter, BorderLayout.CENTER);

		getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

		bottomPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonAceptar.setText("<Aceptar>"); // NOI18N
		buttonAceptar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonAceptarActionPerformed(evt);
			}
		});
		bottomPanel.add(buttonAceptar);

		buttonClose.setText("<Cancelar>"); // NOI18N
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		bottomPanel.add(buttonClose);

		getContentPane().add(bottomPanel, java.awt.BorderLayout.SOUTH);

		pack();
	}

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		ok=false;
		dispose();
	}

	private void buttonAceptarActionPerformed(java.awt.event.ActionEvent evt) {
		okAction();
	}

	private javax.swing.JPanel bottomPanel;
	private javax.swing.JButton buttonAceptar;
	private javax.swing.JButton buttonClose;
	private javax.swing.JLabel labelSearch;
	private javax.swing.JPanel mainPanel;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel panelNorth;
	private javax.swing.JTextField textSearch;
}
