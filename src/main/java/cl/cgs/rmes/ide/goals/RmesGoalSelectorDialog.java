/*
 * A modal dialog lists goals in a two-column table (name, type) and lets the user pick one. The
 * user can narrow the rows by typing in a search field, which applies a case-insensitive literal
 * match. The pick is accepted only when the goal's percentual flag equals the one given to the
 * constructor. Callers run showMe, which blocks until the dialog is disposed, and then read isOk
 * and getGoal. The constructor must call initComponents before the other init methods, because
 * those methods use the widgets it creates.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class RmesGoalSelectorDialog extends javax.swing.JDialog {

	private List<Goal> goals;
	private TableModel tableModel;
	/**
	 * Set to true only when okAction accepts a goal, and reset to false by the close button.
	 */
	private boolean ok = false;
	/**
	 * okAction assigns this before the percentual check, so after a rejected pick it holds that
	 * goal while ok stays false; callers should check isOk first.
	 */
	private Goal goal = null;
	private boolean percentual;
	private TableRowSorter sorterTable;

	public RmesGoalSelectorDialog(Window parent, List<Goal> goals, boolean percentual) {
		// APPLICATION_MODAL makes setVisible in showMe block until dispose is called.
		super(parent, Keys.get("Seleccione_una_meta"), Dialog.ModalityType.APPLICATION_MODAL);
		this.goals = goals;
		this.percentual = percentual;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		buttonOk.setText(Keys.Aceptar);
		buttonClose.setText(Keys.Cerrar);
	}

	private void initValues() {
		tableModel = new TableModel();
		// Replaces the four-column placeholder model that initComponents installed.
		table.setModel(tableModel);
		table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter()));
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Only a left-button double click acts, with the same checks and warnings as the
				// OK button.
				if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
					okAction();
				}
			}
		});

		// The sorter reorders and hides rows, which is why okAction must convert the selected view
		// index to a model index before reading goals.
		sorterTable = new TableRowSorter<>(tableModel);
		table.setRowSorter(sorterTable);
		// Must run after the sorter exists, because the document listener installs filters on it.
		tableSearchAction(textFilter, sorterTable);
	}

	/**
	 * Passing null to setLocationRelativeTo centres the dialog on the screen; setVisible then
	 * returns only after dispose.
	 */
	public void showMe() {
		setSize(600, 600);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public boolean isOk() {
		return ok;
	}

	public Goal getGoal() {
		return goal;
	}

	private class TableModel extends AbstractTableModel {

		@Override
		public int getRowCount() {
			// Rows are read straight from the goals list on every call, so row i of the model is
			// goals.get(i).
			return goals.size();
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public Class<?> getColumnClass(int column) {
			return Goal.class;
		}

		@Override
		public String getColumnName(int column) {
			// Column 0 is the goal name; every other index gets the type header.
			return column == 0 ? Keys.get("Meta") : Keys.get("Tipo");
		}

		@Override
		public Object getValueAt(int row, int column) {
			return column == 0 ? goals.get(row).getName() : goals.get(row).getGoalType().getName();
		}
	}

	private void okAction() {
		int vrow = table.getSelectedRow();

		if (vrow >= 0) {
			// With a filter showing only the fourth goal, view row 0 maps to model row 3, so
			// goals.get(3) is taken.
			int mrow = table.convertRowIndexToModel(vrow);
			goal = goals.get(mrow);
			// For a dialog built with percentual true, a goal whose isPercentual is false is
			// refused with a warning and the dialog stays open.
			if (goal.isPercentual() == percentual) {
				ok = true;
				dispose();
			} else {
				if (percentual) {
					Utilities.showWarn(this, Keys.get("Seleccione_una_meta_porcentual"));
				} else {
					Utilities.showWarn(this, Keys.get("Seleccione_una_meta_numerica"));
				}
			}
		} else {
			Utilities.showWarn(this, Keys.get("Seleccione_una_meta"));
		}
	}

	private void tableSearchAction(JTextField jtextFilter, TableRowSorter tableRowSorter) {
		jtextFilter.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {

				String text = jtextFilter.getText();

				// Text made only of whitespace, such as "  ", removes the filter and shows every
				// row.
				if (text.trim().length() == 0) {
					tableRowSorter.setRowFilter(null);
				} else {
					// Pattern.quote makes the typed text match literally (typing "a.b" matches
					// only "a.b"), and (?i) ignores case; with no column indices given, a row
					// passes if any column matches.
					tableRowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(text)));
				}
			}

			@Override
			public void removeUpdate(DocumentEvent e) {

				// Deletions refilter the same way as insertions, so erasing the whole field shows
				// every row again.
				String text = jtextFilter.getText();

				if (text.trim().length() == 0) {
					tableRowSorter.setRowFilter(null);
				} else {
					tableRowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(text)));
				}
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				throw new UnsupportedOperationException("Not supported yet.");
			}
		});
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		panelCenter = new javax.swing.JPanel();
		panelTable = new javax.swing.JPanel();
		scrollTable = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		panelSouth = new javax.swing.JPanel();
		buttonOk = new javax.swing.JButton();
		buttonClose = new javax.swing.JButton();
		jPanel29 = new javax.swing.JPanel();
		jLabel4 = new javax.swing.JLabel();
		textFilter = new javax.swing.JTextField();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		panelCenter.setLayout(new java.awt.BorderLayout());

		panelTable.setLayout(new java.awt.BorderLayout());

		table.setModel(new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null },
				{ null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		scrollTable.setViewportView(table);

		panelTable.add(scrollTable, java.awt.BorderLayout.CENTER);

		panelCenter.add(panelTable, java.awt.BorderLayout.CENTER);

		getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

		panelSouth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonOk.setText("<Aceptar>");
		buttonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonOkActionPerformed(evt);
			}
		});
		panelSouth.add(buttonOk);

		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelSouth.add(buttonClose);

		jPanel29.setBackground(new java.awt.Color(255, 255, 255));

		jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/rmes/common/simocarf/gui/icons/search.png"))); // NOI18N
		jPanel29.add(jLabel4);

		textFilter.setColumns(10);
		textFilter.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				textFilterActionPerformed(evt);
			}
		});
		jPanel29.add(textFilter);

		panelSouth.add(jPanel29);

		getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

		pack();
	}// </editor-fold>//GEN-END:initComponents

	 private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
		 okAction();
	 }//GEN-LAST:event_buttonOkActionPerformed

	 private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
		 // Clears both results so that isOk is false and getGoal is null after a cancel.
		 ok = false;
		 goal = null;
		 dispose();
	 }//GEN-LAST:event_buttonCloseActionPerformed

	/**
	 * Intentionally empty: filtering is driven by the document listener, not by pressing Enter.
	 */
	private void textFilterActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_textFilterActionPerformed
	}// GEN-LAST:event_textFilterActionPerformed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton buttonClose;
	private javax.swing.JButton buttonOk;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JPanel jPanel29;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel panelSouth;
	private javax.swing.JPanel panelTable;
	private javax.swing.JScrollPane scrollTable;
	private javax.swing.JTable table;
	private javax.swing.JTextField textFilter;
	// End of variables declaration//GEN-END:variables
}
