/*
 * Holds the input for sensitizing a stockpile's maximum capacity. The constructor makes the
 * selected node the sensitized node and seeds two candidate point sets from its current qMax: a
 * range of plus or minus 50% and a one-element list. It starts in range mode with the stockpile
 * full. The table model, mouse adapter and dialog title are each built around this same instance,
 * so edits made in the UI land here. The node must be a POSStockpile, or the casts throw
 * ClassCastException.
 */
package cl.cgs.pos.ide.model.sensitize.stockpile;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSWorkspace;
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

public class POSSensitizeStockpileInput extends POSSensitizeInput {

    /**
     * The sensitization core reads this flag. When it is true, each tested capacity also becomes
     * the starting level q0; otherwise the original q0 is restored before every run.
     */
    private boolean fullStockpile;

    public POSSensitizeStockpileInput(
            POSWorkspace ws, POSTreeNode selectedNode) {
        super(ws, selectedNode);
        sensitizeNode = selectedNode;
        varRangeData = createVarRangeData(sensitizeNode);
        varListData = createVarListData(sensitizeNode);
        type = POSSensitizeVarDataType.RANGE;
        fullStockpile = true;
    }

    public boolean isFullStockpile() {
        return fullStockpile;
    }

    public void setFullStockpile(boolean fullStockpile) {
        this.fullStockpile = fullStockpile;
    }

    @Override
    public APOSTableModel getParametersTableModel() {
        return new POSSensitizeStockpileTableModel(this);
    }

    @Override
    public MouseAdapter getMouseAdapter(Window parent, JTable table) {
        return new POSSensitizeStockpileMouseAdapter(parent, table, this);
    }

    @Override
    public String getDialogTitle() {
        return POSKey.Sensibilizacion_Capacidad_Maxima_Stockpile + ": " + sensitizeNode.getName();
    }

    public static POSSensitizeVarDataRange createVarRangeData(POSTreeNode node) {
        POSStockpile sp = (POSStockpile) node;
        try {
            double qMax = sp.getQMax();
            // This spans half of qMax on each side. For example, qMax 1000 gives min 500 and max
            // 1500 over 20 steps, and qMax 0 collapses the range to 0 through 0.
            double min = qMax - (qMax / 2);
            double max = qMax + (qMax / 2);
            int steps = 20;
            return new POSSensitizeVarDataRange(min, max, steps);
        } catch (POSException ex) {
            // The checked exception is wrapped as unchecked so callers, including the constructor,
            // need no throws clause.
            throw new RuntimeException(ex);
        }
    }

    public static POSSensitizeVarDataList createVarListData(POSTreeNode node) {
        POSStockpile sp = (POSStockpile) node;
        POSSensitizeVarDataList varList = new POSSensitizeVarDataList();
        List<Double> aux = new ArrayList<Double>();
        // The list starts with only the current qMax until the user edits it through the list
        // dialog.
        aux.add(sp.getQMax());
        varList.setList(aux);
        return varList;
    }
}
