/*
 * Builds the information panel for a workspace node as a vertical split. The top holds the general
 * property table. The bottom holds the quality and performance table, one tab of failure-mode
 * tables per POSTupleType, add and remove buttons and a report button. Each table model reads the
 * same node directly, so edits go straight into the node and its failure-mode catalogs. The add
 * and remove buttons act on the catalog of the selected tab, then refresh that tab's model and its
 * title, which shows the mode count.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSFailureMode;
import cl.cgs.pos.core.main.POSFailureModeCatalog;
import cl.cgs.pos.core.main.POSFailureModeModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.ide.action.POSOEEReportAction;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;

/**
 * Panel para modificación de valores asociados al recurso. 
 *
 */
public class POSWsInformationPanel extends JPanel {
	
	/**
	 * Owner window, handed to the general table's mouse listener.
	 */
	private Window parent;
	private POSTreeNode node;
	private POSWsInfoGeneralTableModel modelGeneral;
	private POSTable tableGeneral;
	private POSWsInfoOEETableModel modelOEE;
	private POSTable tableOEE;
	/**
	 * Indexed by tab position, which follows the order of POSTupleType.values(); the button
	 * handlers look entries up by that position.
	 */
	private POSWsInfoTypeOEETableModel[] modelTypeOEEArray;
	private POSTable[] tableTypeOEEArray;
	private POSTable[] modeTypeOEEArray;
	private javax.swing.JButton buttonAdd;
	private javax.swing.JButton buttonDelete;
	private javax.swing.JButton buttonReport;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelGeneral;
	private javax.swing.JPanel panelOEE;
	private javax.swing.JPanel panelReport;
	private javax.swing.JPanel panelTableGeneral;
	private javax.swing.JPanel panelTableOEE;
	private javax.swing.JSplitPane split;
	private javax.swing.JTabbedPane tabbedFailureMode;

	/**
	 * The order of the three init calls matters: initI18NResources reads the border that
	 * initComponents installs, and initValues adds tables to panels that initComponents creates.
	 */
	public POSWsInformationPanel(Window parent, POSTreeNode node) {
		this.parent = parent;
		this.node = node;
		initComponents();
		initI18NResources();
		initValues();
	}
	
	/**
	 * Replaces the placeholder title set in initComponents; the cast holds because that border
	 * comes from createTitledBorder.
	 */
	private void initI18NResources() {
		((TitledBorder)panelGeneral.getBorder()).setTitle(POSKey.General);
	}
	
	private void initValues() {
		// Modelo e inicialización de tabla de propiedades generales.
		modelGeneral = new POSWsInfoGeneralTableModel(node);
		tableGeneral = new POSTable(modelGeneral);
		// A single click starts editing. One listener object receives both button and motion mouse
		// events from the general table.
		tableGeneral.setEditorClickCount(1);
		tableGeneral.setRowHeight(18);
		POSWsInfoGeneralMouseListener listener = new POSWsInfoGeneralMouseListener(parent, tableGeneral, node);
		tableGeneral.addMouseListener(listener);
		tableGeneral.addMouseMotionListener(listener);
		JScrollPane scrollGeneral = new JScrollPane(tableGeneral);
		scrollGeneral.setPreferredSize(new Dimension(800, 300));
		panelTableGeneral.add(scrollGeneral);

		// Modelo e inicialización de tabla de Calidad y Rendimiento.
		modelOEE = new POSWsInfoOEETableModel(node);
		tableOEE = new POSTable(modelOEE);
		tableOEE.setEditorClickCount(1);
		tableOEE.setRowHeight(18);
		JScrollPane scrollOEE = new JScrollPane(tableOEE);
		scrollOEE.setPreferredSize(new Dimension(800, 100));
		panelTableOEE.add(scrollOEE);
		
		// Modelo e inicialización de tablas (por tipo) de Modos de Fallas.
		POSFailureModeModel ffModel = node.getFailureModeModel();
		// One catalog table and tab are created per tuple type, added in values() order, so tab i
		// belongs to values()[i].
		POSTupleType[] values = POSTupleType.values();
		int n = values.length;
		modelTypeOEEArray = new POSWsInfoTypeOEETableModel[n];
		tableTypeOEEArray = new POSTable[n];
		for (int i = 0; i < n; i++) {
			POSTupleType tt = values[i];
			modelTypeOEEArray[i] = new POSWsInfoTypeOEETableModel(ffModel.getCatalog(tt));
			tableTypeOEEArray[i] = new POSTable(modelTypeOEEArray[i]);
			JScrollPane scroll = new JScrollPane(tableTypeOEEArray[i]);
			scroll.setPreferredSize(new Dimension(800, 100));
			tabbedFailureMode.addTab(tt.name(), scroll);
			// Runs after addTab because setTitleAt needs the tab to exist. It uses tt.getIndex()
			// as the tab position, so that index must equal the constant's place in values().
			updateTabTitle(tt);
		}
		
		// Inicializando botones
		buttonReport.setAction(new POSOEEReportAction());
	}
	
	/**
	 * Retitles a type's tab as the type name followed by its current mode count in parentheses;
	 * three modes give "(3)".
	 */
	private void updateTabTitle(POSTupleType tt) {
		int index = tt.getIndex();
		POSFailureModeModel fmmodel = node.getFailureModeModel();
		POSFailureModeCatalog catalog = fmmodel.getCatalog(tt);
		int size = catalog.getFailureModeList().size();
		tabbedFailureMode.setTitleAt(index, tt.name()+" ("+Integer.toString(size)+")");
	}

