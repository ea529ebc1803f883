package cl.cgs.pos.ide.main;

public enum POSConflict {

    NODE_WITHOUT_CHILDS;//Indica que el nodo no posee hijos
}
