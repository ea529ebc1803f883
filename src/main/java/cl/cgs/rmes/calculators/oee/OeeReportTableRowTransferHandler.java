/*
 * Moves one element row by drag and drop, within one element table or between two. The drag
 * records the source table and sends the model row index as text. The drop removes that element
 * from the source list, inserts it at the drop row of the target list, refreshes both tables,
 * selects the moved row and notifies the panel. Drops are accepted only while a drag from this
 * handler is active and after setReport has given a report.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessElement;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

/**
 * Arrastre de filas entre la tabla del reporte y la de temporales (y dentro de cada una): el
 * elemento se saca de la lista de origen y se inserta en la de destino en la fila de caida.
 */
public class OeeReportTableRowTransferHandler extends TransferHandler {

    private static final long serialVersionUID = 1L;

    private final OeeReportPanelTables panel;
    private EffectivenessReport report;
    private JTable sourceTable;

    public OeeReportTableRowTransferHandler(OeeReportPanelTables panel) {
        this.panel = panel;
    }

    public void setReport(EffectivenessReport report) {
        this.report = report;
    }

    @Override
    public int getSourceActions(JComponent c) {
        return MOVE;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        sourceTable = (JTable) c;
        int row = sourceTable.getSelectedRow();
        if (row < 0) {
            return null;
        }
        // The view row is converted to a model index, so a sorted or filtered table still moves
        // the element the user picked.
        return new StringSelection(Integer.toString(sourceTable.convertRowIndexToModel(row)));
    }

    @Override
    public boolean canImport(TransferSupport support) {
        return report != null && sourceTable != null && support.isDrop()
                && support.getComponent() instanceof JTable
                && support.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    @Override
    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        JTable target = (JTable) support.getComponent();
        JTable.DropLocation dl = (JTable.DropLocation) support.getDropLocation();
        try {
            int from = Integer.parseInt((String) support.getTransferable().getTransferData(DataFlavor.stringFlavor));
            List<EffectivenessElement> sourceList = getList(sourceTable);
            List<EffectivenessElement> targetList = getList(target);
            int to = dl.getRow();
            // A drop past the end, or one with no row, appends; for example, a drop row of 7 on a
            // 5-element list becomes 5.
            if (to < 0 || to > targetList.size()) {
                to = targetList.size();
            }
            EffectivenessElement element = sourceList.remove(from);
            // Dentro de la misma lista, sacar la fila corre una posicion las que siguen.
            if (sourceList == targetList && from < to) {
                to--;
            }
            targetList.add(to, element);
            refresh(sourceTable);
            refresh(target);
            target.getSelectionModel().setSelectionInterval(to, to);
            panel.fireReportChange();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    protected void exportDone(JComponent source, Transferable data, int action) {
        sourceTable = null;
    }

    private List<EffectivenessElement> getList(JTable table) {
        OeeReportElementTableModel model = (OeeReportElementTableModel) table.getModel();
        // Model id 0 maps to the report's elements; any other id maps to its temporary elements.
        return model.getId() == 0 ? report.getReportElements() : report.getTempElements();
    }

    private void refresh(JTable table) {
        ((OeeReportElementTableModel) table.getModel()).fireTableDataChanged();
    }
}
