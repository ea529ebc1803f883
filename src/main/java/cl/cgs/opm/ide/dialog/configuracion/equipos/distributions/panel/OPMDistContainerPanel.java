/*
 * Shows, for one equipment config and tuple type, the list of candidate continuous distributions
 * for either TBF or TTR and the one currently in use. Choosing an entry makes it current in the
 * config, and updateForSelection then rebuilds the summary table and the density and probability
 * charts. The constructor calls initComponents first to build the widgets with placeholder models,
 * then initI18NResources to set the texts, then initValues, which swaps in the real table and list
 * models and fills them. Add, edit and remove come from the buttons, the list popup and a
 * double-click, and each ends by refreshing the list, since its model ignores listeners.
 */
package cl.cgs.opm.ide.dialog.configuracion.equipos.distributions.panel;

import cl.cgs.math.distributions.continuous.ContinuousDensityFunctionPlotter;
import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.ContinuousProbabilityFunctionPlotter;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.opm.core.elements.config.options.OPMConfigEquipo;
import cl.cgs.opm.ide.dialog.configuracion.equipos.distributions.dialog.add.OPMAddDistributionDialog;
import cl.cgs.opm.ide.dialog.configuracion.equipos.distributions.dialog.edit.OPMEditDistributionDialog;
import cl.cgs.opm.ide.dialog.configuracion.equipos.distributions.model.OPMDistTableModel;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.table.TableColumnModel;

public class OPMDistContainerPanel extends javax.swing.JPanel {

    /**
     * Set from the tab pane on each click; initValues selects this index, and because it is still
     * 0 at that point, the first tab opens.
     */
    private int tab;
    private OPMDistTableModel model;
    private final OPMConfigEquipo config;
    public static final int TBF = 0;
    public static final int TTR = 1;
    /**
     * TBF selects the config's TBF distributions; any other value is treated as TTR throughout.
     */
    private final int option;
    private final String title;
    /**
     * Names passed to ContinuousDistributionFactory to build the default instances kept in
     * typeToDist.
     */
    public static final String[] DISTRIBUTION_KEYS = new String[]{
            "Normal",
            "Weibull",
            "Double Weibull",
            "Weibull_3P",
            "Exponencial",
            "LogNormal",
            "Uniform",
            "Triangular",
            "Dirac"};
    /**
     * One factory default per DISTRIBUTION_KEYS name, looked up by getContinuousDistribution.
     */
    private HashMap<String, IContinuousDistribution> typeToDist;
    /**
     * The config's list for this option and tuple type; the list model reads it directly, so
     * removing from it changes what the list shows.
     */
    private List<IContinuousDistribution> distributions;
    private final TupleType tt;

