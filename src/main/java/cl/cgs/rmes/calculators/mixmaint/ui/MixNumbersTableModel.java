package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.calculators.mixmaint.MixMainIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.ADataCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 * Clase que crea el Modelo (Con filas y columnas) de la tabla de Numeros de MixMant
 *  
 */
public class MixNumbersTableModel extends ARmesTableModel {

	/**
	 * Objetos usados para darle formato a las casillas de la tabla.
	 */
	private final DoubleCellManager percentualCellManager = new DoubleCellManager(true, true);

	/**
	 * Used for the count columns and for Total.
	 */
	private final DoubleCellManager hoursCellManager = new DoubleCellManager(false, SwingConstants.RIGHT);

	private final StringCellManager stringCellManager = new StringCellManager();

	private final PluginCalculatorSimpleData pluginData;

	private final List<? extends Subsystem> ssList;

	private boolean useNames = true;
        private final MixInputData mid;
        private ArrayList<String> newColNames;
	/**
	 * Constructor usado para darle valores a las variables de pluginData y ssList.
	 * @param pluginData Data de la clase PluginCalculatorSimpleData
	 * @param ssList	lista de todos los subsistemas de la tabla.
         * @param mid Clase para poder obtener informacion sobre los indicadores elegidos.
	 */
	public MixNumbersTableModel(PluginCalculatorSimpleData pluginData, List<? extends Subsystem> ssList, MixInputData mid) {
		this.pluginData = pluginData;
		this.ssList = ssList;
                this.mid = mid;
                // The column names are fixed when the model is built; later changes to mid's
                // selection change the values and cell managers but not the names or the column
                // count.
                initCols(this.mid);
	}

	/**
	 * Metodo que da el valor escogido a las variable useNames
	 * @param useNames Boolean de si se usan nombres o no.
	 */
	public void setUseNames(boolean useNames) {
		this.useNames = useNames;
	}

	
	/**
	 * Metodo que muestra la cantidad de filas que van a ir (1 por elemento en la lista ssList)
	 * @return cantidad de filas
	 */
	@Override
	public int getRowCount() {
		// One row per subsystem, in the order of the list.
		return ssList.size();
	}

	/**
	 * Metodo que muestra la cantidad de columnas que van a ir en la tabla.
	 * @return  cantidad de columnas.
	 */
	@Override
	public int getColumnCount() {
		return newColNames.size();
	}

	


	/** Metodo que pondra los nombres de todas las columnas 
	*@param col indice de la columna
	*@return String con el nombre de la columna que se le entrego la posicion
	**/
	@Override
	public String getColumnName(int col) {
            return newColNames.get(col);
        }

	/** Metodo que nos da la clase con la que estan "formateadas"  las columnas
	 * 
	 * @param col Indice de la columna que queremos saber que clase es.
	 * @return La clase de objetos que tiene la columna.
	 */
	@Override
	public Class getColumnClass(int col) {
		// Every column reports Object, so class-based formatting (as in the PDF exporter's format)
		// always falls through to toString.
		return Object.class;
	}

