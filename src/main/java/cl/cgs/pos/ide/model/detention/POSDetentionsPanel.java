/*
 * Panel holding the detentions table: a titled scroll pane around a JTable whose model, renderer
 * and sorter share one list of every data-grid field. The table model starts without tuples, and
 * the owning dialog fills it through getInfoTableModel. initComponents must run first, since the
 * other init steps use the table and scroll pane it creates.
 */
package cl.cgs.pos.ide.model.detention;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.datagrid.DataGridFieldsFactory;
import cl.cgs.rmes.imported.datagrid.DataGridRowSorter;
import cl.cgs.rmes.imported.datagrid.DataGridTableModel;
import cl.cgs.rmes.imported.datagrid.DataGridTableRenderer;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Window;
import java.util.List;

import javax.swing.border.TitledBorder;

public class POSDetentionsPanel extends javax.swing.JPanel {

	private Window window;

	private DataGridTableModel infoTableModel;

	/**
	 * Built once per panel and shared by the model, renderer and sorter, so their column sets stay
	 * in step.
	 */
	private List<TupleField> fields = DataGridFieldsFactory.getAllFields();

	/**
	 * Creates new form POSDetentionsPanel
	 */
	public POSDetentionsPanel(Window window) {

		this.window = window;

		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		TitledBorder border = null;

		// The cast relies on initComponents having given the scroll pane a titled border; the
		// placeholder title is then replaced.
		border = (TitledBorder) scrollTable.getBorder();
		border.setTitle(POSKey.Detenciones);
	}

	private void initValues() {

		// The model is created without tuples, and setTuples supplies them later.
		infoTableModel = new DataGridTableModel(null, fields);
		tableTuples.setModel(infoTableModel);
		// Cells holding a Tuple are drawn by the data-grid renderer.
		tableTuples.setDefaultRenderer(Tuple.class, new DataGridTableRenderer(
				fields));
        tableTuples.setRowSorter(new DataGridRowSorter(infoTableModel, fields));
        
		// Sets the first five column widths in order: 160, 80, 70, 250 and 100.
		TableUtilities.widths(tableTuples, new int[] { 160, 80, 70, 250, 100 });
	}

	public DataGridTableModel getInfoTableModel() {
		return infoTableModel;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        tableTuples = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        scrollTable.setBorder(javax.swing.BorderFactory.createTitledBorder("<Detenciones>"));

        // Placeholder four-by-four model, replaced in initValues.
        tableTuples.setModel(new javax.swing.table.DefaultTableModel(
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
        tableTuples.setMaximumSize(null);
        tableTuples.setMinimumSize(null);
        tableTuples.setPreferredSize(null);
        scrollTable.setViewportView(tableTuples);

        panelCenter.add(scrollTable);

        add(panelCenter, java.awt.BorderLayout.CENTER);
    }

    private javax.swing.JPanel panelCenter;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JTable tableTuples;
}
