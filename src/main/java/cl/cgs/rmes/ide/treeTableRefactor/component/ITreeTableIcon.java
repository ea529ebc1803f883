package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import javax.swing.Icon;

/**
 * Icono del nodo en la columna del arbol: depende de su posicion (0 raiz, 1 hijo intermedio, 2
 * ultimo hijo), de si esta abierto y del tipo de nodo.
 */
public interface ITreeTableIcon extends Icon {

    /**
     * 0 for the root, 1 for a child with later siblings, 2 for the last child. Any value other
     * than 0 draws the line from the parent.
     */
    void setPosition(int position);

    void setOpen(boolean open);

    void setType(MesNodeType type);

    void setNode(IMesNode node);
}
