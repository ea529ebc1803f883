/*
 * Shows a modal table listing each given tree node beside the maintenance plan the manager holds
 * for it, or "---" when it has none. The constructor stores the nodes and manager, builds the
 * widgets, sets the localized button text and fills the table, in that order. showMe then sizes,
 * centres and displays the dialog, and the close button disposes it.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class POSMaintenancePlanSeeDialog extends JDialog {
	private POSTreeNode[] nodes;
	private POSMaintenancePlanManager manager;
	private JButton buttonClose;
	private JPanel panelButtons;
	private JScrollPane scrollTable;
	private JTable tableMasters;
	
	public POSMaintenancePlanSeeDialog( Window parent, POSTreeNode[] nodes, POSMaintenancePlanManager manager ) {
		// Document modality blocks input to the other windows of the parent's document while this
		// dialog is open, so setVisible(true) in showMe does not return until it closes.
		super( parent, POSKey.Planes_de_Mantencion, Dialog.ModalityType.DOCUMENT_MODAL );
		
		// Inicializar variables
		this.nodes = nodes;
		this.manager = manager;
		
		// Inicializar dialogo
		initComponents();
		// Must follow initComponents, which creates buttonClose; called earlier, it would hit a
		// null field.
		initI18NResources();
		initValues();
	}
	
	private void initI18NResources() {
		buttonClose.setText( Utilities.getString( "Cerrar" ) );
	}
	
	private void initValues() {
		// A fresh two-column model replaces the four-column placeholder set in initComponents,
		// with one row added per node in array order.
		DefaultTableModel model = new DefaultTableModel();
		model.addColumn( POSKey.Subsistema );
		model.addColumn( POSKey.Plan_de_Mantencion );
		
		for ( int i = 0; i < nodes.length; i++ ) {
			POSTreeNode node = nodes[ i ];
			POSMaintenancePlan maintPlan = manager.getMaintenancePlan( node );
			Object[] row = new Object[ 2 ];
			row[ 0 ] = node;
			
			if ( maintPlan != null ) {
				row[ 1 ] = maintPlan;
			} else {
				row[ 1 ] = "---";
			}
			
			model.addRow( row );
		}
		
		tableMasters.setModel( model );
	}
	
	public void showMe() {
		pack();
		// A null argument centres the dialog on the screen.
		setLocationRelativeTo( null );
		setVisible( true );
	}
   
	private void initComponents() {
		scrollTable = new JScrollPane();
		tableMasters = new JTable();
		panelButtons = new JPanel();
		buttonClose = new JButton();
		
		setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
		tableMasters.setModel( new DefaultTableModel(
			new Object [][] {
					{null, null, null, null},
					{null, null, null, null},
					{null, null, null, null},
					{null, null, null, null}
			},
			new String [] {
					"Title 1", "Title 2", "Title 3", "Title 4"
			} ) );
		scrollTable.setViewportView( tableMasters );
		
		getContentPane().add( scrollTable, java.awt.BorderLayout.CENTER );
		
		panelButtons.setLayout( new java.awt.FlowLayout( java.awt.FlowLayout.RIGHT ) );
		
		buttonClose.setText( "<Cerrar>" );
		buttonClose.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed( java.awt.event.ActionEvent evt ) {
				buttonCloseActionPerformed( evt );
			}
		} );
		
		panelButtons.add( buttonClose );
		getContentPane().add( panelButtons, java.awt.BorderLayout.SOUTH );
		pack();
	}
   
	private void buttonCloseActionPerformed( java.awt.event.ActionEvent evt ) {
		dispose();
	}
}
