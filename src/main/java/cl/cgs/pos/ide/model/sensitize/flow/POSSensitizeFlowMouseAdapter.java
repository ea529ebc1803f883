package cl.cgs.pos.ide.model.sensitize.flow;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.flow.POSFlowProcessor;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataList;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataListDialog;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataRange;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataRangeDialog;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Dependiendo de la posición del mouse, se cambia el cursor
 * y se activa o no la reacción de un click del mouse.
 */
public class POSSensitizeFlowMouseAdapter
	extends MouseAdapter implements IPOSSensitizeFlowConstants {

	//
	// Atributos.
	//

	private Window parent;
	private JTable table;
	private POSSensitizeFlowInput input;
	private POSFlowProcessor ifProcessor;

	//
	// Constructor.
	//

	/**
	 * Construye el adaptador para la tabla de la sensibilización
	 * para el flujo producido por las entidades.
	 *
	 * @param parent ventana padre donde se modificaran las propiedades.
	 * @param table tabla de la sensibilización para el flujo producido por las entidades.
	 * @param input datos de entrada de la sensibilización.
	 */
	public POSSensitizeFlowMouseAdapter
		(Window parent, JTable table, POSSensitizeFlowInput input) {

		this.parent = parent;
		this.table = table;
		this.input = input;
		ifProcessor = new POSFlowProcessor();
	}

	//
	// Implementación del adaptador.
	//

	/**
	 * Si se hace click sobre las propiedades se generan los dialogos
	 * necesarios para editar sus valores.
         * 
         * @see MouseAdapter#mouseClicked(MouseEvent)
         * 
	 * @param e evento del mouse al hacer click.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {

		// Only single clicks open an editor; a double click does not reopen the dialog.
		if (e.getClickCount() == 1) {

			POSWorkspace ws = POSMainSystem.getInstance().getSelectedWorkspace();
			// The selected cell, not the point of the click, decides which row is edited.
			int col = table.getSelectedColumn();
			int row = table.getSelectedRow();

			// Si clickeo en algún lugar de la columna diferente a la de propiedades.
			if (col == 1) {
				boolean ok = false;
				
				if (row == RANGE) {
					POSTreeNode sensitizeNode = input.getSensitizeNode();
					// Obtengo la capacidad máxima del sistema.
					ifProcessor.process(ws.getRootNode());
					double capacity = ifProcessor.getCapacity(sensitizeNode);
					// Obtengo el rango previamente definido.
					POSSensitizeVarDataRange varDataRange = input.getVarDataRange();
					// Despliego el dialogo para el rango.
					POSSensitizeVarDataRangeDialog dialog =
							new POSSensitizeVarDataRangeDialog(parent, varDataRange, 0.0, capacity);
					dialog.showMe();
					ok = dialog.isOk();
				}
				else if (row == LIST) {
					POSTreeNode sensitizeNode = input.getSensitizeNode();
					// Obtengo la capacidad máxima del sistema.
					ifProcessor.process(ws.getRootNode());
					double capacity = ifProcessor.getCapacity(sensitizeNode);
					// Obtengo la lista de datos definida inicialmente.
					POSSensitizeVarDataList varDataList = input.getVarDataList();
					// Despliego el dialogo para la lista de datos.
					POSSensitizeVarDataListDialog dialog =
							new POSSensitizeVarDataListDialog(parent, varDataList, 0.0, capacity);
					dialog.showMe();
					ok = dialog.isOk();
				}
				// The table is refreshed only when the dialog was accepted.
				if (ok) {
					AbstractTableModel model = (AbstractTableModel)table.getModel();
					model.fireTableDataChanged();
				}
			}
		}
	}
	
	/**
         * El cambio del cursor dependiendo de la posición.
         * 
         * @see MouseAdapter#mouseMoved(MouseEvent)
         * 
         * @param e evento del mouse al moverse.
         */
	@Override
	public void mouseMoved(MouseEvent e) {

		// Obtengo el punto sobre la tabla.
		Point point = e.getPoint();
		int col = table.columnAtPoint(point);
		int row = table.rowAtPoint(point);

		if (col == 1) {
			// Only the range and list rows are edited by click, so only they show the hand cursor.
			if (row == RANGE || row == LIST) {
				table.setCursor(new Cursor(Cursor.HAND_CURSOR));
			} else {
				table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		}
		else {
			table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
         * Método que define el cambio del cursor al salir de la tabla.
         * 
         * @see MouseAdapter#mouseExited(MouseEvent)
         * 
         */
	@Override
	public void mouseExited(MouseEvent e) {
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
}
