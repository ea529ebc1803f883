package cl.cgs.pos.ide.model.sensitize.flow;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.flow.POSFlow;
import cl.cgs.pos.ide.model.flow.POSFlowProcessor;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeInput;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataList;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataRange;
import cl.cgs.pos.ide.model.sensitize.POSSensitizeVarDataType;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * Agrupa los datos necesarios para realizar la sensibilización
 * del flujo principal o flujo que llega al sistema.
 */
public class POSSensitizeFlowInput extends POSSensitizeInput {

	//
	// Constructor.
	//

	public POSSensitizeFlowInput(POSWorkspace ws, POSTreeNode selectedNode) {
		super(ws, selectedNode);

		sensitizeNode = selectedNode;
		// The range needs the root node because capacity is computed by processing the whole tree.
		varRangeData = createVarRangeData(sensitizeNode,ws.getRootNode());
		varListData = createVarListData(sensitizeNode);
		// A new input starts in range mode, not list mode.
		type = POSSensitizeVarDataType.RANGE;
	}

        /**
         * @see POSSensitizeInput#getParametersTableModel()
         */
	@Override
	public APOSTableModel getParametersTableModel() {
		return new POSSensitizeFlowTableModel(this);
	}

	@Override
	public MouseAdapter getMouseAdapter(Window parent, JTable table) {
		return new POSSensitizeFlowMouseAdapter(parent, table, this);
	}

        /**
         * @see POSSensitizeInput#getDialogTitle()
         */
	@Override
	public String getDialogTitle() {
		return POSKey.Sensibilizacion_Flujo_Principal +": "+sensitizeNode.getName();
	}
	
	//
	// Métodos referentes a la creación de los objetos necesarios para la
	// sensibilización del flujo principal o flujo que ingresa al sistema.
	//

	/**
	 * Creo un objeto de tipo rango para la sensibilización
	 * del flujo principal.
	 *
	 * @param node nodo donde esta definido el flujo.
	 * @return objeto de rangos de valores para la sensibilización.
	 */
	public static POSSensitizeVarDataRange createVarRangeData(POSTreeNode node, POSTreeNode rootNode) {

		POSFlowProcessor ifProcessor = new POSFlowProcessor();
		// The whole tree must be processed before getCapacity returns a value for node.
		ifProcessor.process(rootNode);
		// Obtengo la capacidad máxima del sistema.
		double capacity = ifProcessor.getCapacity(node);
		// Obtengo el flujo con el que trabaja la simulación.
		POSMachine machine = (POSMachine)node;
		POSFlow flow = machine.getFlow();

		POSSensitizeVarDataRange range;
		try {
			// Defino un rango desde el 50% del valor del flujo hasta la capacidad
			// del sistema que se calculo previamente.
			double value = flow.getValue();
			// The lower bound is half the current flow; for example, a flow of 40 and a capacity
			// of 100 give a range of 20 to 100 in 20 steps.
			double min = value - value/2;
			double max = capacity;
			int steps = 20;
			// Creo el rango.
			range = new POSSensitizeVarDataRange(min, max, steps);
		} catch(POSException ex) {
			// A checked error from building the range becomes unchecked, so constructors can call
			// this without declaring it.
			throw new RuntimeException(ex);
		}
		return range;
	}

	public static POSSensitizeVarDataList createVarListData(POSTreeNode node) {

		// Obtengo el flujo con el que trabaja la simulación.
		POSMachine machine = (POSMachine)node;
		POSFlow flow = machine.getFlow();

		// Defino la lista de datos.
		POSSensitizeVarDataList varList = new POSSensitizeVarDataList();
		List<Double> aux =  new ArrayList<Double>();
		// The default list holds only the current flow value, so a list sensitization starts with
		// a single point.
		aux.add(flow.getValue());
		varList.setList(aux);

		// Retorno el objeto
		return varList;
	}
}
