/*
 * Splits the measure-parameters screen into an equipment tree on the left and a read-only measure
 * table on the right, both built from the same RBMConfigContext. The tree panel fires a
 * NODES_CHECKED property change when its checks change. The listener registered here responds by
 * rebuilding the table rows. It takes the subsystems the context reports as checked and looks each
 * one up in the table panel's subsystem-to-measures map. Both child panels are created once in the
 * constructor and exposed through getters.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.rmes.common.Subsystem;

import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Parametros de medicion: arbol de equipos a la izquierda y tabla de mediciones a la derecha. Al
 * marcar equipos en el arbol la tabla muestra solo las mediciones de los equipos marcados.
 */
public class MeasureParametersConfigPanelDivider extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Shared by both child panels, and read again on every check change to get the checked
     * subsystems.
     */
    private final RBMConfigContext context;
    private MeasureParametersConfigTreePanel panelTree;
    private MeasureParametersConfigTablePanel panelTable;

    public MeasureParametersConfigPanelDivider(RBMConfigContext context) {
        this.context = context;
        initComponents();
    }

    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JPanel panelTreeArea = new JPanel();
        panelTreeArea.setBackground(Color.WHITE);
        panelTreeArea.setLayout(new BoxLayout(panelTreeArea, BoxLayout.Y_AXIS));
        JPanel title = new JPanel();
        title.setBackground(Color.WHITE);
        // A maximum height of 40 keeps the vertical BoxLayout from stretching the title, while the
        // wide cap lets it fill the area's width.
        title.setMaximumSize(new Dimension(32767, 40));
        title.setPreferredSize(new Dimension(100, 40));
        title.add(new JLabel("Selección de Equipos"));
        panelTreeArea.add(title);

        panelTree = new MeasureParametersConfigTreePanel(context);
        panelTreeArea.add(panelTree);
        panelTable = new MeasureParametersConfigTablePanel(context);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelTreeArea, panelTable);
        // The tree side starts 320 pixels wide, and the one-touch arrows let the user collapse
        // either side.
        split.setDividerLocation(320);
        split.setOneTouchExpandable(true);
        add(split);

        // The listener is added only after both panels exist, because showCheckedSubsystems reads
        // panelTable.
        panelTree.addPropertyChangeListener(MeasureParametersConfigTreePanel.NODES_CHECKED, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                showCheckedSubsystems();
            }
        });
    }

    /**
     * Shows in the table the measures of the equipments checked on the tree.
     */
    private void showCheckedSubsystems() {
        Map<Subsystem, List<MeasureEquipment>> msSsMap = panelTable.getMsSsMap();
        List<MeasureEquipment> rows = new ArrayList<MeasureEquipment>();
        // Rows follow the order of the checked subsystems. For example, checked A and B, with A
        // mapped to [m1, m2] and B absent from the map, give [m1, m2]. No checks, a null map or no
        // matches give an empty table.
        for (Subsystem ss : context.createCheckedSubsystemsOnTree()) {
            List<MeasureEquipment> list = msSsMap != null ? msSsMap.get(ss) : null;
            if (list != null) {
                rows.addAll(list);
            }
        }
        // setRows notifies no listeners, so the explicit fire on the next line is what repaints
        // the table.
        panelTable.getTableModel().setRows(rows);
        panelTable.getTableModel().fireTableDataChanged();
    }

    public MeasureParametersConfigTreePanel getPanelTree() {
        return panelTree;
    }

    public MeasureParametersConfigTablePanel getPanelTable() {
        return panelTable;
    }
}
