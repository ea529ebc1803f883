/*
 * Turns the checked nodes of the tree table into a named list of subsystems and adds it to the
 * active workspace's chain. It stops with a warning when no workspace is open or nothing is
 * checked. Otherwise it asks for a name through a dialog read after showMe returns, keeps only the
 * nodes that are Subsystem instances, and raises the workspace's modified flag.
 */
package cl.cgs.rmes.ide.treeTableRefactor.action;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.listReportSelector.ide.ListNameCreateDialog;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * Saves the subsystems checked in the tree table as a new named equipment list of the open
 * system.
 */
public class TTCreateListAction extends AbstractAction {

    private final TTObject treeTable;

    public TTCreateListAction(TTObject treeTable) {
        super(Keys.get2("Crear lista"));
        this.treeTable = treeTable;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window window = SwingUtilities.getWindowAncestor(treeTable);
        Workspace ws = MainSystem.getInstance().getActiveWorkspace();
        if (ws == null) {
            Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
            return;
        }
        List<? extends IMesNode> checked = treeTable.getSelectedNodesChecked();
        if (checked == null || checked.isEmpty()) {
            Utilities.showWarn(window, Keys.get("Debe_marcar_al_menos_un_elemento"));
            return;
        }

        ListNameCreateDialog dialog = new ListNameCreateDialog(window);
        dialog.showMe();
        if (!dialog.isOk()) {
            return;
        }
        // The name is trimmed, and a blank name ends the action with no message and no list added.
        String name = dialog.getText() != null ? dialog.getText().trim() : "";
        if (name.isEmpty()) {
            return;
        }

        Chain chain = ws.getChain();
        ListOfSubsystems list = new ListOfSubsystems(name);
        // Nodes that are not Subsystem instances are skipped. If none of the checked nodes is a
        // subsystem, the list is empty but is still added.
        for (IMesNode node : checked) {
            if (node instanceof Subsystem) {
                list.getData().add((Subsystem) node);
            }
        }
        chain.getListOfSubsystems().add(list);
        // The flag is raised only after the list has been added to the chain.
        ws.raiseModifiedFlag();
        Utilities.showInfo(window, Keys.get("Lista_creada") + ": " + name);
    }
}
