package cl.cgs.production.model.treeTableModel;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

/**
 * Tabla arbol de una serie de produccion por fecha: columna 0 la fecha (año, mes, dia) y
 * columna 1 la produccion del dia.
 */
public class ProductionNodeTreeTableModel extends ProductionAbstractTreeModel {

    public ProductionNodeTreeTableModel(ProductionNode root) {
        super(root);
    }

    @Override
    public Object getValueAt(Object node, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return node;
            case 1: {
                // Every node in the tree must be a ProductionNode, or this cast throws
                // ClassCastException.
                Double production = ((ProductionNode) node).getProduction();
                // -1 marca los nodos sin valor propio (raiz, año, mes); null un dia sin dato.
                if (production == null) {
                    return Keys.No_definido;
                }
                // Any value of exactly -1 shows as a blank cell.
                if (production == -1) {
                    return " ";
                }
                return RmesNumberFormat.format(2, production);
            }
            default:
                return null;
        }
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return Keys.Fecha;
            case 1:
                return Keys.get("Produccion");
            default:
                return null;
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Reporting ProductionNode for column 0 makes JTable pick the node renderer that
        // ProductionTreeTable registers for that class.
        return (columnIndex == 0) ? ProductionNode.class : String.class;
    }
}
