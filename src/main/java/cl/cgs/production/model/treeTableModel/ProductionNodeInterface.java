package cl.cgs.production.model.treeTableModel;

import java.util.List;

/**
 * Nodo del arbol de produccion (raiz, año, mes, dia) que muestra una tabla arbol.
 */
public interface ProductionNodeInterface {

    String getKey();

    String getParentKey();

    int getLevel();

    boolean isRoot();

    List<? extends ProductionNodeInterface> getChildren();

    void fillTreeNodes(boolean fullMonths);

    boolean isSelected();

    void setSelected(boolean b);

    boolean isLastChild();

    void setLastChild(boolean b);

    /**
     * Cambia el estado expandido/colapsado del nodo, si tiene hijos.
     */
    void updateExpand();

    /**
     * When true, the node's children are listed as rows and the renderer draws "- " instead of "+
     * ".
     */
    boolean doMustExpand();
}
