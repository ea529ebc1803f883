/*
 * Builds one checkbox table per object type (causes, symptoms, effects) from the catalog of the
 * first subsystem's SIMOCA manager, pre-checking what is stored for the first failure mode there.
 * The three IsoCheckModel instances hold the check state. On Aceptar, save walks every subsystem
 * and mode pair and overwrites the stored lists of the visible panels with the checked objects,
 * then the dialog closes. Callers may hide panels with setVisiblePanel before showMe, which blocks
 * because the dialog is application modal.
 */
package cl.cgs.rmes.utilities.simoca;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.SimocaObjectTypesEnum;
import cl.cgs.rmes.common.simocarf.manager.isos.SimocaIsos;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Sets the causes, symptoms and effects of the given failure modes in the given subsystems. Each
 * list shows every object of its type in the SIMOCA manager, checked as stored for the first mode
 * in the first subsystem. On accept the checked objects replace, for each subsystem that has the
 * mode, the stored lists of the visible panels; hidden panels are left as they are.
 */
public class SimocaIsoListSetterDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Fixes the left-to-right order of the panels and the order in which save visits the types.
     */
    private static final SimocaObjectTypesEnum[] TYPES = {
        SimocaObjectTypesEnum.Cause, SimocaObjectTypesEnum.Symptom, SimocaObjectTypesEnum.Effect};

    private final List<FailureModeRf> listFms;
    private final List<Subsystem> listSs;
    private final SimocaManagerNew manager;
    /**
     * models and panels are keyed by the same types; save reads visibility from panels and checks
     * from models.
     */
    private final Map<SimocaObjectTypesEnum, IsoCheckModel> models = new EnumMap<>(SimocaObjectTypesEnum.class);
    private final Map<SimocaObjectTypesEnum, JPanel> panels = new EnumMap<>(SimocaObjectTypesEnum.class);
    /**
     * One row with as many columns as there are panels.
     */
    private final JPanel panelLists = new JPanel(new GridLayout(1, 0, 5, 5));

    public SimocaIsoListSetterDialog(Window owner, List<FailureModeRf> listFms, List<Subsystem> listSs) {
        super(owner, Keys.get("Modos_de_Falla"), ModalityType.APPLICATION_MODAL);
        this.listFms = listFms;
        this.listSs = listSs;
        // With no subsystems there is no manager, so the lists start empty and save does nothing.
        this.manager = listSs.isEmpty() ? null : Utilities.findChain(listSs.get(0)).getSimocaManager();
        initComponents();
    }

    private void initComponents() {
        SimocaIsos first = null;
        // Only the first subsystem and first mode seed the checks, so when several are chosen the
        // starting state may not match the others.
        if (manager != null && !listFms.isEmpty()) {
            first = manager.getSimocaContainer(listSs.get(0).getNickname()).getMapIsos().get(listFms.get(0).getCode());
        }
        for (SimocaObjectTypesEnum type : TYPES) {
            // Checks come from membership of each catalog object in the stored list; an empty
            // stored list leaves every row unchecked.
            IsoCheckModel model = new IsoCheckModel(manager == null ? new ArrayList<ISO>() : getAll(type),
                    first == null ? new ArrayList<ISO>() : getStored(first, type));
            models.put(type, model);
            JPanel panel = new JPanel(new BorderLayout());
            panel.setBorder(BorderFactory.createTitledBorder(getTitle(type)));
            panel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
            panels.put(type, panel);
            panelLists.add(panel);
        }

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Saves before disposing; Cancelar and closing the window do not save.
                save();
                dispose();
            }
        });
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonOk);
        panelButtons.add(buttonCancel);

        panelLists.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panelLists, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        setSize(900, 500);
    }

    /**
     * Only Cause and Symptom are matched here and in getAll and getStored; every other type,
     * Effect included, takes the default branch.
     */
    private static String getTitle(SimocaObjectTypesEnum type) {
        switch (type) {
            case Cause:
                return Keys.get("Causas");
            case Symptom:
                return Keys.get("Sintomas");
            default:
                return Keys.get("Efectos");
        }
    }

    private List<ISO> getAll(SimocaObjectTypesEnum type) {
        switch (type) {
            case Cause:
                return manager.getListCauses();
            case Symptom:
                return manager.getListSymptoms();
            default:
                return manager.getListEffects();
        }
    }

    private static List<ISO> getStored(SimocaIsos isos, SimocaObjectTypesEnum type) {
        switch (type) {
            case Cause:
                return isos.getCauses();
            case Symptom:
                return isos.getSymptoms();
            default:
                return isos.getEffects();
        }
    }

    /**
     * For each subsystem, and each mode its catalog knows, empties the stored list of each visible
     * type and refills it with the checked objects in catalog order, so unchecking removes. The
     * same selection goes to every pair. Example: checking only B among A, B, C when the stored
     * list is [A] leaves the stored list as [B].
     */
    private void save() {
        if (manager == null) {
            return;
        }
        for (Subsystem ss : listSs) {
            for (FailureModeRf fm : listFms) {
                // Only where the subsystem's catalog has the mode.
                if (manager.getFailureMode(fm.getCode(), ss) == null) {
                    continue;
                }
                SimocaIsos isos = manager.getElements(ss.getNickname(), fm.getCode());
                for (SimocaObjectTypesEnum type : TYPES) {
                    // Hidden panels keep what is stored, even though their models still hold
                    // checks.
                    if (panels.get(type).isVisible()) {
                        List<ISO> stored = getStored(isos, type);
                        // Clears and refills the list returned by getStored rather than setting a
                        // new one, so the change reaches the SimocaIsos only through that list
                        // object.
                        stored.clear();
                        stored.addAll(models.get(type).getChecked());
                    }
                }
            }
        }
    }

    public void setVisiblePanel(SimocaObjectTypesEnum type, boolean visible) {
        JPanel panel = panels.get(type);
        // Types other than the three in TYPES have no panel and are ignored.
        if (panel != null) {
            panel.setVisible(visible);
            // Lays the row out again after a panel is shown or hidden.
            panelLists.revalidate();
        }
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /**
     * Sets the size before centering, so the position is computed for the new size.
     */
    public void showMe(Dimension size) {
        setSize(size);
        showMe();
    }

    /**
     * One row per object: checked, code, name.
     */
    private static class IsoCheckModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        private final List<ISO> isos;
        private final boolean[] checked;

        /**
         * Sizes the flags to the catalog; each row is checked when selected holds an equal object,
         * as List.contains compares with equals.
         */
        IsoCheckModel(List<ISO> isos, List<ISO> selected) {
            this.isos = isos;
            this.checked = new boolean[isos.size()];
            for (int i = 0; i < isos.size(); i++) {
                checked[i] = selected.contains(isos.get(i));
            }
        }

        /**
         * Returns the checked objects in catalog row order, as a new list.
         */
        List<ISO> getChecked() {
            List<ISO> list = new ArrayList<>();
            for (int i = 0; i < isos.size(); i++) {
                if (checked[i]) {
                    list.add(isos.get(i));
                }
            }
            return list;
        }

        @Override
        public int getRowCount() {
            return isos.size();
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? "" : (column == 1 ? Keys.get("Codigo") : Keys.get("Nombre"));
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // Declaring column 0 as Boolean and editable makes JTable draw and toggle it as a
            // checkbox.
            return column == 0 ? Boolean.class : String.class;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }

        @Override
        public Object getValueAt(int row, int column) {
            if (column == 0) {
                return checked[row];
            }
            return column == 1 ? isos.get(row).getCode() : isos.get(row).getName();
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            if (column == 0) {
                // Anything other than Boolean.TRUE, null included, unchecks; the event repaints
                // the cell.
                checked[row] = Boolean.TRUE.equals(value);
                fireTableCellUpdated(row, column);
            }
        }
    }
}
