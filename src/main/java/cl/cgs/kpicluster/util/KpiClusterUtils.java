package cl.cgs.kpicluster.util;

import cl.cgs.kpicluster.uicore.KpiClusterTableCopyAction;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.XYPlot;

public final class KpiClusterUtils {

    public static final int MIN_EBP = 11;
    public static final int MAX_EBP = 20;
    public static final int CHART_EXPORT_WIDTH = 800;
    public static final int CHART_EXPORT_HEIGHT = 600;

    public static String format(Object val) {
        return format(val, false);
    }

    public static String format(Object val, boolean percentual) {
        String valueStr = "";
        // Doubles get two decimals. In percent mode they are multiplied by 100 first, so 0.125
        // shows as 12.50 in the RmesNumberFormat style. Other types use toString, and a null value
        // throws.
        if (val instanceof Double) {
            double dblValue = (double) val;
            if (percentual) {
                valueStr = RmesNumberFormat.format(2, dblValue * 100);
            } else {
                valueStr = RmesNumberFormat.format(2, dblValue);
            }
        } else if (val instanceof Integer) {
            int intValue = (int) val;
            valueStr = Integer.toString(intValue);
        } else {
            valueStr = val.toString();
        }
        return valueStr;
    }

    /**
     * Analiza la lista los, si encuentran listas con subsystems invalidos los
     * eliminan. Si el resultado de la eliminacion son listas vacias, ellas
     * tambien son borradas. Las listas sin nombre reciben un nombre vacio.
     *
     * @param chain
     * @return false si no hay cambios, true de lo contrario
     */
    public static boolean analyseLosList(Chain chain) {
        List<ListOfSubsystems> losList = chain.getListOfSubsystems();
        if (losList != null) {
            boolean corrected = false;
            Iterator<ListOfSubsystems> iterator = losList.iterator();
            while (iterator.hasNext()) {
                ListOfSubsystems los = iterator.next();

                // Each list is first stripped of subsystems that are not in the chain. Only then
                // is it tested for emptiness, so a list that becomes empty is removed in the same
                // pass.
                if (correctList(chain, los)) {
                    corrected = true;
                }

                if (los.getData().isEmpty()) {
                    // Removal goes through the iterator because the chain's own list is changed
                    // while it is being walked.
                    iterator.remove();
                    corrected = true;
                }

                if (los.getNameOfList() == null) {
                    los.setListOfSubsystemsName("");
                    corrected = true;
                }
            }

            return corrected;
        } else {
            return false;
        }
    }

    /**
     * Corrige la lista de los, es decir, borra todos los subsystems de la lista
     * que ya no pertenecen a la chain
     *
     * @param chain
     * @param los
     * @return true si se borro algun subsystem
     */
    private static boolean correctList(Chain chain, ListOfSubsystems los) {
        // Every subsystem of the list starts as FALSE, so the later get() never returns null. The
        // chain walk only marks keys already in the map.
        final Map<Subsystem, Boolean> foundInChain = new HashMap<>();
        List<Subsystem> ssList = los.getData();
        for (Subsystem ss : ssList) {
            foundInChain.put(ss, Boolean.FALSE);
        }

        Subsystem ssRoot = chain.getRootSubsystem();
        ssRoot.preOrden(new IMesNodeVisitor<Subsystem>() {

            @Override
            public void visit(Subsystem ss) {
                Boolean value = foundInChain.get(ss);
                if (value != null) {
                    foundInChain.put(ss, Boolean.TRUE);
                }
            }
        });

        boolean corrected = false;
        Iterator<Subsystem> iterator = ssList.iterator();
        while (iterator.hasNext()) {
            Subsystem ss = iterator.next();
            // Only subsystems that the pre-order walk from the root never reached are removed.
            // Equality is decided by Subsystem's equals and hashCode.
            if (!foundInChain.get(ss)) {
                iterator.remove();
                corrected = true;
            }
        }
        return corrected;
    }

    /**
     * Obtiene el intervalo que representa todos los elementos de la lista de
     * intervalos. Toma del primero su from y del ultimo su to. Se presume que
     * la lista de intervalos esta ordenada.
     *
     * @param intervalList
     *
     * @return intervalo compuesto por el from del primer elemento y el to del
     * ultimo
     */
    public static IInterval getFullInterval(List<IInterval> intervalList) {
        // Needs a non-empty, ordered list. An empty list throws from get(0).
        int n = intervalList.size();
        IInterval first = intervalList.get(0);
        IInterval last = intervalList.get(n - 1);

        return IntervalFactory.create(first.getFromAsDate(), last.getToAsDate());
    }

