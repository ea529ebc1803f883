/*
 * Modal dialog for choosing the duration distribution of a POSExogenous from the distributions
 * held by its POSDurationGroup. The left list shows each distribution's key, with the group's
 * currently selected one in bold. Clicking an entry replaces the right panel with the
 * configuration panel the group builds for that index. Selecting, through the button or the list's
 * popup menu, changes the group's selected index, and the button refuses distributions whose lower
 * bound is negative. Both the Close button and the window's close box go through close, which
 * keeps the dialog open while the selected distribution's lower bound is negative.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListCellRenderer;
import javax.swing.WindowConstants;

public class POSDurationConfDialog extends JDialog {

    /**
     * Keys from durGroup, in the same index order that the renderer and getDistAt use.
     */
    private String[] distList;
    private POSDurationGroup durGroup;
    /**
     * Panel currently shown in panelConf; getPanelForSelection rebuilds it whenever the shown
     * index changes.
     */
    private JPanel plot;	// Panel de la distribucion seleccionada o panel de seleccion

    private JButton buttonClose;
    private JButton buttonSelect;
    private JLabel labelInfo;
    private JList list;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelConf;
    private JPanel panelInfo;
    private JPanel panelSelection;
    private JPanel panelSelectionButtons;
    private JScrollPane scrollList;
    private JSplitPane split;

    public POSDurationConfDialog(Window parent, POSExogenous exogenous) {
        super(parent, "Configurar Distribucion de Duracion: " + exogenous.getName(), Dialog.ModalityType.APPLICATION_MODAL);

        durGroup = exogenous.getDurationGroup();

        initComponents();
        // Must follow initComponents, because it replaces the placeholder list model and the close
        // operation that initComponents set.
        initValues();
    }

    private void initValues() {
        // Overrides the DISPOSE_ON_CLOSE set in initComponents, so the close box no longer
        // disposes on its own and instead goes through close and its lower-bound check.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });

        list.removeAll();

        distList = durGroup.getKeyArray();
        // Replaces the placeholder Item 1 to Item 5 model from initComponents.
        list.setListData(distList);

        int selectedIndex = durGroup.getSelectedIndex();
        // The dialog opens with the group's selected distribution highlighted in the list and its
        // panel shown on the right.
        list.setSelectedIndex(selectedIndex);
        list.setCellRenderer(new ListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // The text comes from the distribution at the same index rather than from value,
                // and the label is opaque so the background set below is painted.
                JLabel label = new JLabel();
                label.setOpaque(true);

                IContinuousDistribution dist = durGroup.getDistAt(index);
                label.setText(dist.getKey());

                Font font = label.getFont();
                // Bold marks the group's selected distribution, which can differ from the row
                // highlighted in the list.
                if (index == durGroup.getSelectedIndex()) {
                    font = font.deriveFont(Font.BOLD);
                    label.setFont(font);
                }

                label.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());

                return label;
            }
        });

        JPopupMenu popup = new JPopupMenu();
        // Right-click menu that offers selection alongside the button.
        popup.add(new SelectDistributionAction());
        list.setComponentPopupMenu(popup);

        plot = durGroup.getPanelForSelection(this, selectedIndex);
        panelConf.removeAll();
        panelConf.add(plot);
        // Refreshes panelConf after its child is swapped.
        panelConf.updateUI();
    }

    private class SelectDistributionAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            // Uses the row highlighted in the list; when no row is highlighted, the group's
            // selection is unchanged.
            int selectedIndex = list.getSelectedIndex();
            if (selectedIndex != -1) {
                durGroup.setSelectedIndex(selectedIndex);
            }
            // Refreshes the left side so the bold entry follows the new selected index.
            panelSelection.updateUI();
        }

        /**
         * Supplies the menu text and tooltips by key instead of storing them with putValue; any
         * other key falls through to the stored values.
         */
        public Object getValue(String key) {
            if (key.compareTo(Action.NAME) == 0) {
                return "Seleccionar";
            } else if (key.compareTo(Action.SHORT_DESCRIPTION) == 0) {
                return "Seleccionar un distribucion";
            } else if (key.compareTo(Action.LONG_DESCRIPTION) == 0) {
                return "Seleccionar un distribucion";
            }

            return super.getValue(key);
        }
    }

    public void showMe() {
        // Uses a fixed 800 by 600 size instead of pack, then centers the dialog on the screen;
        // since it is modal, setVisible blocks until it is disposed.
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void close() {
        IContinuousDistribution dist = durGroup.getSelectedDist();

        // For example, a selected distribution with a lower bound of -1.0 shows a warning
        // containing -1.0 and the dialog stays open; a lower bound of 0.0 or more disposes it.
        if (dist.getLowerBound() >= 0.0f) {
            dispose();
        } else {
            String lb = "" + dist.getLowerBound();
            Utilities.showWarn(this, "La distribucion seleccionada posee limite inferior negativo: " + lb);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        split = new JSplitPane();
        panelSelection = new JPanel();
        scrollList = new JScrollPane();
        list = new JList();
        panelSelectionButtons = new JPanel();
        buttonSelect = new JButton();
        panelCenter = new JPanel();
        panelInfo = new JPanel();
        labelInfo = new JLabel();
        panelConf = new JPanel();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Gives the distribution list 250 pixels on the left side of the split.
        split.setDividerLocation(250);

        panelSelection.setBorder(BorderFactory.createTitledBorder("Distribucion"));
        panelSelection.setLayout(new BorderLayout());

        list.setModel(new AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        // Mouse clicks, not selection events, drive the right-hand panel.
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                listMouseClicked(evt);
            }
        });
        scrollList.setViewportView(list);

        panelSelection.add(scrollList, BorderLayout.CENTER);

        panelSelectionButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonSelect.setText("Seleccionar");
        buttonSelect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSelectActionPerformed(evt);
            }
        });
        panelSelectionButtons.add(buttonSelect);

        panelSelection.add(panelSelectionButtons, BorderLayout.SOUTH);

        split.setLeftComponent(panelSelection);

        panelCenter.setLayout(new BorderLayout());

        labelInfo.setBackground(new Color(0, 0, 0));
        labelInfo.setFont(new Font("Tahoma", Font.BOLD, 11));
        labelInfo.setForeground(new Color(255, 0, 0));
        labelInfo.setText("Para guardar los cambios presione 'Actualizar'");
        panelInfo.add(labelInfo);

        panelCenter.add(panelInfo, BorderLayout.NORTH);

        panelConf.setLayout(new BoxLayout(panelConf, BoxLayout.LINE_AXIS));
        panelCenter.add(panelConf, BorderLayout.CENTER);

        split.setRightComponent(panelCenter);

        getContentPane().add(split, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonSelectActionPerformed(ActionEvent evt) {
        int selectedIndex = list.getSelectedIndex();

        if (selectedIndex != -1) {
            final IContinuousDistribution dist = durGroup.getDistAt(selectedIndex);

            // Only a distribution with a lower bound of zero or more becomes the group's
            // selection; otherwise the previous selection stays and a warning shows the bound.
            if (dist.getLowerBound() >= 0.0f) {
                durGroup.setSelectedIndex(selectedIndex);
            } else {
                String lb = "" + dist.getLowerBound();
                Utilities.showWarn(this, "No se permite una distribucion con limite inferior negativo: " + lb);
            }
        }
        // Refreshes the list even when nothing changed, so the bold entry always matches the
        // group.
        panelSelection.updateUI();
    }

    private void listMouseClicked(MouseEvent evt) {
        // Shows the configuration panel for the list's selected entry without changing the group's
        // selected distribution.
        int selectedIndex = list.getSelectedIndex();
        if (selectedIndex != -1) {
            plot = durGroup.getPanelForSelection(this, selectedIndex);
            panelConf.removeAll();
            panelConf.add(plot);
            panelConf.updateUI();
        }
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Same guarded path as the window's close box.
        close();
    }
}
