/*
 * Tree table that sets itself up for this application when its values are initialised. It installs
 * a node cell manager with this application's icon factory, together with a renderer and an editor
 * built on that manager. It sizes the tree column and allows free selection of cells, rows and
 * columns. It also fills the inherited popup menu with copy, select and check/uncheck actions. The
 * check items are enabled only when the checkable model shows checks.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckChildrenAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckDescendantsAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckSingleAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCopyAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTSelectAllAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTSelectColsAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTSelectRowsAction;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.ITTCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTSwingCellEditor;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTSwingCellRenderer;

import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class POSTTObject extends TTObject{

    public POSTTObject(ATTModel treeModel, boolean nodesSelectable) {
        super(treeModel, nodesSelectable);
    }

    /**
     * The model setters run first, because the cell manager and the column-width code below read
     * the models.
     */
    protected void initValues(ATTModel treeModel, ITTCheckable checkeableModel, ATTModel[] linkedModels) {
        setTreeTableModel(treeModel);
        setTreeTableCheckableModel(checkeableModel);
        setTreeTableLinkedModels(linkedModels);
        // The cell manager wraps the checkable model and the icon factory, and both the renderer
        // and the editor are built on it, so all three share one node-drawing logic.
        cellManager = new TTNodeCellManager(checkeableModel,new POSTreeTableIconFactory());
        TTSwingCellRenderer renderer = new TTSwingCellRenderer(cellManager);
        TTSwingCellEditor editor = new TTSwingCellEditor(cellManager);
        // IMesNode cells are drawn by the cell manager itself, while every other type goes through
        // the renderer and editor that wrap it.
        setDefaultRenderer(IMesNode.class, cellManager);
        setDefaultRenderer(Object.class, renderer);
        setDefaultEditor(Object.class, editor);
        // AJUSTES EN COLUMNA DE TREETABLE
        TableColumnModel clmModel = getColumnModel();
        // Only the first column, the tree column, gets a preferred width, taken from the tree
        // model.
        TableColumn column = clmModel.getColumn(0);
        column.setPreferredWidth(treeTableModel.getRmesColumnWidht());
        // Modelo Checkeable
        treeTableModel.setCheckeableModel(checkeableModel);
        // AJUSTES DE COMPORTAMIENTO
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Together with multiple-interval mode, this allows selecting single cells as well as
        // whole rows and columns.
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        // ACCIONES PARA COPIAR AL PORTAPAPELES
        TTCopyAction copyAction= new TTCopyAction(this);
        TTSelectRowsAction selectRowsAction= new TTSelectRowsAction(this);
        TTSelectColsAction selectColsAction= new TTSelectColsAction(this);
        TTSelectAllAction selectAllAction= new TTSelectAllAction(this);
        // The boolean picks the direction: the same classes are built once with true to check and
        // once with false to uncheck.
        TTCheckSingleAction checkAction= new TTCheckSingleAction(this, true);
        TTCheckChildrenAction checkChildrenAction= new TTCheckChildrenAction(this, true);
        TTCheckDescendantsAction checkDescAction= new TTCheckDescendantsAction(this, true);
        TTCheckSingleAction uncheckAction= new TTCheckSingleAction(this, false);
        TTCheckChildrenAction uncheckChildrenAction= new TTCheckChildrenAction(this, false);
        TTCheckDescendantsAction uncheckDescAction= new TTCheckDescendantsAction(this, false);
        // Attach to MenuItems
        JMenuItem miCopy= new JMenuItem(copyAction);
        JMenuItem miSelRows= new JMenuItem(selectRowsAction);
        JMenuItem miSelCols= new JMenuItem(selectColsAction);
        JMenuItem miSelAll= new JMenuItem(selectAllAction);
        JMenuItem miCheck= new JMenuItem(checkAction);
        JMenuItem miCheckChildren= new JMenuItem(checkChildrenAction);
        JMenuItem miCheckDescendants= new JMenuItem(checkDescAction);
        JMenuItem miUncheck= new JMenuItem(uncheckAction);
        JMenuItem miUncheckChildren= new JMenuItem(uncheckChildrenAction);
        JMenuItem miUncheckDescendants= new JMenuItem(uncheckDescAction);
        // enable logic
        boolean showCheck= checkeableModel.showCheck();
        miCheck.setEnabled(showCheck);
        miCheckChildren.setEnabled(showCheck);
        miCheckDescendants.setEnabled(showCheck);
        miUncheck.setEnabled(showCheck);
        miUncheckChildren.setEnabled(showCheck);
        miUncheckDescendants.setEnabled(showCheck);
        // Add to Popup
        popup.add(miCopy);
        popup.add(miSelRows);
        popup.add(miSelCols);
        popup.add(miSelAll);
        // The separator splits the copy and select group from the check and uncheck group.
        popup.add(new JSeparator());
        popup.add(miCheck);
        popup.add(miCheckChildren);
        popup.add(miCheckDescendants);
        popup.add(miUncheck);
        popup.add(miUncheckChildren);
        popup.add(miUncheckDescendants);
        // The popup is set as the component's popup menu only after all items have been added.
        setComponentPopupMenu(popup);
        // The three select actions are also key listeners, so they respond to keys as well as to
        // menu clicks; the copy and check actions are not registered here.
        addKeyListener(selectRowsAction);
        addKeyListener(selectColsAction);
        addKeyListener(selectAllAction);
    }
}