    /**
     * Calcula la cantidad de elementos por pagina para la cantidad de elementos
     * dados, con un minimo de 1 elemento por pagina.
     *
     * @param elements
     * @return
     */
    public static int calculateElementsByPages(int elements) {
        // The tie rule still holds with a minimum of 1. For example, 23 elements give 12 per page,
        // the same as with a minimum of 5.
        return calculateElementsByPages(elements, 1);
    }

    /**
     * Verifica si el chart dado tiene valores, retorna false en caso
     * contrario.<br>
     * El plot del chart debe ser Category o XY.
     *
     * @param chart
     * @return
     */
    public static boolean isNotNullChart(JFreeChart chart) {
        if (chart.getPlot() instanceof CategoryPlot) {
            CategoryPlot plot = chart.getCategoryPlot();
            // Only the plot's first dataset is checked, and a null dataset throws.
            return plot.getDataset().getColumnCount() > 0;
        } else if (chart.getPlot() instanceof XYPlot) {
            XYPlot plot = chart.getXYPlot();
            return plot.getDataset().getSeriesCount() > 0;
        } else {
            return false;
        }
    }

    /**
     * Calcula la cantidad de elementos por pagina para la cantidad de elementos
     * dados, entre minEbp y MAX_EBP. Se elige la cantidad que deja la ultima
     * pagina lo mas llena posible; en caso de empate se queda la menor.
     *
     * @param elements
     * @param minEbp cantidad minima de elementos por pagina
     * @return
     */
    public static int calculateElementsByPages(int elements, int minEbp) {
        // The score of each page size is the number of elements on the last page, with a remainder
        // of 0 counting as a full page. For 23 elements and a minimum of 5, size 12 leaves 11 and
        // wins. The strict > keeps the smaller size on ties. If minEbp is above MAX_EBP, minEbp is
        // returned unchecked.
        int maxMod = 0;
        int ebp = minEbp;
        for (int i = minEbp; i <= MAX_EBP; i++) {
            int mod = elements % i;
            mod = mod == 0 ? i : mod;
            if (mod > maxMod) {
                maxMod = mod;
                ebp = i;
            }
        }

        return ebp;
    }

    /**
     * Calcula la cantidad de paginas para la cantidad de elementos dados con la
     * cantidad de elementos por pagina dada. Se redondea hacia arriba.
     *
     * @param elements
     * @param ebp
     *
     * @return
     */
    public static int calculateTotalPages(int elements, int ebp) {
        // ebp must not be 0, because the cast of the infinite quotient gives Integer.MAX_VALUE.
        // For example, 23 elements at 12 per page give 2 pages.
        return (int) Math.ceil((double) elements / ebp);
    }

