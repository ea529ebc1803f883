/*
 * Builds the combo and a CardLayout container first, then fills the combo with every model type,
 * selects the model's stored type and shows its card. After that, changing the selection writes
 * the chosen type back to the simulable's model and switches cards. Cards are keyed by the enum
 * constant's name and created lazily. The built set records which ones exist, so each type's panel
 * is made at most once and stays in the container when the user switches away and back.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSSimulationModelType;
import cl.cgs.pos.ide.model.rule.POSRulesPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumSet;
import java.util.Set;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Simulation model of one simulable item (equipment, master, model): the combo chooses the model
 * type the item is simulated with, and the panel below edits the data of that type (distributions
 * for simple and multiple, history, rules, mixed). A type's panel is built the first time it is
 * shown.
 */
@SuppressWarnings("serial")
public class POSWsTabSimulationModelPanel extends JPanel {

    private final IPOSSimulable simulable;
    /**
     * Types whose card has already been added to panelContainer.
     */
    private final Set<POSSimulationModelType> built = EnumSet.noneOf(POSSimulationModelType.class);
    private JComboBox<POSSimulationModelType> combo;
    private JPanel panelContainer;

    public POSWsTabSimulationModelPanel(IPOSSimulable simulable) {
        this.simulable = simulable;
        // initComponents must run first, because initValues uses combo and panelContainer.
        initComponents();
        initValues();
    }

    private void initValues() {
        for (POSSimulationModelType type : POSSimulationModelType.values()) {
            combo.addItem(type);
        }
        POSSimulationModel sm = simulable.getSimulationModel();
        // A model with no type yet is shown as SIMPLE. This does not write SIMPLE back to the
        // model; only a later combo change does.
        POSSimulationModelType type = sm.getSimulationModelType() == null ? POSSimulationModelType.SIMPLE : sm.getSimulationModelType();
        combo.setSelectedItem(type);
        show(type);
        // The listener is added after the initial selection, so selecting the stored type does not
        // call comboActionPerformed or write to the model.
        combo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                comboActionPerformed();
            }
        });
    }

    private void comboActionPerformed() {
        POSSimulationModelType type = (POSSimulationModelType) combo.getSelectedItem();
        if (type != null) {
            simulable.getSimulationModel().setSimulationModelType(type);
            show(type);
        }
    }

    private void show(POSSimulationModelType type) {
        // The first time a type is shown, its panel is built and registered under the type's name;
        // later calls only switch the card.
        if (!built.contains(type)) {
            panelContainer.add(createPanel(type), type.name());
            built.add(type);
        }
        ((CardLayout) panelContainer.getLayout()).show(panelContainer, type.name());
        // Needed because a card may just have been added to a container that is already visible.
        revalidate();
        repaint();
    }

    private JComponent createPanel(POSSimulationModelType type) {
        POSSimulationModel sm = simulable.getSimulationModel();
        switch (type) {
            case SIMPLE:
                return new POSWsTabSimpleSimulationModelPanel(simulable);
            case MULTIPLE:
                return new POSWsTabMultiplSimulationModelPanel(simulable);
            case HISTORIC:
                return new POSWsTabHistoricSimulationModelPanel(simulable);
            case RULES:
                return new POSRulesPanel(simulable);
            case MIXED:
                return new POSWsTabMixedSimulationModelPanel(sm.getMixedSimulationModel(), simulable);
            // Any type without a dedicated panel gets a placeholder that shows its name.
            default:
                JPanel panel = new JPanel();
                panel.add(new JLabel(type.getName()));
                return panel;
        }
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        JPanel panelSelection = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelSelection.add(new JLabel(Keys.get("Modelo_de_Simulacion") + ":"));
        combo = new JComboBox<POSSimulationModelType>();
        combo.setRenderer(new DefaultListCellRenderer() {
            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                // Shows getName instead of the enum's toString; any other value passes through
                // unchanged.
                Object text = value instanceof POSSimulationModelType ? ((POSSimulationModelType) value).getName() : value;
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        });
        panelSelection.add(combo);
        add(panelSelection, BorderLayout.NORTH);
        panelContainer = new JPanel(new CardLayout());
        add(panelContainer, BorderLayout.CENTER);
    }
}
