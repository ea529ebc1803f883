/*
 * Swing action that builds a text from the lists of subsystems in the active workspace's chain and
 * shows it in a dialog whose text can be copied. Each list appears as a "code - name" line,
 * followed by its members' nicknames indented by four spaces. With no active workspace it shows a
 * warning instead, and with no lists it shows the "Sin_listas" message.
 */
package cl.cgs.rmes.main.action;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Shows the lists of subsystems of the active workspace with their members (Ctrl+Shift+Alt+L).
 */
public class MainListsAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    public MainListsAction() {
        putValue(NAME, Utilities.getString("Listas"));
        putValue(ACTION_COMMAND_KEY, "main_lists");
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control shift alt L"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainSystem ms = MainSystem.getInstance();
        // A missing MainSystem and a workspace not yet chosen end in the same warning; the parent
        // form is null when there is no MainSystem.
        Workspace ws = (ms != null) ? ms.getActiveWorkspace() : null;
        if (ws == null) {
            Utilities.showWarn(ms != null ? ms.getMainForm() : null, Utilities.getString("Debe_seleccionar_un_espacio_de_trabajo"));
            return;
        }
        StringBuilder sb = new StringBuilder();
        List<ListOfSubsystems> lists = ws.getChain().getListOfSubsystems();
        // A null list from the chain is treated like an empty one.
        if (lists == null || lists.isEmpty()) {
            sb.append(Utilities.getString("Sin_listas"));
        } else {
            for (ListOfSubsystems los : lists) {
                sb.append(los.getCodeOfList()).append(" - ").append(los.getNameOfList()).append('\n');
                for (Subsystem ss : los.getData()) {
                    sb.append("    ").append(ss.getNickname()).append('\n');
                }
            }
        }
        // ms cannot be null here, because a null ms leaves ws null and the method returns above.
        Utilities.showInfoCopyable(ms.getMainForm(), sb.toString());
    }
}
