package cl.cgs.rmes.utilities.components.report;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Estado de un reporte por subsistema: la cadena, los subsistemas chequeados en el arbol (en el
 * orden en que se chequearon) y el seleccionado.
 */
public class SubsystemReportContext {

    private final Chain chain;
    private final List<Subsystem> checkedSubsystemsOnTree = new ArrayList<Subsystem>();
    private Subsystem selectedSubsystemOnTree;

    public SubsystemReportContext(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    public void addCheckedSubsystemOnTree(Subsystem ss) {
        // A subsystem already checked is not added again, so it keeps its first position in the
        // checking order.
        if (!checkedSubsystemsOnTree.contains(ss)) {
            checkedSubsystemsOnTree.add(ss);
        }
    }

    public void removeCheckedSubsystemOnTree(Subsystem ss) {
        checkedSubsystemsOnTree.remove(ss);
    }

    public List<Subsystem> getCheckedSubsystemsOnTree() {
        // This returns the live list; the panels copy it before giving it to a table model.
        return checkedSubsystemsOnTree;
    }

    public void setSelectedSubsystemOnTree(Subsystem ss) {
        this.selectedSubsystemOnTree = ss;
    }

    public Subsystem getSelectedSubsystemOnTree() {
        return selectedSubsystemOnTree;
    }

    /**
     * Keeps a tree and a table of this report in step: checking nodes on the tree refreshes the
     * table, and rows removed from the table are unchecked on the tree.
     */
    public void connect(final SubsystemReportTreePanel treePanel, final SubsystemReportTablePanel tablePanel) {
        treePanel.addPropertyChangeListener(SubsystemReportTreePanel.NODES_CHECKED, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The table reads the checked list from the context, so the tree must update the
                // context before it fires NODES_CHECKED.
                tablePanel.updateTable();
            }
        });
        tablePanel.addPropertyChangeListener(SubsystemReportTablePanel.REMOVE, new PropertyChangeListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void propertyChange(PropertyChangeEvent evt) {
                // The new value of a REMOVE event is the list of subsystems removed from the
                // table.
                treePanel.setSubsystemCheckedList((List<Subsystem>) evt.getNewValue(), false);
            }
        });
    }
}