    public OPMDistContainerPanel(OPMConfigEquipo config, int option, String title, TupleType tt) {
        initComponents();
        this.config = config;
        this.option = option;
        this.title = title;
        this.tt = tt;
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Tab indexes follow insertion order in initComponents: 0 is Probabilidad, 1 is Resumen, 2
        // is Densidad.
        tabbed.setTitleAt(0, OPMKeys.Probabilidad);
        tabbed.setTitleAt(1, OPMKeys.Resumen);
        tabbed.setTitleAt(2, OPMKeys.Densidad);
        // Replaces the "<editar>" placeholder set in initComponents.
        buttonEdit.setToolTipText(Utilities.getString("Editar"));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        tabbed = new javax.swing.JTabbedPane();
        panelProbabilityPlot = new javax.swing.JPanel();
        panelInfo = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelDensityPlot = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        scrollList = new javax.swing.JScrollPane();
        list = new JList<>();
        panelButtons = new javax.swing.JPanel();
        buttonEdit = new javax.swing.JButton();
        buttonAdd = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        tabbed.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabbedMouseClicked(evt);
            }
        });
        tabbed.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tabbedStateChanged(evt);
            }
        });
        panelProbabilityPlot.setLayout(new javax.swing.BoxLayout(panelProbabilityPlot, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Probabilidad>", panelProbabilityPlot);
        panelInfo.setLayout(new javax.swing.BoxLayout(panelInfo, javax.swing.BoxLayout.LINE_AXIS));
        scroll.setPreferredSize(new java.awt.Dimension(300, 300));
        // Placeholder model; initValues replaces it with an OPMDistTableModel.
        table.setModel(new javax.swing.table.DefaultTableModel(new Object[][]{
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
        },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scroll.setViewportView(table);
        panelInfo.add(scroll);
        tabbed.addTab("<Resumen>", panelInfo);
        panelDensityPlot.setLayout(new javax.swing.BoxLayout(panelDensityPlot, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Densidad>", panelDensityPlot);
        add(tabbed, java.awt.BorderLayout.CENTER);
        jPanel1.setLayout(new java.awt.BorderLayout());
        // Placeholder items; initValues installs a model backed by the distributions list.
        list.setModel(new javax.swing.AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        scrollList.setViewportView(list);
        jPanel1.add(scrollList, java.awt.BorderLayout.CENTER);
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        buttonEdit.setText("e");
        buttonEdit.setToolTipText("<editar>");
        buttonEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditActionPerformed(evt);
            }
        });
        panelButtons.add(buttonEdit);
        buttonAdd.setText("+");
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAdd);
        buttonRemove.setText("-");
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelButtons.add(buttonRemove);
        jPanel1.add(panelButtons, java.awt.BorderLayout.SOUTH);
        add(jPanel1, java.awt.BorderLayout.WEST);
    }

    private void buttonEditActionPerformed(java.awt.event.ActionEvent evt) {
        edit();
    }

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {
        add();
    }

    private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt) {
        remove();
    }

    private void tabbedMouseClicked(java.awt.event.MouseEvent evt) {
        tab = tabbed.getSelectedIndex();
    }

    private void tabbedStateChanged(javax.swing.event.ChangeEvent evt) {
    }

    private void load() {
    }

    private void duplicate() {
    }

    private void edit() {
        // Edits whatever is selected in the list. After showMe returns, the list is repainted and
        // the view rebuilt from the still-selected entry so the edits show.
        OPMEditDistributionDialog editDialog = new OPMEditDistributionDialog((IContinuousDistribution) list.getSelectedValue(), config, option, tt);
        editDialog.showMe();
        list.updateUI();
        updateForSelection((IContinuousDistribution) list.getSelectedValue());
    }

    private void remove() {
        // Keeps at least one distribution; removing the last one shows an error dialog instead.
        if (list.getModel().getSize() > 1) {
            // With nothing selected there is nothing to remove.
            if (list.getSelectedIndex() < 0) {
                return;
            }
            // Removes the selected entry, then selects index 0 and makes it the current
            // distribution for this option; with 3 entries and index 2 selected, 2 remain and the
            // first becomes current.
            distributions.remove(list.getSelectedIndex());
            list.setSelectedIndex(0);
            if (option == TBF) {
                config.setDist((IContinuousDistribution) list.getSelectedValue(), tt);
            } else {
                config.setDistTtr((IContinuousDistribution) list.getSelectedValue(), tt);
            }
            // The list model ignores listeners, so the JList sees the removal only through this
            // explicit refresh.
            list.updateUI();
            updateForSelection((IContinuousDistribution) list.getSelectedValue());
        } else {
            JOptionPane.showMessageDialog(panelButtons, OPMKeys.ErrorBorrarUltima, Keys.Error, JOptionPane.ERROR_MESSAGE);
        }
    }

    private void add() {
        OPMAddDistributionDialog dialog = new OPMAddDistributionDialog(new Frame(), true, config, option, tt);
        dialog.showMe(false);
        // Only a confirmed dialog changes the config; a cancelled one leaves the list as it was.
        if (dialog.isConfirmar()) {
            config.AddAndSelectDistribution(dialog.getDist(), option, tt);
            list.updateUI();
        }
    }

    public IContinuousDistribution getContinuousDistribution(String name) {
        // Returns the default instance for a DISTRIBUTION_KEYS name, or null for any other name.
        return typeToDist.get(name);
    }


    private void initValues() {
        typeToDist = new HashMap<String, IContinuousDistribution>();
        for (int i = 0; i < DISTRIBUTION_KEYS.length; i++) {
            typeToDist.put(DISTRIBUTION_KEYS[i], ContinuousDistributionFactory.getDefault(DISTRIBUTION_KEYS[i]));
        }
        model = new OPMDistTableModel();
        // Column widths are set after setModel because JTable rebuilds its columns when the model
        // changes, which would discard widths set earlier.
        table.setModel(model);
        TableColumnModel columnModel = table.getColumnModel();
        columnModel.getColumn(0).setPreferredWidth(100);
        columnModel.getColumn(1).setPreferredWidth(100);
        TableUtilities.setDefaultActions(table);
        // Current distribution and candidate list come from the TBF getters when option is TBF,
        // otherwise from the TTR getters.
        IContinuousDistribution dist = option == TBF ? config.getDist(tt) : config.getDistTtr(tt);
        distributions = option == TBF ? config.getDistributions(tt) : config.getDistributionsTtr(tt);
        model.setData(dist);
        // setData raises no event, so this fire makes the table re-read its rows.
        model.fireTableDataChanged();
        // Same chart building as updateForSelection; keep the two in step. The chart takes the
        // panel's background so it blends in.
        org.jfree.chart.ChartPanel denChartPanel = ContinuousDensityFunctionPlotter.getChartPanelWithMarkers(dist, title);
        denChartPanel.getChart().setBackgroundPaint(getBackground());
        panelDensityPlot.add(denChartPanel);
        org.jfree.chart.ChartPanel probChartPanel = ContinuousProbabilityFunctionPlotter.getChartPanelWithMarkers(dist, title);
        probChartPanel.getChart().setBackgroundPaint(getBackground());
        panelProbabilityPlot.add(probChartPanel);
        tabbed.setSelectedIndex(tab);
        // Live view over the distributions list; out-of-range indexes give null. Its add and
        // remove listener methods are empty, so each change in this class is followed by
        // list.updateUI().
        list.setModel(new javax.swing.ListModel() {
            public int getSize() {
                return distributions.size();
            }

            public Object getElementAt(int index) {
                if (index < distributions.size()) {
                    return distributions.get(index);
                }
                return null;
            }

            public void addListDataListener(javax.swing.event.ListDataListener l) {
            }

            public void removeListDataListener(javax.swing.event.ListDataListener l) {
            }
        });
        list.addMouseListener(new MouseAdapter() {
            // A double-click opens the editor; the preceding release has already made the clicked
            // entry current.
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    edit();
                }
            }

            // Any mouse release, including a right-click for the popup, applies the selected entry
            // to the config and refreshes the table and charts.
            public void mouseReleased(MouseEvent e) {
                if (option == TBF) {
                    config.setDist((IContinuousDistribution) list.getSelectedValue(), tt);
                } else {
                    config.setDistTtr((IContinuousDistribution) list.getSelectedValue(), tt);
                }
                updateForSelection((IContinuousDistribution) list.getSelectedValue());
            }
        });
        // Each popup action returns its localized label for NAME and defers every other key to
        // AbstractAction.
        JPopupMenu popup = new JPopupMenu();
        popup.add(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                add();
            }

            @Override
            public Object getValue(String key) {
                if (key.compareTo(NAME) == 0) {
                    return OPMKeys.Agregar;
                }
                return super.getValue(key);
            }
        });
        popup.add(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                remove();
            }

            @Override
            public Object getValue(String key) {
                if (key.compareTo(NAME) == 0) {
                    return OPMKeys.Eliminar;
                }
                return super.getValue(key);
            }
        });
        popup.add(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                edit();
            }

            @Override
            public Object getValue(String key) {
                if (key.compareTo(NAME) == 0) {
                    return OPMKeys.Modificar;
                }
                return super.getValue(key);
            }
        });
        popup.add(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                duplicate();
            }

            @Override
            public Object getValue(String key) {
                if (key.compareTo(NAME) == 0) {
                    return OPMKeys.Duplicar;
                }
                return super.getValue(key);
            }
        });
        popup.add(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                load();
            }

            @Override
            public Object getValue(String key) {
                if (key.compareTo(NAME) == 0) {
                    return OPMKeys.Cargar;
                }
                return super.getValue(key);
            }
        });
        list.setComponentPopupMenu(popup);
        // Selects the current distribution in the list and scrolls to it, so the list matches the
        // table and charts built above.
        list.setSelectedValue(dist, true);
    }

    /**
     * Rebuilds the table and both charts for the given distribution. Each plot panel is emptied
     * first so it holds only one chart, and updateUI re-lays it out.
     */
    private void updateForSelection(IContinuousDistribution dist) {
        model.setData(dist);
        model.fireTableDataChanged();
        panelDensityPlot.removeAll();
        org.jfree.chart.ChartPanel denChartPanel2 = ContinuousDensityFunctionPlotter.getChartPanelWithMarkers(dist, title);
        denChartPanel2.getChart().setBackgroundPaint(getBackground());
        panelDensityPlot.add(denChartPanel2);
        panelDensityPlot.updateUI();
        panelProbabilityPlot.removeAll();
        org.jfree.chart.ChartPanel probChartPanel2 = ContinuousProbabilityFunctionPlotter.getChartPanelWithMarkers(dist, title);
        probChartPanel2.getChart().setBackgroundPaint(getBackground());
        panelProbabilityPlot.add(probChartPanel2);
        panelProbabilityPlot.updateUI();
    }

    private javax.swing.JButton buttonAdd;

    private javax.swing.JButton buttonEdit;

    private javax.swing.JButton buttonRemove;

    private javax.swing.JPanel jPanel1;

    private javax.swing.JList list;

    private javax.swing.JPanel panelButtons;

    private javax.swing.JPanel panelDensityPlot;

    private javax.swing.JPanel panelInfo;

    private javax.swing.JPanel panelProbabilityPlot;

    private javax.swing.JScrollPane scroll;

    private javax.swing.JScrollPane scrollList;

    private javax.swing.JTabbedPane tabbed;

    private javax.swing.JTable table;

}