    /**
     * Creates and lays out the widgets only; tables, models and the report action are attached
     * later by initValues.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        split = new JSplitPane();
        panelGeneral = new JPanel();
        panelTableGeneral = new JPanel();
        panelOEE = new JPanel();
        panelTableOEE = new JPanel();
        tabbedFailureMode = new JTabbedPane();
        panelButtons = new JPanel();
        buttonAdd = new JButton();
        buttonDelete = new JButton();
        panelReport = new JPanel();
        buttonReport = new JButton();

        setBorder(BorderFactory.createEtchedBorder());
        setMaximumSize(new Dimension(2000, 2000));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The split is vertical, so the "left" component set below is the top pane and the "right"
        // one the bottom pane; the divider starts 250 pixels down.
        split.setDividerLocation(250);
        split.setDividerSize(3);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);
        panelGeneral.setBorder(BorderFactory.createTitledBorder("<General>"));
        panelGeneral.setLayout(new BoxLayout(panelGeneral, BoxLayout.LINE_AXIS));
        panelTableGeneral.setLayout(new BoxLayout(panelTableGeneral, BoxLayout.LINE_AXIS));
        panelGeneral.add(panelTableGeneral);

        split.setLeftComponent(panelGeneral);
        panelOEE.setBorder(BorderFactory.createTitledBorder("OEE"));
        panelOEE.setLayout(new BorderLayout());
        panelTableOEE.setLayout(new BoxLayout(panelTableOEE, BoxLayout.LINE_AXIS));
        panelOEE.add(panelTableOEE, BorderLayout.NORTH);
        panelOEE.add(tabbedFailureMode, BorderLayout.CENTER);
        panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.Y_AXIS));

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAdd);

        buttonDelete.setText("-");
        buttonDelete.setMaximumSize(new Dimension(41, 23));
        buttonDelete.setMinimumSize(new Dimension(41, 23));
        buttonDelete.setPreferredSize(new Dimension(41, 23));
        buttonDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteActionPerformed(evt);
            }
        });
        panelButtons.add(buttonDelete);

        panelOEE.add(panelButtons, BorderLayout.EAST);
        panelReport.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonReport.setText("Reporte");
        panelReport.add(buttonReport);

        panelOEE.add(panelReport, BorderLayout.SOUTH);
        split.setRightComponent(panelOEE);

        add(split);
    }//GEN-END:initComponents

    // Incluyendo comportamiento al boton +.
    private void buttonAddActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
    	// Obteniendo catalogo segun tipo de OEE seleccionado
    	int index = tabbedFailureMode.getSelectedIndex();
    	// Maps the selected tab back to its tuple type through values(), relying on the tab order
    	// set in initValues.
    	POSTupleType tt = POSTupleType.values()[index];
    	POSFailureModeModel fmmodel = node.getFailureModeModel();
    	POSFailureModeCatalog catalog = fmmodel.getCatalog(tt);

    	// Creando nuevo modo de falla
    	List<String> names = catalog.getFailureModeNameList();
    	// The default name is built from the prefix and the names already in this catalog.
    	String name = Utilities.getDefaultName("ModoFalla_", names);
    	// The new mode is appended to the catalog's own list; the table model re-reads that list,
    	// so the change event that follows is enough to show the new row.
    	POSFailureMode fmode = new POSFailureMode(name);

    	// Agregando modo de falla al catalogo
    	catalog.getFailureModeList().add(fmode);

    	// Notificando cambio de datos en tabla
    	modelTypeOEEArray[tt.getIndex()].fireTableDataChanged();
    	
    	// Actualizando titulo de tab
    	updateTabTitle(tt);
    }//GEN-LAST:event_buttonAddActionPerformed

    // Incluyendo comportamiento al boton -.
    private void buttonDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonDeleteActionPerformed
    	// Obteniendo seleccionados
    	int index = tabbedFailureMode.getSelectedIndex();
    	// Table and model are taken from the arrays by the selected tab's position.
    	POSTable table = tableTypeOEEArray[index];
    	POSWsInfoTypeOEETableModel model = modelTypeOEEArray[index];
    	// Nothing is removed when no row is selected.
    	int[] selectedRows = table.getSelectedRows();
    	if ( selectedRows==null || selectedRows.length<=0 )
    		return;
    	
    	// Obteniendo catalogo segun tipo de OEE seleccionado
    	POSTupleType tt = POSTupleType.values()[index];
    	POSFailureModeModel fmmodel = node.getFailureModeModel();
    	POSFailureModeCatalog catalog = fmmodel.getCatalog(tt);
    	List<POSFailureMode> failureModeList = catalog.getFailureModeList();

    	// Eliminando cada indice (con menos uno por cada repetición)
    	int n = selectedRows.length;
    	for (int i = 0; i < n; i++) {
			// Each earlier removal shifts later rows up by one, so the i-th selected index is
			// reduced by i; this relies on the indexes being in ascending order. For a selection
			// of {1, 3}, row 1 is removed first, then 3 - 1 = 2 removes the row that was
			// originally at 3.
			int rowIndex = selectedRows[i] - i;
			failureModeList.remove(rowIndex);
		}
    	
    	// Notificando cambio de datos en tabla
    	model.fireTableDataChanged();
    	
    	// Actualizando titulo de tab
    	updateTabTitle(tt);
    }//GEN-LAST:event_buttonDeleteActionPerformed
}
