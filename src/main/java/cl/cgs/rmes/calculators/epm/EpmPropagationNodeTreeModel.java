/*
 * Tree-table model that displays EpmPropagationNode trees in seven columns, in this order:
 * distance, start, end, duration, type, impact and failure mode. Each column is a Column object
 * that supplies its header through Keys and reads its cell value from the node. The model's
 * per-column methods index straight into the columns list, so replacing the list through
 * setColumns changes headers, values and column count together. Every cell uses a
 * StringCellManager with a fixed width of 100.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.List;

public class EpmPropagationNodeTreeModel extends ATTModel {

    /**
     * The order in this list is the display order, and shiftedColumn is used directly as an index
     * into it.
     */
    protected List<Column> columns = new ArrayList<>();

    public EpmPropagationNodeTreeModel(EpmPropagationNode rootNode) {
        super(rootNode, "", 150);
        columns.add(new ColumnDistance());
        columns.add(new ColumnFrom());
        columns.add(new ColumnTo());
        columns.add(new ColumnDuration());
        columns.add(new ColumnType());
        columns.add(new ColumnImpact());
        columns.add(new ColumnMode());
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    @Override
    public Object getModelValueAt(IMesNode node, int shiftedColumn) {
        EpmPropagationNode pnode = (EpmPropagationNode) node;
        IFailure fail = pnode.getFailure();
        // A node without a failure shows blank in every column, and no Column is consulted for it.
        if (fail == null) return "";
        // shiftedColumn must lie in 0..columns.size()-1, or get throws IndexOutOfBoundsException.
        return columns.get(shiftedColumn).getValue(pnode);
    }

    @Override
    public ICellManager getModelCellManagerAt(IMesNode node, int shiftedColumn) {
        // Every call creates a new manager, whatever the node or column.
        return new StringCellManager();
    }

    @Override
    public String getModelColumnName(int shiftedColumn) {
        return columns.get(shiftedColumn).getName();
    }

    @Override
    public int getModelColumnWidth(int shiftedColumn) {
        return 100;
    }

    @Override
    public int getModelColumnCount() {
        return columns.size();
    }

    public interface Column {

        public String getName();

        public Object getValue(EpmPropagationNode pnode);

    }

    /**
     * Unlike the other columns, this one is a non-static inner class, so creating it needs an
     * enclosing model instance.
     */
    public class ColumnDistance implements Column {

        @Override
        public String getName() {
            return Keys.get("Distancia_en_[h]");
        }

        @Override
        public Object getValue(EpmPropagationNode pnode) {
            return pnode.getDistanceHoursStr();
        }

    }

    public static class ColumnFrom implements Column {

        @Override
        public String getName() {
            return Keys.get("Inicio");
        }

        @Override
        public Object getValue(EpmPropagationNode pnode) {
            return pnode.getFromStr();
        }

    }

    public static class ColumnTo implements Column {

        @Override
        public String getName() {
            return Keys.get("Fin");
        }

        @Override
        public Object getValue(EpmPropagationNode pnode) {
            return pnode.getToStr();
        }

    }

    public static class ColumnDuration implements Column {

        @Override
        public String getName() {
            return Keys.get("Duracion_en_[h]");
        }

        @Override
        public Object getValue(EpmPropagationNode pnode) {
            IFailure fail = pnode.getFailure();
            if (fail == null) return "";
            // Duration is shown only for nodes whose isMicroEvento is false; micro-event rows show
            // blank here.
            return !pnode.isMicroEvento()? RmesNumberFormat.format(fail.getDurInHours()) : "";
        }

    }

    public static class ColumnType implements Column {

        @Override
        public String getName() {
            return Keys.get("Tipo");
        }

        @Override
        public Object getValue(EpmPropagationNode pnode) {
            return pnode.getFailureTypeStr();
        }

    }

    public static class ColumnImpact implements Column {

        @Override
        public String getName() {
            return Keys.get("Impacto");
        }

        @Override
        public Object getValue(EpmPropagationNode pnode) {
            return pnode.getImpactStr();
        }

    }

    public static class ColumnMode implements Column {

        @Override
        public String getName() {
            return Keys.get("Modo_de_Falla");
        }

        @Override
        public Object getValue(EpmPropagationNode pnode) {
            IFailure fail = pnode.getFailure();
            if (fail == null) return "";
            // A null failure mode is shown as an empty string instead of null.
            return fail.getFailureMode() != null? fail.getFailureMode() : "";
        }

    }
}
