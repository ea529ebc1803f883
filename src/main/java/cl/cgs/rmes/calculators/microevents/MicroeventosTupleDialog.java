/*
 * Modal dialog showing a single tuple in a data-grid table built from the context's chain. Callers
 * construct it, call setTuple, then show it. Width and height are static, so the size a user
 * leaves when closing the window is reused by the next dialog opened.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.calculators.datagrid.DataGridContext;
import cl.cgs.rmes.calculators.datagrid.DataGridLocalTableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeConverter;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.BooleanConverter;
import cl.cgs.rmes.utilities.converter.DateRmesConverter;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class MicroeventosTupleDialog extends JDialog {
	/**
	 * Shared by every instance; written on window close and read by the constructor's setSize.
	 */
	private static int W = 1000, H = 200;
	private DataGridLocalTableModel dataGridTableModel;

	public MicroeventosTupleDialog(MicroeventosContext context) {
		super(null, Keys.get("Detencion"), Dialog.ModalityType.APPLICATION_MODAL);
		
		Chain chain = context.getChain();
		dataGridTableModel = new DataGridLocalTableModel(new DataGridContext(chain));
		JTable table = new JTable(dataGridTableModel);
		// Renderers are picked by column class, so each column's value type decides its converter
		// and alignment.
		table.setDefaultRenderer(Date.class, new LabelCellRenderer(new DateRmesConverter()));
		table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
		table.setDefaultRenderer(Boolean.class, new LabelCellRenderer(new BooleanConverter(), SwingConstants.RIGHT));
		table.setDefaultRenderer(TupleType.class, new LabelCellRenderer(new TupleTypeConverter()));
		// Column reordering is blocked so the fixed widths below stay on the intended columns.
		table.getTableHeader().setReorderingAllowed(false);
		// Widths go to columns by position.
		TableUtilities.widths(table, new int[] { 140, 140, 140, 60, 60, 70, 160, 100, 160, 100, 100, 70, 100 });
	
		// Recuerda el tamaño del diálogo para la próxima vez que se abra
		addWindowListener(new WindowAdapter() {
			// Only fires when the user closes the window, so closing by a dispose call keeps the
			// previous size.
			@Override
			public void windowClosing(WindowEvent e) {
				Dimension dim = getSize();
				W = (int) dim.getWidth();
				H = (int) dim.getHeight();
			}
		});

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		// Uses the size saved by the last user-closed dialog, or 1000 by 200 the first time.
		setSize(W, H);
		setLocationRelativeTo(null);
	}

	public void setTuple(Tuple tuple) {
		// Replaces the model's contents with a one-element list, then notifies the table so it
		// repaints with the new tuple.
		dataGridTableModel.setTuples(Arrays.asList(tuple));
		dataGridTableModel.fireTableDataChanged();
	}
}
