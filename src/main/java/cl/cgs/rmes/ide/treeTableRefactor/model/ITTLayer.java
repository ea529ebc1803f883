package cl.cgs.rmes.ide.treeTableRefactor.model;

/**
 * A layer of values shown over the nodes of a tree table.
 */
public interface ITTLayer {
}
