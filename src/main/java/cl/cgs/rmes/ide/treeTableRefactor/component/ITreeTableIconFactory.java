package cl.cgs.rmes.ide.treeTableRefactor.component;

/**
 * Crea los iconos de los nodos del tree table.
 */
public interface ITreeTableIconFactory {

    /**
     * The default factory returns a new icon on every call.
     */
    ITreeTableIcon createIcon();
}
