/*
 * Builds wizard page number 4 for one critical failure mode: an Ishikawa diagram, an editable
 * cause table and a split view that pairs the diagram with Pareto charts from a plugin service,
 * switched through a CardLayout. The constructor builds the generated form, then the Ishikawa
 * panel, then registers the cards under constant names, so showCard only works once initCards has
 * run. Outside code opens the table through showTableForCause3, passing a table model and the text
 * field that receives the model's root cause, and each property change of the table writes that
 * value back. Labels and arrow buttons on the wizard's main panel are switched in step with each
 * card change.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage4;
import cl.cgs.critialfailuremode.gui.wizard.pages.example.AcrWizPage4ExampleIshikawa;
import cl.cgs.critialfailuremode.gui.wizard.pages.example.AcrWizPage4ExampleTable;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.critialfailuremode.main.manager.CfmDataContainer;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.chart.ui.UIChartPanel;
import cl.sytenix.ishikawa.diagrama.FilaCaracteristica;
import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Swing panel that also reports to the wizard, through the page interface, whether it is shown and
 * which page number it is.
 */
public class AcrWizardPanelPage4 extends javax.swing.JPanel implements AcrWizardPanelPageInterface {

    /**
     * Shared wizard state that supplies the failure mode, the main panel, the parent dialog and
     * the Ishikawa rows.
     */
    private final AcrWizardContext contextWizard;
    /**
     * Backs showPanel() and is mirrored by the Include checkbox; it starts true, so the checkbox
     * starts selected.
     */
    private transient boolean showPanel = true;
    /**
     * Returned by getPanelNumber and, as text, by getPanelNumberAsString.
     */
    public static final int PANEL_NUMBER = 4;
    private static final String CARD_PARETO = "CARD_PARETO";
    /**
     * One diagram instance that is moved between scrollIshikawa and scrollSplit by showCard,
     * because a Swing component can sit in only one container at a time.
     */
    private JPanelIshikawa ishikawa;
    // tabla para el "por que"
    private transient AcrWizModelPage4 model;
    // JTextField donde se guardará la Causa Raiz final (será mostrada al usuario)
    private JTextField textFieldCause3;
    /**
     * Flipped only by showHelp() in this class, so it alternates the help and main cards on each
     * call; other card switches leave it as it is.
     */
    boolean showHelp = false;
    private final CriticalFailureManager manager;
    /**
     * When true, the Pareto card is on screen and the next call to generateAndShowPareto returns
     * to the diagram instead of querying the service again.
     */
    private boolean backToIshikawa = false;
    private JLabel labelIndex;
    private final AcrGuiContext acrGuiContext;

    /**
     * Creates new form AcrWizardPanelPage4
     */
    public AcrWizardPanelPage4(AcrWizardContext contextWizard, AcrGuiContext context) {
        // The generated components must exist first, because every later step in the constructor
        // uses them; contextWizard and manager are assigned before initIshikawaPanel and
        // initCards, which read them.
        initComponents();
        this.contextWizard = contextWizard;
        this.acrGuiContext = context;
        this.manager = context.getCfmManager();
        initCheckInclude();
        labelTitle.setText(getTitulo());
        labelFm.setText(contextWizard.getFailureMode().getName());
        initIshikawaPanel();
        initCards();
        setDividerLocation();


        // Runs last so that the translated texts replace the texts set in initComponents.
        i18n();
    }

    /**
     * Applies translated texts and hides the table help button; showCard makes that button visible
     * again only on the help card.
     */
    private void i18n() {
        checkInclude.setText(Keys.get("Incluir"));
        buttonHelpTable.setText("?");
        buttonHelpTable.setVisible(false);
        buttonCausesBack.setText(Keys.get("Volver"));
    }