    /**
     * Obtiene el primer nodo seleccionado si es un cluster, null de lo
     * contrario.
     *
     * @param selectedNodes
     *
     * @return
     */
    public static KpiClusterLosNode getLosNode(KpiClusterNode[] selectedNodes) {
        if (selectedNodes != null && selectedNodes.length > 0) {
            KpiClusterNode node = selectedNodes[0];

            // Only the first selection is considered. Later nodes are ignored even if they are
            // clusters.
            if (node.isLosNode()) {
                return (KpiClusterLosNode) node;
            } else {
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * Obtiene un array de KpiClusterLosNode con los nodos validos
     *
     * @param selectedNodes
     * @return
     */
    public static KpiClusterLosNode[] getLosNodeAsArray(KpiClusterNode[] selectedNodes) {
        if (selectedNodes != null && selectedNodes.length > 0) {
            List<KpiClusterLosNode> list = new ArrayList<>();
            // Keeps every cluster node in the selection, in selection order. A null or empty
            // selection gives an empty array, never null.
            for (KpiClusterNode node : selectedNodes) {
                if (node.isLosNode()) {
                    list.add((KpiClusterLosNode) node);
                }
            }
            return list.isEmpty() ? new KpiClusterLosNode[0] : list.toArray(new KpiClusterLosNode[0]);
        } else {
            return new KpiClusterLosNode[0];
        }

    }

    /**
     * Obtiene una lista con el primer nodo seleccionado si es un cluster.
     *
     * @param selectedNodes
     *
     * @return
     */
    public static List<KpiClusterLosNode> getLosNodes(KpiClusterNode[] selectedNodes) {
        // Holds at most one element, the first selected node if it is a cluster.
        List<KpiClusterLosNode> list = new ArrayList<>();
        if (selectedNodes != null && selectedNodes.length > 0) {
            KpiClusterNode node = selectedNodes[0];

            if (node.isLosNode()) {
                list.add((KpiClusterLosNode) node);
            }
        }

        return list;
    }

    /**
     * Actualiza labels de informacion de elemento.
     *
     * @param node
     * @param labelElementValue
     * @param labelError
     */
    public static void updateSingleNodeInfo(KpiClusterNode node, JLabel labelElementValue, JLabel labelError) {
        if (node != null) {
            labelElementValue.setText(node.getName());
            labelError.setText(node.getData() == null ? Keys.No_existen_datos : "");
        } else {
            labelElementValue.setText("");
            labelError.setText(Keys.get("Seleccione_un_elemento_del_arbol"));
        }
    }

    /**
     * Actualiza labels de informacion de cluster para el modo single.
     *
     * @param node
     * @param labelElementValue
     * @param labelError
     */
    public static void updateSingleLosInfo(KpiClusterLosNode node, JLabel labelElementValue, JLabel labelError) {
        if (node != null) {
            labelElementValue.setText(node.getName());
            labelError.setText(node.getData() == null ? Keys.No_existen_datos : "");
        } else {
            labelElementValue.setText("");
            labelError.setText(Keys.get("Seleccione_un_cluster"));
        }
    }

    /**
     * Actualiza labels de informacion de cluster para el modo multiple.
     *
     * @param nodes
     * @param labelElementValue
     * @param labelError
     */
    public static void updateMultipleLosInfo(KpiClusterNode[] nodes, JLabel labelElementValue, JLabel labelError) {
        if (nodes != null) {
            // A single selection shows the node's name even when it is not a cluster. The error
            // label then asks for clusters.
            if (nodes.length == 1) {
                KpiClusterNode losNode = nodes[0];
                labelElementValue.setText(losNode.getName());
                if (losNode.isLosNode()) {
                    labelError.setText(losNode.getData() != null ? "" : Keys.No_existen_datos);
                } else {
                    labelError.setText(Keys.get("Seleccione_clusters"));
                }

            } else {
                labelElementValue.setText("... " + Keys.get("multiples") + " ...");
                labelError.setText(getMultipleErrorMsg(nodes));
            }

        } else {
            labelElementValue.setText("");
            labelError.setText(Keys.get("Seleccione_clusters"));
        }
    }

    /**
     * Obtiene el mensaje de error para la multiple seleccion de elementos.
     * Retorna un string vacio si es que no hay errores.
     *
     * @param nodes
     * @return
     */
    private static String getMultipleErrorMsg(KpiClusterNode[] nodes) {
        boolean found = false;
        // A node without data returns at once, so the missing-data message wins over the
        // missing-cluster message.
        for (KpiClusterNode node : nodes) {
            if (node.getData() == null) {
                return Keys.No_existen_datos;
            }
            if (node.isLosNode()) {
                found = true;
            }
        }

        if (!found) {
            return Keys.get("Seleccione_al_menos_un_cluster");
        } else {
            return "";
        }
    }

    /**
     * Agrega la acción de copiar una tabla al popup menu de la misma. Si la
     * tabla no contiene un popup menu, uno es creado y asignado a ella.
     *
     * @param table
     */
    public static void addCopyActionToTable(JTable table) {
        JPopupMenu popup = table.getComponentPopupMenu();
        if (popup == null) {
            popup = new JPopupMenu();
            table.setComponentPopupMenu(popup);
        }

        // Each call adds another copy action, so calling it twice on the same table adds a
        // duplicate menu entry.
        popup.add(new KpiClusterTableCopyAction(table));
    }

    /**
     * Agrega a la lista de equipos dados todos los equipos hoja que requieren.
     * Si es un subsystems hoja lo agrega, si tiene hijos los chequea
     * recursivamente
     *
     * @param eqList lista de equipos, para ir acumulando
     * @param ss
     */
    public static void addRecursiveEquipmentList(List<Subsystem> eqList, Subsystem ss) {
        // An equipment node is treated as a leaf, and its children are not visited. Intermediate
        // nodes are never added.
        if (ss.isEquipment()) {
            eqList.add(ss);
        } else {
            List<Subsystem> childs = ss.getChilds();
            for (Subsystem child : childs) {
                KpiClusterUtils.addRecursiveEquipmentList(eqList, child);
            }
        }
    }

    /**
     * Adds the node and every descendant in pre-order, starting with the given node itself.
     */
    public static void addRecursiveAllList(List<Subsystem> eqList, Subsystem ss) {
        eqList.add(ss);

        List<Subsystem> childs = ss.getChilds();
        for (Subsystem child : childs) {
            KpiClusterUtils.addRecursiveAllList(eqList, child);
        }
    }

}