	private ArrayList<Double> valueList;
	/**
	 * Metodo que nos da el valor en la posicion expecificada 
	 * @param rowIndex Fila del valor
	 * @param columnIndex Columna del valor
	 * @return El valor a mostrar.
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Rebuilds the whole value row on every cell read, in the same order as initCols:
		// availability, then the selected counts, Total, then the selected percentages.
		Subsystem ss = ssList.get(rowIndex);
		Map<Subsystem, Map<PluginIndicator, Double>> map = pluginData.getData();
		// A subsystem with no entry in the map leaves data null, and the first get below then
		// throws.
		Map<PluginIndicator, Double> data = map.get(ss);
		valueList = new ArrayList<Double>();
                valueList.add(data.get(MixMainIndicators.AVAIL));
                if(mid.isMpSelected())
                valueList.add(data.get(MixMainIndicators.COUNT_MP));
                if(mid.isMcSelected())
                valueList.add(data.get(MixMainIndicators.COUNT_MC));
                if(mid.isMpoSelected())
                valueList.add(data.get(MixMainIndicators.COUNT_MPO));
                if(mid.isMiSelected())
                valueList.add(data.get(MixMainIndicators.COUNT_MI));
                if(mid.isMpcSelected())
                valueList.add(data.get(MixMainIndicators.COUNT_MPC));
                if(mid.isMoSelected())
                valueList.add(data.get(MixMainIndicators.COUNT_MO));
                if(mid.isMgpSelected())
                valueList.add(data.get(MixMainIndicators.COUNT_MGP));
                if(mid.isMcaSelected())
                valueList.add(data.get(MixMainIndicators.COUNT_MCA));
                // Total only gets a column when more than one indicator is selected. For example,
                // with MP and MC selected the columns are name, availability, 2 counts, Total and
                // 2 percentages, 7 in all.
                if(mid.getSelectedIndicators().getIndicatorSelectedCount() > 1)
                valueList.add(data.get(MixMainIndicators.TOTAL_COUNT));
                
                if(mid.isMpSelected())
                valueList.add(data.get(MixMainIndicators.PER_MP_COUNT));
                if(mid.isMcSelected())
                valueList.add(data.get(MixMainIndicators.PER_MC_COUNT));
                if(mid.isMpoSelected())
                valueList.add(data.get(MixMainIndicators.PER_MPO_COUNT));
                if(mid.isMiSelected())
                valueList.add(data.get(MixMainIndicators.PER_MI_COUNT));
                if(mid.isMpcSelected())
                valueList.add(data.get(MixMainIndicators.PER_MPC_COUNT));
                if(mid.isMoSelected())
                valueList.add(data.get(MixMainIndicators.PER_MO_COUNT));
                if(mid.isMgpSelected())
                valueList.add(data.get(MixMainIndicators.PER_MGP_COUNT));
                if(mid.isMcaSelected())
                valueList.add(data.get(MixMainIndicators.PER_MCA_COUNT));
		if (columnIndex == 0) {
			return useNames ? ss.getName() : ss.getNickname();

		} else if(columnIndex > 0){
                    if (!valueList.isEmpty()) {
                        // Column c reads valueList at c-1, because column 0 holds the name. Since
                        // AVAIL is always added, this list is never empty.
                        return valueList.get(columnIndex-1);
                    }
                    return (double) 0;
                }
            return (double) 0;
	}

	/**
	 * Metodo que dice si se puede editar la celda o no.
	 * @param rowIndex Fila de la celda
	 * @param columnIndex columna de la celda
	 * @return Falso para todo indicando que no se pueden editar las casillas 
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	/** Metodo que nos entrega el objeto que dara el formato segun el tipo de celda, en este caso los objetos mencionados antes, ubicados al principio de
	 * esta clase.
	 * @param rowIndex Fila de la celda
	 * @param columnIndex Columna de la celda
	 * @return objeto CellManager con el formato para la celda segun la fila y columna. 
	 */
	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		// Must line up, position for position, with initCols and getValueAt; availability uses the
		// percentage manager.
		List<ADataCellManager> cellManagerList = new ArrayList<ADataCellManager>();
                cellManagerList.add(stringCellManager);
                cellManagerList.add(percentualCellManager);
                if(mid.isMpSelected())
                cellManagerList.add(hoursCellManager);
                if(mid.isMcSelected())
                cellManagerList.add(hoursCellManager);
                if(mid.isMpoSelected())
                cellManagerList.add(hoursCellManager);
                if(mid.isMiSelected())
                cellManagerList.add(hoursCellManager);
                if(mid.isMpcSelected())
                cellManagerList.add(hoursCellManager);
                if(mid.isMoSelected())
                cellManagerList.add(hoursCellManager);
                if(mid.isMgpSelected())
                cellManagerList.add(hoursCellManager);
                if(mid.isMcaSelected())
                cellManagerList.add(hoursCellManager);
                if(mid.getSelectedIndicators().getIndicatorSelectedCount() > 1)
                cellManagerList.add(hoursCellManager);
                
                if(mid.isMpSelected())
                cellManagerList.add(percentualCellManager);
                if(mid.isMcSelected())
                cellManagerList.add(percentualCellManager);
                if(mid.isMpoSelected())
                cellManagerList.add(percentualCellManager);
                if(mid.isMiSelected())
                cellManagerList.add(percentualCellManager);
                if(mid.isMpcSelected())
                cellManagerList.add(percentualCellManager);
                if(mid.isMoSelected())
                cellManagerList.add(percentualCellManager);
                if(mid.isMgpSelected())
                cellManagerList.add(percentualCellManager);
                if(mid.isMcaSelected())
                cellManagerList.add(percentualCellManager);
		// Indexed by column only; the row plays no part.
		return cellManagerList.get(columnIndex);
	}

    /**
     * Column order: name, availability, counts for the selected types, optional Total, then
     * percentages for the selected types.
     */
    private void initCols(MixInputData mid) {
        newColNames = new ArrayList<String>();
        newColNames.add(Keys.get("Subsistema"));
        // Keys.Disponibilidad is used as a field here, not through Keys.get.
        newColNames.add(Keys.Disponibilidad+" [%]");
             if(mid.isMpSelected())
                newColNames.add(Keys.get("Cantidad_MP"));
                if(mid.isMcSelected())
                newColNames.add(Keys.get("Cantidad_MC"));
                if(mid.isMpoSelected())
                newColNames.add(Keys.get("Cantidad_MPO"));
                if(mid.isMiSelected())
                newColNames.add(Keys.get("Cantidad_MI"));
                if(mid.isMpcSelected())
                newColNames.add(Keys.get("Cantidad_MPC"));
                if(mid.isMoSelected())
                newColNames.add(Keys.get("Cantidad_MO"));
                if(mid.isMgpSelected())
                newColNames.add(Keys.get("Cantidad_MGP"));
                if(mid.isMcaSelected())
                newColNames.add(Keys.get("Cantidad_MCA"));
                if(mid.getSelectedIndicators().getIndicatorSelectedCount() > 1)
                newColNames.add("Total");
                
                if(mid.isMpSelected())
                newColNames.add("% "+Keys.get("Cantidad_MP"));
                if(mid.isMcSelected())
                newColNames.add("% "+Keys.get("Cantidad_MC"));
                if(mid.isMpoSelected())
                newColNames.add("% "+Keys.get("Cantidad_MPO"));
                if(mid.isMiSelected())
                newColNames.add("% "+Keys.get("Cantidad_MI"));
                if(mid.isMpcSelected())
                newColNames.add("% "+Keys.get("Cantidad_MPC"));
                if(mid.isMoSelected())
                newColNames.add("% "+Keys.get("Cantidad_MO"));
                if(mid.isMgpSelected())
                newColNames.add("% "+Keys.get("Cantidad_MGP"));
                if(mid.isMcaSelected())
                newColNames.add("% "+Keys.get("Cantidad_MCA"));
    }
}