    private void setDividerLocation() {
        // Deferred to the event queue so the split is measured after the pending layout work; a
        // width of 1000 puts the divider at 500, while a split not yet laid out gives width 0 and
        // a divider at 0.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                split.setDividerLocation(split.getSize().width / 2);
            }
        });
    }

    /**
     * Opens the cause table for the given model; the model has to be stored before initCauseTable,
     * which reads its include flag and installs it on the table.
     */
    public void showTableForCause3(AcrWizModelPage4 model, JTextField textFieldCause3) {
        this.model = model;
        this.textFieldCause3 = textFieldCause3;
        // muestra la tabla
        initCauseTable();
        // The editors are attached after initCauseTable because JTable.setModel rebuilds the
        // columns from the new model by default, which would drop editors set earlier.
        JTextField txtCol1 = new JTextField();
        JTextField txtCol2 = new JTextField();
        // Limita la cantidad de caracteres de cada columna editable
        txtCol1.setDocument(new LimitedCharacterRow(50));
        txtCol2.setDocument(new LimitedCharacterRow(30));
        // Column 1 entries are capped at 50 characters and column 2 entries at 30 characters.
        tableCause3.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(txtCol1));
        tableCause3.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(txtCol2));
        // flechita
        labelIndex = contextWizard.getMainPanel().getLabelArrowWhyTable();
        labelIndex.setVisible(true);
        // RCA pasa a ser generico
        JLabel labelRCA = contextWizard.getMainPanel().getLabelRCA();
        labelRCA.setFont(labelRCA.getFont().deriveFont(Font.PLAIN));
        labelRCA.setForeground(Color.black);
        labelRCA.setText(Keys.get("RCA"));
        // oculta el label JackKnife
        contextWizard.getMainPanel().getLabelJackKnife().setVisible(false);
        // show table
        showCard("CARD_HELP");
    }

    /**
     * Leaves the table and restores the main panel labels to the state that showTableForCause3
     * changed. If the model reports incomplete data, the user is asked whether to continue; only a
     * No answer keeps the table open.
     */
    private void causesBackAction() {
        if (!model.validateData()) {
            int opt = Utilities.showYesNoQuestion(contextWizard.getParentDialog(),
                    Keys.get("Debe_llenar_todos_los_campos_de_la_columna_¿Por_Que?") + ", " + Keys.Desea_continuar);
            if (opt == JOptionPane.NO_OPTION) {
                return;
            }
        }

        // draw back to Ishikawa
        JLabel labelRCA = contextWizard.getMainPanel().getLabelRCA();
        contextWizard.getMainPanel().getLabelArrowWhyTable().setVisible(false);
        showCard("CARD_MAIN");
        labelRCA.setFont(labelRCA.getFont().deriveFont(Font.BOLD));
        labelRCA.setForeground(Color.blue);
        labelRCA.setText("->" + Keys.get("RCA"));
        contextWizard.getMainPanel().getLabelJackKnife().setVisible(true);
    }

    /**
     * Acts as a toggle: one call fetches and shows the Pareto charts, and the next call shows the
     * diagram again. If no plugin service is found, nothing is shown and the flag stays false, so
     * the next call tries the service again.
     */
    public final void generateAndShowPareto() {
        if (backToIshikawa) {
            showCard(CARD_MAIN);
            backToIshikawa = false;
            return;
        }
        // A selected subsystem is required; without one the method throws before any parameters
        // are built.
        Subsystem ss = manager.selectedSubsystem;
        CriticalFailureMode cfm = contextWizard.getFailureMode();
        if (ss == null) {
            throw new RuntimeException("Euipo nulo!");
        }

        Chain chain = Utilities.findChain(ss);

        IPluginService ps = PluginServicesUtils.getPluginServiceNoEx("mes.failuremodes");
        if (ps != null) {
            // The query covers the manager's selected interval, this failure mode and a list
            // holding only the selected subsystem together with its chain.
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("in_from", manager.selectedInterval.getFromAsDate());
            parameters.put("in_to", manager.selectedInterval.getToAsDate());
            parameters.put("useNicknames", false);
            parameters.put("in_fm_id", cfm.getId());

            List<Subsystem> listSs = new ArrayList<>();
            listSs.add(ss);
            parameters.put("in_ss_list", listSs);

            parameters.put("in_chain", chain);
            parameters.put("listFilters", Utilities.getMcTupleTypes());
            parameters.put("limitFmCount", -1);
            parameters.put("parentDialog", null);
            parameters.put("0_no_indexado_1_indexado", 0);

            // The service returns two chart panels, one by hours and one by count, under the two
            // output keys read below.
            Map<String, Object> result = ps.serve("srv_plot_causes", parameters);
            UIChartPanel panelHours = ((UIChartPanel) result.get("out_uichartdialog_hours"));
            panelHours.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Pareto_Causas") + ": " + cfm.getName() + " (" + Keys.Horas + ")"));
            panelHours.setDividerLocation(900);

            UIChartPanel panelCount = ((UIChartPanel) result.get("out_uichartdialog_count"));
            panelCount.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Pareto_Causas") + ": " + cfm.getName() + " (" + Keys.Horas + ")"));
            panelCount.setDividerLocation(900);

            // Clearing the tabs first stops repeated calls from piling up chart tabs.
            tabsPareto.removeAll();
            tabsPareto.add(panelHours);
            tabsPareto.add(panelCount);

            showCard(CARD_PARETO);
            backToIshikawa = true;
        }
    }

    /**
     * removeAll drops the card names set by the generated code and registers the same components
     * under the constants that showCard switches on; panelCause3 ends up shown through CARD_HELP.
     */
    private void initCards() {
        panelCard.removeAll();
        // main Ishikawa
        panelCard.add(scrollIshikawa, CARD_MAIN);
        // Causes card
        panelCard.add(panelCause3, CARD_CAUSE);
        // Help card
        panelCard.add(panelCause3, CARD_HELP);
        // Pareto y Tabla Ishikawa
        panelCard.add(panelParetoTable, CARD_PARETO);
        // show main Ishikawa
        showCard(CARD_MAIN);
    }

    public void updateIshikawaView() {
        showCard(CARD_MAIN);
    }

    /**
     * Besides flipping the card, each case sets which help button and Include checkbox are visible
     * and whether the main panel's arrow buttons show. Any name other than the three handled
     * constants throws.
     */
    private void showCard(String name) {
        CardLayout layout = ((CardLayout) panelCard.getLayout());
        // Main panel can be null, for example while the wizard is still being put together, so
        // every use below is guarded.
        AcrWizardPanelMain panelMain = contextWizard.getMainPanel();
        // switch oara cad auno de los estados que recibe el panel
        switch (name) {
            case CARD_MAIN:
                buttonHelpTable.setVisible(false);
                buttonHelpIshikawa.setVisible(true);
                // Puts the diagram back into its own scroll pane, since the Pareto case moves it
                // into scrollSplit.
                scrollIshikawa.setViewportView(ishikawa);
                checkInclude.setVisible(true);
                if (panelMain != null) {
                    panelMain.setButtonsArrowVisible(true);
                }
                layout.show(panelCard, name);
                break;
            // Card de ayuda
            case CARD_HELP:
                buttonHelpTable.setVisible(true);
                buttonHelpIshikawa.setVisible(false);
                checkInclude.setVisible(false);
                if (panelMain != null) {
                    panelMain.setButtonsArrowVisible(false);
                }
                layout.show(panelCard, name);
                break;
            case CARD_PARETO:
                buttonHelpIshikawa.setVisible(false);
                buttonHelpTable.setVisible(false);
                // muestra el Ishikawa junto al Pareto
                scrollSplit.setViewport(null);
                scrollSplit.setViewportView(ishikawa);
                checkInclude.setVisible(false);
                if (panelMain != null) {
                    panelMain.setButtonsArrowVisible(true);
                }
                layout.show(panelCard, name);
                break;
            default:
                throw new RuntimeException("Nombre de carta desconocido! : " + name);
        }
    }

    /**
     * Toggles between the help card and the diagram; the first call shows help because the flag
     * starts false.
     */
    public void showHelp() {
        showHelp = !showHelp;
        if (showHelp) {
            showCard(CARD_HELP);
        } else {
            showCard(CARD_MAIN);
        }
    }
    private static final String CARD_MAIN = "CARD_MAIN";
    private static final String CARD_CAUSE = "CARD_CAUSE";
    private static final String CARD_HELP = "CARD_HELP";

    /**
     * Binds the stored model to the table and styles it; the checkbox is synced from the model
     * first so it matches the model being shown.
     */
    private void initCauseTable() {
        checkIncludeTable.setSelected(model.isInclude());
        tableCause3.setModel(model);
        // color de fondo
        tableCause3.setBackground(Color.white);
        // color header
        tableCause3.getTableHeader().setOpaque(false);
        tableCause3.getTableHeader().setBackground(Color.black);
        tableCause3.getTableHeader().setForeground(Color.white);
        tableCause3.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, 11));
        // render negrita de la primera columna
        tableCause3.getColumnModel().getColumn(0).setCellRenderer(new TableRendererBold());
        // termina la edición si se pierde el foco
        tableCause3.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        tableCause3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Picks the diagram source in order: the node kept in the manager's data container for this
     * failure mode, then the failure mode's own Ishikawa data, then a new diagram built from the
     * failure mode's name.
     */
    public final void initIshikawaPanel() {
        AcrWizardContext context = contextWizard;
        CriticalFailureMode fm = context.getFailureMode();
        CfmDataContainer container = manager.mapCfmToDataContainer.get(fm);

        if ((container != null) && (container.getIshikawaNodo() != null)) {
            ishikawa = new JPanelIshikawa(container.getIshikawaNodo(), null, false, acrGuiContext, contextWizard);
        } else {
            if (fm.getIshikawa() != null) {
                ishikawa = new JPanelIshikawa(fm.getIshikawa(), null, false, acrGuiContext, context);
            } else {
                ishikawa = new JPanelIshikawa(fm.getName(), acrGuiContext, context);
            }
        }
        scrollIshikawa.setViewportView(ishikawa);
    }

    /**
     * Returns the same diagram instance that showCard moves between cards.
     */
    public JPanelIshikawa getIshikawaPanel() {
        return ishikawa;
    }

    /**
     * Syncs the checkbox with showPanel, which is still at its initial true during construction.
     */
    private void initCheckInclude() {
        checkInclude.setSelected(showPanel());
    }

    /**
     * Gathers one why table model per Ishikawa row held by the wizard context, in row order; an
     * empty row list gives an empty list.
     */
    public List<AcrWizModelPage4> getTableModelList() {
        List<AcrWizModelPage4> list = new ArrayList<>();
        for (FilaCaracteristica row : contextWizard.getIshikawaRows()) {
            list.add(row.getTableModel5PorQues());
        }
        return list;
    }

    public AcrWizModelPage4 getModel() {
        return model;
    }

    /**
     * Copies the model's root cause into the text field given to showTableForCause3; it does
     * nothing until a model has been set, which covers property events fired before the table was
     * opened.
     */
    private void saveCausaRaizFromTable() {
        if (model != null) {
            String cause3 = model.getCausaRaiz();
            textFieldCause3.setText(cause3);
        }
    }

    @Override
    public final String getTitulo() {
        return Keys.get("Identificaciones_de_causas_directas_y_raices");
    }

    @Override
    public void saveData() {
    }

    /**
     * Renders the title column in bold. The parent call resets the font from the table each time,
     * so the bold font is derived fresh per cell instead of stacking; the check uses the view
     * column index.
     */
    class TableRendererBold extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            if (column == 0) { //title
                c.setFont(c.getFont().deriveFont(Font.BOLD));
            }
            return c;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify
     * this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel11 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        labelTitle = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        labelFm = new javax.swing.JLabel();
        panelButtons = new javax.swing.JPanel();
        checkInclude = new javax.swing.JCheckBox();
        buttonHelpIshikawa = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        panelCard = new javax.swing.JPanel();
        scrollIshikawa = new javax.swing.JScrollPane();
        panelCause3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        buttonAddRow = new javax.swing.JButton();
        buttonRemoveRow = new javax.swing.JButton();
        buttonHelpTable = new javax.swing.JButton();
        buttonCausesBack = new javax.swing.JButton();
        checkIncludeTable = new javax.swing.JCheckBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableCause3 = new javax.swing.JTable();
        panelParetoTable = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        scrollSplit = new javax.swing.JScrollPane();
        tabsPareto = new javax.swing.JTabbedPane();

        setLayout(new java.awt.BorderLayout());

        jPanel11.setLayout(new javax.swing.BoxLayout(jPanel11, javax.swing.BoxLayout.Y_AXIS));

        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.Y_AXIS));

        labelTitle.setFont(new java.awt.Font("Lucida Grande", Font.BOLD, 36));
        labelTitle.setText("TITULO");
        jPanel7.add(labelTitle);

        jPanel3.add(jPanel7);

        labelFm.setFont(new java.awt.Font("Dialog", Font.PLAIN, 24));
        labelFm.setText("nombre modo de falla");
        jPanel6.add(labelFm);

        jPanel3.add(jPanel6);

        jPanel11.add(jPanel3);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        checkInclude.setText("Incluir");
        checkInclude.setToolTipText(Keys.get("Incluir_esta_vista_en_el_template_final"));
        checkInclude.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkIncludeActionPerformed(evt);
            }
        });
        panelButtons.add(checkInclude);

        buttonHelpIshikawa.setText("?");
        buttonHelpIshikawa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonHelpIshikawaActionPerformed(evt);
            }
        });
        panelButtons.add(buttonHelpIshikawa);

        jPanel11.add(panelButtons);

        add(jPanel11, java.awt.BorderLayout.NORTH);

        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        panelCard.setLayout(new java.awt.CardLayout());
        panelCard.add(scrollIshikawa, "card2");

        panelCause3.setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAddRow.setText("+");
        buttonAddRow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddRowActionPerformed(evt);
            }
        });
        jPanel1.add(buttonAddRow);

        buttonRemoveRow.setText("-");
        buttonRemoveRow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveRowActionPerformed(evt);
            }
        });
        jPanel1.add(buttonRemoveRow);

        buttonHelpTable.setText("?");
        buttonHelpTable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonHelpTableActionPerformed(evt);
            }
        });
        jPanel1.add(buttonHelpTable);

        buttonCausesBack.setText("<Volver>");
        buttonCausesBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCausesBackActionPerformed(evt);
            }
        });
        jPanel1.add(buttonCausesBack);

        checkIncludeTable.setText("Incluir");
        checkIncludeTable.setToolTipText(Keys.get("Incluye_la_tabla_de_Los_Porque_en_el_reporte"));
        checkIncludeTable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkIncludeTableActionPerformed(evt);
            }
        });
        jPanel1.add(checkIncludeTable);

        panelCause3.add(jPanel1, java.awt.BorderLayout.NORTH);

        tableCause3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // JTable fires property changes when its model is set and when a cell editor starts or
        // stops, so each finished edit pushes the root cause into the text field.
        tableCause3.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tableCause3PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(tableCause3);

        panelCause3.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        panelCard.add(panelCause3, "card3");

        panelParetoTable.setLayout(new javax.swing.BoxLayout(panelParetoTable, javax.swing.BoxLayout.LINE_AXIS));

        split.setLeftComponent(scrollSplit);
        split.setRightComponent(tabsPareto);

        panelParetoTable.add(split);

        panelCard.add(panelParetoTable, "card4");

        jPanel2.add(panelCard);

        add(jPanel2, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Setting the checkbox again inside setShowPanel does not fire an action event, so this
     * handler does not loop.
     */
    private void checkIncludeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkIncludeActionPerformed
        setShowPanel(checkInclude.isSelected());
    }//GEN-LAST:event_checkIncludeActionPerformed

    private void tableCause3PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tableCause3PropertyChange
        // save Causa Raiz value
        saveCausaRaizFromTable();
    }//GEN-LAST:event_tableCause3PropertyChange

    private void buttonHelpTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonHelpTableActionPerformed

        // Fills a separate example model with sample answers in rows 0 to 4, columns 1 and 2, and
        // shows it in a dialog; the user's model is not touched.
        AcrWizModelPage4 modelHelp = new AcrWizModelPage4(false);
        modelHelp.setValueAt(Keys.get("Causa_Raiz"), 0, 1);
        modelHelp.setValueAt("Tomas_Vidal", 0, 2);
        modelHelp.setValueAt(Keys.get("Rotura"), 1, 1);
        modelHelp.setValueAt("Tomas Vidal", 1, 2);
        modelHelp.setValueAt(Keys.get("Sobrecalentamiento"), 2, 1);
        modelHelp.setValueAt("Marta Rojas", 2, 2);
        modelHelp.setValueAt(Keys.get("Falla_externa"), 3, 1);
        modelHelp.setValueAt("Jorge Pinto", 3, 2);
        modelHelp.setValueAt(Keys.get("Corte"), 4, 1);
        modelHelp.setValueAt("Diego Lagos", 4, 2);
        AcrWizPage4ExampleTable exampleDialog = new AcrWizPage4ExampleTable(contextWizard.getParentDialog(), modelHelp);
        exampleDialog.showMe();
    }//GEN-LAST:event_buttonHelpTableActionPerformed

    private void checkIncludeTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkIncludeTableActionPerformed
        // Uses the model from showTableForCause3; the checkbox sits on the table card, which is
        // reached only after that call.
        model.setInclude(checkIncludeTable.isSelected());
    }//GEN-LAST:event_checkIncludeTableActionPerformed

    private void buttonCausesBackActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCausesBackActionPerformed
        // save data form table Causes
        saveCausaRaizFromTable();
        causesBackAction();
    }//GEN-LAST:event_buttonCausesBackActionPerformed

    private void buttonHelpIshikawaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonHelpIshikawaActionPerformed
        AcrWizPage4ExampleIshikawa exampleDialog = new AcrWizPage4ExampleIshikawa(contextWizard.getParentDialog());
        exampleDialog.showMe();
    }//GEN-LAST:event_buttonHelpIshikawaActionPerformed

    private void buttonAddRowActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddRowActionPerformed
        if (model != null) {
            model.addRow();
        }
    }//GEN-LAST:event_buttonAddRowActionPerformed

    private void buttonRemoveRowActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRemoveRowActionPerformed
        // getSelectedRow gives -1 when no row is selected, and that index is handed to the model
        // as it is.
        int row = tableCause3.getSelectedRow();
        if (model != null) {
            model.removeRow(row);
            // selecciona la última fila
            tableCause3.getSelectionModel().setSelectionInterval(model.getRowCount() - 1, model.getRowCount() - 1);
        }
    }//GEN-LAST:event_buttonRemoveRowActionPerformed

    private void buttonVirtualCausesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonVirtualCausesActionPerformed
        // The dialog updates the manager's list of virtual causes; every Ishikawa row then
        // refreshes its direct causes from that list.
        AcrWizDialogVirtualCauses dialog = new AcrWizDialogVirtualCauses(contextWizard.getParentDialog(), manager);
        dialog.showMe();
        // update de causas directas desde el nuevo listado
        List<CauseRf> listCausesVirtual = manager.getListCausesVirtual();
        for (FilaCaracteristica row : contextWizard.getIshikawaRows()) {
            row.updateCausaDirecta(listCausesVirtual);
        }
    }//GEN-LAST:event_buttonVirtualCausesActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAddRow;
    private javax.swing.JButton buttonCausesBack;
    private javax.swing.JButton buttonHelpIshikawa;
    private javax.swing.JButton buttonHelpTable;
    private javax.swing.JButton buttonRemoveRow;
    private javax.swing.JCheckBox checkInclude;
    private javax.swing.JCheckBox checkIncludeTable;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelFm;
    private javax.swing.JLabel labelTitle;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCard;
    private javax.swing.JPanel panelCause3;
    private javax.swing.JPanel panelParetoTable;
    private javax.swing.JScrollPane scrollIshikawa;
    private javax.swing.JScrollPane scrollSplit;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable tableCause3;
    private javax.swing.JTabbedPane tabsPareto;
    // End of variables declaration//GEN-END:variables

    @Override
    public boolean showPanel() {
        return this.showPanel;
    }

    @Override
    public void setShowPanel(boolean show) {
        // Keeps the flag and the checkbox in step when the wizard changes visibility from outside.
        this.showPanel = show;
        // actualiza el checkbox
        this.checkInclude.setSelected(show);
    }

    @Override
    public int getPanelNumber() {
        return PANEL_NUMBER;
    }

    @Override
    public String getPanelNumberAsString() {
        // Gives "4" for this page.
        return Integer.toString(getPanelNumber());
    }
}
