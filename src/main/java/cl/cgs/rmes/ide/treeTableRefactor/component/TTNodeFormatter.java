package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

/**
 * Interfaz para que clase utlice el formateador de los nodos, para ser pasado
 * al editor que esta directa mente relacionando el string item row con su
 * etiqueta asociada.
 */
public interface TTNodeFormatter {

    /**
     * Returns the text shown in the cell's label for the node.
     */
    String format(IMesNode node);

}
