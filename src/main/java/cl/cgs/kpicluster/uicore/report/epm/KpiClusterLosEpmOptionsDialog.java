/*
 * Shows a modal dialog with one checkbox per distinct preventive failure mode code found in the
 * catalogs of the data's equipments, each preselected when its code is already in the data's list,
 * plus one checkbox for allMc. Accept writes the checked codes and the allMc box back into the
 * data and sets ok. Cancel and window close only dispose, so the data stays as it was and isOk
 * stays false. The dialog is application-modal, so showMe blocks until it closes and the caller
 * can then read isOk.
 */
package cl.cgs.kpicluster.uicore.report.epm;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Options of the preventive maintenance effectiveness report: which preventive failure modes (of
 * the catalogs of the report's equipments) open a cycle, none checked meaning all of them, and
 * whether every corrective stop after a preventive one counts or only the first. The options are
 * written into the data only when the user accepts.
 */
public class KpiClusterLosEpmOptionsDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final KpiClusterLosEpmOptionsDialogData data;
    /**
     * Keyed by failure mode code in insertion order, which removes duplicates and sets the order
     * of the checkboxes and of the list written on accept.
     */
    private final Map<String, JCheckBox> fmChecks = new LinkedHashMap<String, JCheckBox>();
    private final JCheckBox checkAllMc = new JCheckBox(Keys.get("Considerar_todas_las_detenciones_correctivas"));
    /**
     * Set only by accept.
     */
    private boolean ok = false;

    public KpiClusterLosEpmOptionsDialog(Window parent, KpiClusterLosEpmOptionsDialogData data) {
        super(parent, Keys.get("Opciones"), ModalityType.APPLICATION_MODAL);
        this.data = data;

        JPanel panelFms = new JPanel();
        panelFms.setLayout(new BoxLayout(panelFms, BoxLayout.Y_AXIS));
        for (FailureModeRf fm : getPreventiveFailureModes()) {
            // A code that appears in several catalogs gets one checkbox, labelled with the name of
            // the first mode found.
            if (!fmChecks.containsKey(fm.getCode())) {
                JCheckBox check = new JCheckBox(fm.getCode() + " - " + fm.getName());
                check.setSelected(data.getListFmsToProcessMP().contains(fm.getCode()));
                fmChecks.put(fm.getCode(), check);
                panelFms.add(check);
            }
        }
        JScrollPane scroll = new JScrollPane(panelFms);
        scroll.setBorder(BorderFactory.createTitledBorder(Keys.get("Modos_de_falla_preventivos")));
        checkAllMc.setSelected(data.isAllMc());

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonOk.addActionListener(e -> accept());
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);
        JPanel panelSouth = new JPanel(new BorderLayout());
        panelSouth.add(checkAllMc, BorderLayout.NORTH);
        panelSouth.add(panelButtons, BorderLayout.SOUTH);

        getContentPane().setLayout(new BorderLayout(5, 5));
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(panelSouth, BorderLayout.SOUTH);
        // Enter triggers accept.
        getRootPane().setDefaultButton(buttonOk);
        // Closing the window disposes it without accept, which counts as a cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public void showMe() {
        pack();
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    private List<FailureModeRf> getPreventiveFailureModes() {
        List<FailureModeRf> list = new ArrayList<FailureModeRf>();
        // A missing chain, manager or equipment list yields no modes, and the dialog then shows an
        // empty list.
        SimocaManagerNew manager = data.getChain() != null ? data.getChain().getSimocaManager() : null;
        if (manager == null || data.getListEqs() == null) {
            return list;
        }
        for (Equipment eq : data.getListEqs()) {
            // Catalogs are looked up by equipment nickname, and equipments without a catalog add
            // nothing.
            CatalogRf catalog = manager.getMapSsToCatalog().get(eq.getNickname());
            if (catalog == null) {
                continue;
            }
            for (ISO iso : catalog.getListFailureModes()) {
                // The cast requires every entry of the catalog's failure mode list to be a
                // FailureModeRf.
                FailureModeRf fm = (FailureModeRf) iso;
                // Keeps a mode only when it has a tuple type whose MES tuple type reports isMp.
                if (fm.getTupleType() != null && fm.getTupleType().getMesTupleType().isMp()) {
                    list.add(fm);
                }
            }
        }
        return list;
    }

    private void accept() {
        List<String> selected = new ArrayList<String>();
        for (Map.Entry<String, JCheckBox> e : fmChecks.entrySet()) {
            if (e.getValue().isSelected()) {
                selected.add(e.getKey());
            }
        }
        // The checked codes replace the data's list, so a previously stored code with no checkbox
        // here is dropped.
        data.setListFmsToProcessMP(selected);
        data.setAllMc(checkAllMc.isSelected());
        ok = true;
        dispose();
    }
}
